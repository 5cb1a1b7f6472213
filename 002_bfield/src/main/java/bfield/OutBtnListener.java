/*
 * Relays each action event to outBtn_actionPerformed on the BField it was built with, so all of
 * its handling happens there.
 */
package bfield;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OutBtnListener implements ActionListener {
  private final BField owner;
  OutBtnListener(final BField owner) { this.owner = owner; }
  public void actionPerformed(final ActionEvent ae) { owner.outBtn_actionPerformed(ae); }
}
