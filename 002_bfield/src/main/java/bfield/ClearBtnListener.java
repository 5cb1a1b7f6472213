/*
 * Relays each action event, unchanged, to the clearBtn_actionPerformed method of the BField passed
 * to the constructor.
 */
package bfield;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearBtnListener implements ActionListener {
  private final BField owner;
  ClearBtnListener(final BField owner) { this.owner = owner; }
  public void actionPerformed(final ActionEvent ae) {
    owner.clearBtn_actionPerformed(ae);
  }
}
