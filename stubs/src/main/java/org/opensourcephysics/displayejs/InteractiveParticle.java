// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.Graphics;
import java.awt.Rectangle;

import org.opensourcephysics.display.InteractivePanel;

/** A round particle, or a rectangle with style RECTANGLE. */
public class InteractiveParticle extends InteractiveElement {
  public void draw(InteractivePanel panel, Graphics g) {
    Rectangle box = pixelBox(panel);
    g.setColor(color);
    if ("RECTANGLE".equals(style)) g.fillRect(box.x, box.y, box.width, box.height);
    else g.fillOval(box.x, box.y, box.width, box.height);
  }
}
