// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JTextField;

import org.opensourcephysics.ejs.control.ControlElement;

/** A field to type a number in. */
public class ControlParsedNumberField extends ControlElement {
  protected Object createObject() { return new JTextField(5); }
}
