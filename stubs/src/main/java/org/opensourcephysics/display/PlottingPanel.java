// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/** A drawing panel framed by axes with tick values, a title and a title for each axis. */
public class PlottingPanel extends InteractivePanel {
  public String title = "", titleX = "", titleY = "";

  public PlottingPanel() {
    left = 70; right = 15; top = 25; bottom = 45;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int width = getWidth(), height = getHeight();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, width - left - right, height - top - bottom);
    for (int i = 0; i <= 4; i++) {
      double x = x0 + i * (x1 - x0) / 4, y = y0 + i * (y1 - y0) / 4;
      g.drawLine(xToPix(x), height - bottom, xToPix(x), height - bottom + 4);
      g.drawString(String.format("%.3g", x), xToPix(x) - 12, height - bottom + 16);
      g.drawLine(left - 4, yToPix(y), left, yToPix(y));
      g.drawString(String.format("%.3g", y), left - 48, yToPix(y) + 5);
    }
    g.drawString(title, (width - g.getFontMetrics().stringWidth(title)) / 2, 16);
    g.drawString(titleX, (width - g.getFontMetrics().stringWidth(titleX)) / 2, height - 8);
    Graphics2D turned = (Graphics2D) g.create();
    turned.rotate(-Math.PI / 2);
    turned.drawString(titleY, -(height + turned.getFontMetrics().stringWidth(titleY)) / 2, 14);
    turned.dispose();
  }
}
