// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.ejs.control.ControlElement;

/** A panel that draws the elements whose parent it is, on fixed or autoscaled axes. */
public class ControlDrawingPanel extends ControlElement {
  protected Object createObject() { return new InteractivePanel(); }

  protected void apply(String property, Object value) {
    InteractivePanel panel = (InteractivePanel) object;
    switch (property) {
      case "autoscalex": panel.autoscaleX = Boolean.TRUE.equals(value); break;
      case "autoscaley": panel.autoscaleY = Boolean.TRUE.equals(value); break;
      case "minimumx": panel.minimumX = toDouble(value); break;
      case "maximumx": panel.maximumX = toDouble(value); break;
      case "minimumy": panel.minimumY = toDouble(value); break;
      case "maximumy": panel.maximumY = toDouble(value); break;
      default: super.apply(property, value);
    }
  }

  public void update() {
    super.update();
    ((InteractivePanel) object).repaint();
  }
}
