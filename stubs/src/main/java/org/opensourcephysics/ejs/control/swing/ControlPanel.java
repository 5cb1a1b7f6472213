// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.ControlElement;

/** A panel that lays out the elements whose parent it is. */
public class ControlPanel extends ControlElement {
  protected Object createObject() { return new JPanel(); }
}
