// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import org.opensourcephysics.display.InteractivePanel;

/** Something drawn at (x, y) with a size; when enabled the mouse can move it, and onMove is told. */
public abstract class InteractiveElement {
  public double x = 0, y = 0, sizex = 0.1, sizey = 0.1;
  public boolean enabled = false, visible = true;
  public String style = "";
  public Color color = Color.RED;
  public Runnable onMove = null;

  public abstract void draw(InteractivePanel panel, Graphics g);

  /** The x and y ranges the element spans, for autoscaled axes; null where it asks for none. */
  public double[] extent() { return null; }

  /** The element's box in pixels, centred on (x, y). */
  public Rectangle pixelBox(InteractivePanel panel) {
    int left = panel.xToPix(x - sizex / 2), right = panel.xToPix(x + sizex / 2);
    int top = panel.yToPix(y + sizey / 2), bottom = panel.yToPix(y - sizey / 2);
    return new Rectangle(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
  }

  public boolean isInside(InteractivePanel panel, int px, int py) {
    Rectangle box = pixelBox(panel);
    box.grow(3, 3);
    return box.contains(px, py);
  }
}
