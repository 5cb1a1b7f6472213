// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.control.ControlElement;

/** A window. With exit set, closing it runs its onExit action and ends the program, unless in applet mode. */
public class ControlFrame extends ControlElement {
  /** Set when an applet has taken this window's content: the window then stays hidden. */
  public boolean captured = false;
  /** Visibility as last set, applied at the next update, once the window has its size and content. */
  private Boolean shown = null;

  protected Object createObject() {
    OSPFrame frame = new OSPFrame();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        if (!flag("exit")) return;
        control.invokeAction(text("onExit"));
        if (!OSPFrame.appletMode) System.exit(0);
      }
    });
    return frame;
  }

  protected void apply(String property, Object value) {
    OSPFrame frame = (OSPFrame) object;
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": frame.setSize(ints(value)[0], ints(value)[1]); break;
      case "location": frame.setLocation(ints(value)[0], ints(value)[1]); break;
      case "visible": shown = Boolean.TRUE.equals(value); break;
      default: super.apply(property, value);
    }
  }

  public void update() {
    super.update();
    if (shown != null && !captured) ((OSPFrame) object).setVisible(shown);
    shown = null;
  }
}
