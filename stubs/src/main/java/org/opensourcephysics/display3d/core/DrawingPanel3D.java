// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.display3d.core;

import org.opensourcephysics.display.InteractivePanel;

/** A 3D panel drawn as a plain projection onto the x-y plane. */
public class DrawingPanel3D extends InteractivePanel {
}
