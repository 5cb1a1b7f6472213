/*
 * Forwards each item state change it receives to coilCkBox_itemStateChanged on the BField it was
 * built with, keeping no state.
 */
package bfield;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CoilCkBoxListener implements ItemListener {
  private final BField owner;
  CoilCkBoxListener(final BField owner) { this.owner = owner; }
  public void itemStateChanged(final ItemEvent ie) {
    owner.coilCkBox_itemStateChanged(ie);
  }
}
