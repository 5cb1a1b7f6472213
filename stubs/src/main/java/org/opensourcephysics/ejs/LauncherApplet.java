// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.swing.ControlFrame;

/** An applet that runs a simulation, and can take one of its view's windows inside itself. */
public class LauncherApplet extends JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  public void init() { }

  /** The Frame the applet is shown in, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Moves the named window's content into the applet, hides the window and returns the content. */
  public Component captureWindow(View view, String windowName) {
    ControlFrame element = (ControlFrame) view.getElement(windowName);
    JFrame window = (JFrame) element.getObject();
    Container content = window.getContentPane();
    element.captured = true;
    window.setContentPane(new JPanel());
    window.setVisible(false);
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
    repaint();
    return content;
  }

  public Component _getMainComponent() { return getContentPane(); }
  public void _reset() { _simulation.reset(); }
  public void _initialize() { _simulation.initialize(); }
}
