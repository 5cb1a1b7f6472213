// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.Graphics;

import org.opensourcephysics.display.InteractivePanel;

/** A segment from (x, y) to (x + sizex, y + sizey). */
public class InteractiveArrow extends InteractiveElement {
  public void draw(InteractivePanel panel, Graphics g) {
    g.setColor(color);
    g.drawLine(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizex), panel.yToPix(y + sizey));
  }
}
