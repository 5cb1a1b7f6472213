/*
 * Hands every item state change straight to fieldVecCkBox_itemStateChanged on the owning BField,
 * so all of its handling happens there.
 */
package bfield;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FieldVecCkBoxListener implements ItemListener {
  private final BField owner;
  FieldVecCkBoxListener(final BField owner) { this.owner = owner; }
  public void itemStateChanged(final ItemEvent ie) {
    owner.fieldVecCkBox_itemStateChanged(ie);
  }
}
