/*
 * Passes each item state change, unchanged, to lineCkBox_itemStateChanged on the BField given to
 * the constructor, keeping no state.
 */
package bfield;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LineCkBoxListener implements ItemListener {
  private final BField owner;
  LineCkBoxListener(final BField owner) { this.owner = owner; }
  public void itemStateChanged(final ItemEvent ie) {
    owner.lineCkBox_itemStateChanged(ie);
  }
}
