// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

/** A simulation's view: its named elements, and how they follow the model and write back to it. */
public interface View {
  ControlElement getElement(String name);
  void reset();
  void initialize();
  void update();
  void read(String variable);
}
