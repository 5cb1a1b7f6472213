// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.display3d;

import org.opensourcephysics.display3d.core.ElementSegment;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.ejs.control.displayejs.ControlArrow;

/** A segment in a 3D panel, drawn from (x, y) over (sizeX, sizeY). */
public class ControlElement3DSegment extends ControlArrow {
  protected InteractiveElement newElement() { return new ElementSegment(); }
}
