// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.ejs.control.ControlElement;

/** A button: a click runs its action and then its second action. */
public class ControlButton extends ControlElement {
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(e -> {
      control.invokeAction(action());
      control.invokeAction(text("_ejs_SecondAction_"));
    });
    return button;
  }

  protected String action() { return text("action"); }

  protected void apply(String property, Object value) {
    if (property.equals("text")) ((JButton) object).setText(value.toString());
    else super.apply(property, value);
  }
}
