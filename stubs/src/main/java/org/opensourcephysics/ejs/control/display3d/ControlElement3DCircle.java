// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.display3d;

import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.ejs.control.displayejs.ControlParticle;

/** A circle in a 3D panel, drawn at (x, y). */
public class ControlElement3DCircle extends ControlParticle {
  protected InteractiveElement newElement() { return new ElementCircle(); }
}
