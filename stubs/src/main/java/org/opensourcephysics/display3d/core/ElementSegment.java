// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.display3d.core;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** A segment of a 3D panel, projected onto x-y. */
public class ElementSegment extends InteractiveArrow {
}
