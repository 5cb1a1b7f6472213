// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

/** A button bound to a boolean variable: while it is true the button shows textOn and runs actionOn, else textOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
  protected String action() { return text(flag("variable") ? "actionOn" : "actionOff"); }

  protected void refresh() {
    super.refresh();
    ((JButton) object).setText(text(flag("variable") ? "textOn" : "textOff"));
  }
}
