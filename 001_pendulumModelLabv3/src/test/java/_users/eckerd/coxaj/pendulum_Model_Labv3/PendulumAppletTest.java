/*
 * Starts the pendulum applet through AppletHost at 300 by 300 and digs its model and view out of
 * the applet. It checks that the 3D drawing panel sits inside the applet, that drawingFrame2 stays
 * hidden, and that the other frames show. It then checks that the start/stop and reset buttons
 * drive the simulation, and that stop() and destroy() end the run and free the windows. The host
 * Frame is disposed in a finally block, so a failed assertion does not leave it open.
 */
package _users.eckerd.coxaj.pendulum_Model_Labv3;

import static _users.eckerd.coxaj.pendulum_Model_Labv3.PendulumJobsTest.introPageText;
import static _users.eckerd.coxaj.pendulum_Model_Labv3.PendulumJobsTest.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.Test;

import host.AppletHost;

/** The pendulum applet as the host starts it. */
public class PendulumAppletTest {
  @Test
  public void runsInTheHostWithDrawingFrame2InsideAndStopsWithIt() throws Exception {
    Frame host = AppletHost.open(new String[] {Pendulum_Model_Labv3Applet.class.getName(), "width=300", "height=300"});
    // AppletHost.open adds the applet as the Frame's first child, so index 0 reaches it.
    Pendulum_Model_Labv3Applet applet = (Pendulum_Model_Labv3Applet) host.getComponent(0);
    Pendulum_Model_Labv3 model = (Pendulum_Model_Labv3) applet._model;
    Pendulum_Model_Labv3View view = model._view;
    try {
      assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel3D, applet));
      assertTrue(view.drawingPanel3D.isShowing());
      assertFalse(view.drawingFrame2.isVisible());
      assertTrue(view.drawingFrame.isShowing() && view.plottingFrame.isShowing());
      assertEquals(applet._getMainComponent(), model._simulation.getParentComponent());
      assertTrue(introPageText().contains("dq/dt = vq"));
      // The result joins the paused flag and button label, then the playing flag, time and
      // drawingFrame2's visibility. For example, "truePlay true0.0 false" means the click paused
      // and relabelled the button "Play", and the resets left it playing at t = 0 with
      // drawingFrame2 still hidden.
      String seen = onEdt(() -> {
        view.startStopButton3.doClick();
        String paused = model._simulation.isPaused() + view.startStopButton3.getText();
        model._simulation.step();
        view.resetButton3.doClick();
        view.resetButton3.doClick();
        return paused + " " + model._simulation.isPlaying() + model.t + " " + view.drawingFrame2.isVisible();
      });
      assertEquals("truePlay true0.0 false", seen);
      onEdt(() -> { applet.stop(); applet.destroy(); return null; });
      assertFalse(model._simulation.isPlaying());
      assertFalse(view.drawingFrame.isDisplayable());
    } finally {
      host.dispose();
    }
  }
}
