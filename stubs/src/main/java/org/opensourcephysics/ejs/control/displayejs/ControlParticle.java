// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.ejs.control.ControlElement;

/** A particle in a drawing panel. Dragged, it writes x and y back and runs its second action. */
public class ControlParticle extends ControlElement {
  protected InteractiveElement newElement() { return new InteractiveParticle(); }

  protected Object createObject() {
    InteractiveElement element = newElement();
    element.onMove = () -> {
      write("x", element.x);
      write("y", element.y);
      control.invokeAction(text("_ejs_SecondAction_"));
    };
    return element;
  }

  protected void apply(String property, Object value) {
    InteractiveElement element = (InteractiveElement) object;
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "enabled": element.enabled = Boolean.TRUE.equals(value); break;
      case "visible": element.visible = Boolean.TRUE.equals(value); break;
      case "style": element.style = value.toString(); break;
      case "color": element.color = color(value); break;
      default: super.apply(property, value);
    }
  }
}
