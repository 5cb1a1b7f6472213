// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.display3d;

import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** A 3D drawing panel, shown as its projection onto x-y; z and the camera are not drawn. */
public class ControlDrawingPanel3D extends ControlDrawingPanel {
  protected Object createObject() { return new DrawingPanel3D(); }
}
