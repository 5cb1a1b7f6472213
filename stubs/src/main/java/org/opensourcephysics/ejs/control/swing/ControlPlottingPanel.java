// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.PlottingPanel;

/** A drawing panel with axes, a title and axis titles. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  protected Object createObject() { return new PlottingPanel(); }

  protected void apply(String property, Object value) {
    PlottingPanel panel = (PlottingPanel) object;
    switch (property) {
      case "title": panel.title = value.toString(); break;
      case "titlex": panel.titleX = value.toString(); break;
      case "titley": panel.titleY = value.toString(); break;
      default: super.apply(property, value);
    }
  }
}
