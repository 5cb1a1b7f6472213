/*
 * Builds a BField and runs init() without showing it, then fires its controls by calling their
 * first registered listener directly, as press and check do. The tests read wires(), field() and
 * the lists that Update fills, so they check the field as computed rather than what drawArea
 * paints.
 */
package bfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** BField as its buttons and check boxes drive it; the field is checked as computed, not as drawn. */
public class BFieldJobsTest {
  BField applet;

  @Before
  public void start() {
    applet = new BField();
    applet.init();
  }

  /**
   * init registers one action listener per button, so index 0 is the one it added; the synthetic
   * event carries the button's label as its command.
   */
  void press(java.awt.Button button) {
    button.getActionListeners()[0].actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
  }

  /**
   * The handlers read only getStateChange, so the Checkbox's own shown state is left as it was.
   */
  void check(Checkbox box, boolean on) {
    box.getItemListeners()[0].itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  @Test
  public void startsWithItsControlsEachServedByItsListener() {
    assertTrue(applet.inBtn.getActionListeners()[0] instanceof InBtnListener);
    assertTrue(applet.updateBtn.getActionListeners()[0] instanceof UpdateBtnListener);
    assertTrue(applet.lineCkBox.getItemListeners()[0] instanceof LineCkBoxListener);
    assertEquals(1, applet.wires().length);
    assertTrue(applet.fieldVectors.isEmpty());
  }

  @Test
  public void outCirculatesAnticlockwiseInClockwiseFallingAsOneOverR() {
    press(applet.outBtn);
    double[] near = applet.field(0.02, 0), far = applet.field(0.04, 0);
    assertEquals(0, near[0], 1e-20);
    // With mu0 = 4e-7 pi and 1 A, mu0 I / (2 pi r) is 2e-7 / r. At r = 0.02 m on the x axis, B
    // points along +y at 1e-5 T, with no x part, and halves at 0.04 m.
    assertEquals(2e-7 / 0.02, near[1], 1e-12);
    assertEquals(near[1] / 2, far[1], 1e-12);
    press(applet.inBtn);
    assertEquals(-2e-7 / 0.02, applet.field(0.02, 0)[1], 1e-12);
    // With the current reversed, B at (0.02, 0) flips to -y, and above the wire at (0, 0.02) it
    // points along +x, so the circulation runs clockwise.
    assertTrue(applet.field(0, 0.02)[0] > 0);
  }

  @Test
  public void theCoilsFieldRunsAlongItsAxisInsideAndIsStrongerThanOutside() {
    check(applet.coilCkBox, true);
    assertEquals(2 * BField.TURNS, applet.wires().length);
    // At the centre, both the top row (current out) and the bottom row (current back in) give +x.
    // The turns sit symmetrically about x = 0, so their y parts cancel.
    double[] inside = applet.field(0, 0), outside = applet.field(0, 0.08);
    assertEquals(0, inside[1], 1e-15);
    assertTrue(inside[0] > 0);
    assertTrue(inside[0] > 5 * Math.hypot(outside[0], outside[1]));
    check(applet.coilCkBox, false);
    assertEquals(1, applet.wires().length);
  }

  @Test
  public void updateDrawsVectorsAlongBAndLinesThatCloseAroundTheWire() {
    check(applet.lineCkBox, true);
    press(applet.updateBtn);
    for (double[] v : applet.fieldVectors) {
      double[] b = applet.field(v[0], v[1]);
      assertEquals(b[0], v[2], 0);
      assertEquals(b[1], v[3], 0);
    }
    // Of the 225 grid points, the test expects exactly one to be dropped by Update's finiteness
    // check.
    assertEquals(BField.GRID * BField.GRID - 1, applet.fieldVectors.size());
    for (List<double[]> line : applet.fieldLines) {
      // Each line around the single wire must be a circle: it ends within 1 mm of its start, and
      // every point stays at the start's radius within 1e-4 m.
      double radius = Math.hypot(line.get(0)[0], line.get(0)[1]);
      double[] end = line.get(line.size() - 1);
      assertTrue(Math.hypot(end[0] - line.get(0)[0], end[1] - line.get(0)[1]) < 0.001);
      for (double[] p : line) assertEquals(radius, Math.hypot(p[0], p[1]), 1e-4);
    }
    check(applet.fieldVecCkBox, false);
    press(applet.updateBtn);
    assertTrue(applet.fieldVectors.isEmpty());
    // With vectors off, only lines are made: k runs from -7 to 7, and 0 is skipped for a single
    // wire, giving 14.
    assertEquals(14, applet.fieldLines.size());
  }

  @Test
  public void clearWipesTheFieldAndKeepsTheSource() {
    press(applet.updateBtn);
    press(applet.clearBtn);
    assertTrue(applet.fieldVectors.isEmpty() && applet.fieldLines.isEmpty());
    assertEquals(1, applet.wires().length);
  }
}
