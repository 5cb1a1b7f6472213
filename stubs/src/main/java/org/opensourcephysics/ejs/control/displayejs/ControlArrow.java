// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

/** An arrow from (x, y) over (sizex, sizey). */
public class ControlArrow extends ControlParticle {
  protected InteractiveElement newElement() { return new InteractiveArrow(); }
}
