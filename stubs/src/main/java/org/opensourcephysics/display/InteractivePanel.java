// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/** Draws elements in world coordinates, on fixed or autoscaled axes; an enabled element can be dragged. */
public class InteractivePanel extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX = false, autoscaleY = false;
  protected int left = 10, right = 10, top = 10, bottom = 10;
  /** The axes' ranges in use: the fixed ones, or those the elements span when autoscaled. */
  protected double x0, x1, y0, y1;
  private final List<InteractiveElement> elements = new CopyOnWriteArrayList<>();
  private InteractiveElement dragged = null;

  public InteractivePanel() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        scale();
        dragged = null;
        for (InteractiveElement element : elements) {
          if (element.enabled && element.isInside(InteractivePanel.this, e.getX(), e.getY())) dragged = element;
        }
      }
      public void mouseDragged(MouseEvent e) {
        if (dragged == null) return;
        dragged.x = pixToX(e.getX());
        dragged.y = pixToY(e.getY());
        if (dragged.onMove != null) dragged.onMove.run();
        repaint();
      }
      public void mouseReleased(MouseEvent e) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(InteractiveElement element) { elements.add(element); }

  protected void scale() {
    x0 = minimumX; x1 = maximumX; y0 = minimumY; y1 = maximumY;
    double[] span = null;
    for (InteractiveElement element : elements) {
      double[] extent = element.extent();
      if (extent == null) continue;
      if (span == null) span = extent.clone();
      else span = new double[] {Math.min(span[0], extent[0]), Math.max(span[1], extent[1]), Math.min(span[2], extent[2]), Math.max(span[3], extent[3])};
    }
    if (span != null && autoscaleX) { x0 = span[0]; x1 = span[1]; }
    if (span != null && autoscaleY) { y0 = span[2]; y1 = span[3]; }
    if (x1 - x0 < 1e-9) { x0 -= 1; x1 += 1; }
    if (y1 - y0 < 1e-9) { y0 -= 1; y1 += 1; }
  }

  public int xToPix(double x) { return left + (int) Math.round((x - x0) / (x1 - x0) * (getWidth() - left - right)); }
  public int yToPix(double y) { return getHeight() - bottom - (int) Math.round((y - y0) / (y1 - y0) * (getHeight() - top - bottom)); }
  public double pixToX(int px) { return x0 + (px - left) * (x1 - x0) / (getWidth() - left - right); }
  public double pixToY(int py) { return y0 + (getHeight() - bottom - py) * (y1 - y0) / (getHeight() - top - bottom); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    scale();
    for (InteractiveElement element : elements) if (element.visible) element.draw(this, g);
  }
}
