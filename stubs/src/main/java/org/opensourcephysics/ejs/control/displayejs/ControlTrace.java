// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that adds the point (x, y) at each update and is emptied when the view is initialized. */
public class ControlTrace extends ControlParticle {
  protected InteractiveElement newElement() { return new InteractiveTrace(); }

  protected void apply(String property, Object value) {
    InteractiveTrace trace = (InteractiveTrace) object;
    if (property.equals("norepeat")) trace.norepeat = Boolean.TRUE.equals(value);
    else if (property.equals("connected")) trace.connected = Boolean.TRUE.equals(value);
    else super.apply(property, value);
  }

  public void update() {
    super.update();
    InteractiveTrace trace = (InteractiveTrace) object;
    trace.addPoint(trace.x, trace.y);
  }

  public void initialize() { ((InteractiveTrace) object).clear(); }
}
