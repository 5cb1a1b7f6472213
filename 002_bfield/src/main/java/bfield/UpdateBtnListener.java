/*
 * Forwards every action event it receives to updateBtn_actionPerformed on the owning BField,
 * keeping no state of its own.
 */
package bfield;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateBtnListener implements ActionListener {
  private final BField owner;
  UpdateBtnListener(final BField owner) { this.owner = owner; }
  public void actionPerformed(final ActionEvent ae) {
    owner.updateBtn_actionPerformed(ae);
  }
}
