/*
 * Delegates each action event it receives to inBtn_actionPerformed on the BField supplied at
 * construction.
 */
package bfield;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InBtnListener implements ActionListener {
  private final BField owner;
  InBtnListener(final BField owner) { this.owner = owner; }
  public void actionPerformed(final ActionEvent ae) { owner.inBtn_actionPerformed(ae); }
}
