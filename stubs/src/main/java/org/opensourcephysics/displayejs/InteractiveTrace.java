// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.Graphics;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.display.InteractivePanel;

/** The points (x, y) has passed through, joined when connected; with norepeat a point equal to the last is left out. */
public class InteractiveTrace extends InteractiveElement {
  public boolean norepeat = false, connected = true;
  private final List<double[]> points = new CopyOnWriteArrayList<>();

  public void addPoint(double px, double py) {
    if (norepeat && !points.isEmpty() && points.get(points.size() - 1)[0] == px && points.get(points.size() - 1)[1] == py) return;
    points.add(new double[] {px, py});
  }

  public void clear() { points.clear(); }
  public List<double[]> getPoints() { return points; }

  public double[] extent() {
    if (points.isEmpty()) return null;
    double[] span = {points.get(0)[0], points.get(0)[0], points.get(0)[1], points.get(0)[1]};
    for (double[] p : points) {
      span[0] = Math.min(span[0], p[0]); span[1] = Math.max(span[1], p[0]);
      span[2] = Math.min(span[2], p[1]); span[3] = Math.max(span[3], p[1]);
    }
    return span;
  }

  public void draw(InteractivePanel panel, Graphics g) {
    g.setColor(color);
    double[] last = null;
    for (double[] p : points) {
      if (connected && last != null) g.drawLine(panel.xToPix(last[0]), panel.yToPix(last[1]), panel.xToPix(p[0]), panel.yToPix(p[1]));
      else g.fillRect(panel.xToPix(p[0]) - 1, panel.yToPix(p[1]) - 1, 3, 3);
      last = p;
    }
  }
}
