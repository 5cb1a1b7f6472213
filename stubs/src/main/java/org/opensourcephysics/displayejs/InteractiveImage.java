// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import org.opensourcephysics.display.InteractivePanel;

/** An image stretched over its size; with no size given, drawn at its own size in pixels. */
public class InteractiveImage extends InteractiveElement {
  public Image image = null;

  public InteractiveImage() { sizex = sizey = Double.NaN; }

  public Rectangle pixelBox(InteractivePanel panel) {
    if (!Double.isNaN(sizex) || image == null) return super.pixelBox(panel);
    int width = image.getWidth(null), height = image.getHeight(null);
    return new Rectangle(panel.xToPix(x) - width / 2, panel.yToPix(y) - height / 2, width, height);
  }

  public void draw(InteractivePanel panel, Graphics g) {
    Rectangle box = pixelBox(panel);
    if (image != null) g.drawImage(image, box.x, box.y, box.width, box.height, null);
  }
}
