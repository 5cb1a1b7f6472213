// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.display;

import javax.swing.JFrame;

/** A window of a view. In applet mode a window's exit does not end the program that hosts it. */
public class OSPFrame extends JFrame {
  public static boolean appletMode = false;
}
