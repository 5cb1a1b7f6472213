package renteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** The heating demo as its main starts it. The work runs on the event thread, as the timer's does. */
public class RenteVanJobsTest {
  renteVan_2 model;
  renteVanView view;

  static <T> T onEdt(Callable<T> work) throws Exception {
    FutureTask<T> task = new FutureTask<>(work);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  JButton button(String name) { return (JButton) view.getVisual(name); }
  Object element(String name) { return view.getElement(name).getObject(); }

  @Before
  public void start() {
    OSPFrame.appletMode = true; // a closed exit window must not end the test's JVM
    model = new renteVan_2(new String[0]);
    view = model._view;
  }

  @After
  public void stop() throws Exception {
    onEdt(() -> { model._onExit(); return null; });
    OSPFrame.appletMode = false;
  }

  @Test
  public void startsPausedWithItsImagesAndTheBar() throws Exception {
    JFrame frame = (JFrame) view.getVisual("mainFrame");
    assertTrue(frame.isShowing());
    assertEquals(724, frame.getWidth());
    assertEquals(602, frame.getHeight());
    assertTrue(model._isPaused());
    for (String name : new String[] {"BurnerImage", "BeakerImage", "CopperRodImage", "ThermometerImage"}) {
      assertTrue(name, ((InteractiveImage) element(name)).image.getWidth(null) > 0);
    }
    assertEquals("Start Pause Reset", button("StartButton").getText() + " " + button("PauseButton").getText() + " " + button("ResetButton").getText());
  }

  @Test
  public void startRaisesTheBarUntilTheModelPausesItself() throws Exception {
    onEdt(() -> { button("StartButton").doClick(); return null; });
    long end = System.currentTimeMillis() + 10000;
    while (onEdt(() -> model._isPlaying()) && System.currentTimeMillis() < end) Thread.sleep(50);
    double[] seen = onEdt(() -> {
      InteractiveParticle bar = (InteractiveParticle) element("Temperature");
      return new double[] {model._isPaused() ? 1 : 0, model.t, model.y, model.dy, bar.y, bar.sizey};
    });
    assertEquals(1, seen[0], 0);
    assertTrue(seen[1] > 0.03 && seen[1] < 0.034);
    assertEquals(seen[1] - 0.001 - 0.111, seen[2], 1e-9);
    assertEquals(2 * seen[1] + 0.1, seen[3], 1e-9);
    assertEquals(seen[2], seen[4], 0);
    assertEquals(seen[3], seen[5], 0);
  }

  @Test
  public void pauseStopsTheRunAndResetBringsBackTheStart() throws Exception {
    double[] seen = onEdt(() -> {
      button("StartButton").doClick();
      button("PauseButton").doClick();
      boolean paused = model._isPaused();
      model._step();
      model._step();
      double t = model.t;
      button("ResetButton").doClick();
      return new double[] {paused ? 1 : 0, t, model.t, model.y, model.dy, model._isPaused() ? 1 : 0};
    });
    assertEquals(1, seen[0], 0);
    assertEquals(0.002, seen[1], 1e-12);
    assertEquals(0, seen[2] + seen[3] + seen[4], 0);
    assertEquals(1, seen[5], 0);
  }

  @Test
  public void draggingTheBarWritesYAndAnImageMoves() throws Exception {
    double[] seen = onEdt(() -> {
      InteractivePanel panel = (InteractivePanel) element("DrawingPanel");
      drag(panel, 0.79, 0, 0.79, 0.5);
      drag(panel, -0.25, -0.25, -0.6, -0.25);
      return new double[] {model.y, ((InteractiveImage) element("BurnerImage")).x};
    });
    assertEquals(0.5, seen[0], 0.01);
    assertEquals(-0.6, seen[1], 0.01);
  }

  static void drag(InteractivePanel panel, double x, double y, double toX, double toY) {
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, panel.xToPix(x), panel.yToPix(y), 1, false));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, panel.xToPix(toX), panel.yToPix(toY), 1, false));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, panel.xToPix(toX), panel.yToPix(toY), 1, false));
  }

  @Test
  public void closingMainFrameExits() throws Exception {
    JFrame frame = (JFrame) view.getVisual("mainFrame");
    boolean playing = onEdt(() -> {
      model._play();
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      return model._isPlaying();
    });
    assertFalse(playing);
    assertFalse(frame.isDisplayable());
  }
}
