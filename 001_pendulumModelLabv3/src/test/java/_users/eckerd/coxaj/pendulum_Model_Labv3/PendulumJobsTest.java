/*
 * Builds the pendulum lab with its main constructor, with OSPFrame in applet mode, and drives it
 * through the view's buttons, mouse events and window events. onEdt and introPageText are also
 * used by PendulumAppletTest. Each test gets a fresh model from start(), and stop() runs the
 * simulation's onExit while applet mode is still on, then switches it off.
 */
package _users.eckerd.coxaj.pendulum_Model_Labv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.OSPFrame;

/** The pendulum lab as its main starts it. The work runs on the event thread, as the timer's does. */
public class PendulumJobsTest {
  private Pendulum_Model_Labv3 model;
  private Pendulum_Model_Labv3View view;

  /**
   * Wrapping the work in a FutureTask lets invokeAndWait hand back its result, and task.get()
   * rethrows any failure of the work wrapped in an ExecutionException.
   */
  static <T> T onEdt(Callable<T> work) throws Exception {
    FutureTask<T> task = new FutureTask<>(work);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  /** The text of the shown window titled "Intro Page", once its page has loaded. */
  static String introPageText() throws Exception {
    // The cast chain below expects a JFrame whose content pane's first component is a JScrollPane
    // viewing a JEditorPane.
    for (Frame window : Frame.getFrames()) {
      if (!window.isShowing() || !"Intro Page".equals(window.getTitle())) continue;
      Document page = ((JEditorPane) ((JScrollPane) ((JFrame) window).getContentPane().getComponent(0)).getViewport().getView()).getDocument();
      // The page may load after the window appears, so this polls while the document is empty, at
      // most 50 times at 100 ms, about five seconds. After that the text is read whatever its
      // length.
      for (int i = 0; i < 50 && page.getLength() == 0; i++) Thread.sleep(100);
      // Runs of whitespace collapse to one space so that contains checks can match phrases across
      // line breaks.
      return page.getText(0, page.getLength()).replaceAll("\\s+", " ");
    }
    // With no such window the text is empty, so any contains check on it fails.
    return "";
  }

  @Before
  public void start() {
    OSPFrame.appletMode = true; // a closed exit window must not end the test's JVM
    model = new Pendulum_Model_Labv3(new String[0]);
    view = model._view;
  }

  @After
  public void stop() throws Exception {
    onEdt(() -> { model._simulation.onExit(); return null; });
    OSPFrame.appletMode = false;
  }

  @Test
  public void startsPlayingWithTheBobWhereQPutsIt() throws Exception {
    assertTrue(onEdt(() -> model._simulation.isPlaying()));
    assertEquals(40, model._simulation.getDelay());
    for (String name : new String[] {"frame", "drawingFrame", "plottingFrame", "drawingFrame2"}) {
      assertTrue(name, view.getVisual(name).isShowing());
    }
    // The checks expect one step to add 0.04 to t and the particle to sit near (0.959, -1.755).
    // The arrow's sizes must equal the particle's coordinates exactly, and the drawing panel must
    // reach 2 in x and -4 in y.
    double[] seen = onEdt(() -> {
      model._pause();
      double t = model.t;
      model._simulation.step();
      return new double[] {model.t - t, view.particle.x, view.particle.y, view.arrow.sizex, view.arrow.sizey, view.drawingPanel.maximumX, view.drawingPanel.minimumY};
    });
    assertEquals(0.04, seen[0], 1e-12);
    assertEquals(0.959, seen[1], 1e-3);
    assertEquals(-1.755, seen[2], 1e-3);
    assertEquals(seen[1], seen[3], 0);
    assertEquals(seen[2], seen[4], 0);
    assertEquals(2, seen[5], 0);
    assertEquals(-4, seen[6], 0);
    // The last plotted point must be exactly the model's (t, y) after that step.
    double[] last = view.plot.getPoints().get(view.plot.getPoints().size() - 1);
    assertEquals(model.t, last[0], 0);
    assertEquals(model.y, last[1], 0);
    assertEquals(Color.BLUE, view.plot.color);
    assertEquals("Position (m)", view.plottingPanel.titleY);
    assertTrue(introPageText().contains("x = l sin q, y = -l cos q"));
  }

  @Test
  public void anyStartStopButtonPausesAndPlaysAll() throws Exception {
    String texts = onEdt(() -> {
      // A click on any one of the three start/stop buttons pauses the run and relabels all three
      // "Play"; a click on another plays and relabels all three "Pause".
      view.startStopButton2.doClick();
      String paused = model._simulation.isPaused() + view.startStopButton.getText() + view.startStopButton2.getText() + view.startStopButton3.getText();
      view.startStopButton3.doClick();
      return paused + " " + model._simulation.isPlaying() + view.startStopButton.getText() + view.startStopButton2.getText() + view.startStopButton3.getText();
    });
    assertEquals("truePlayPlayPlay truePausePausePause", texts);
  }

  @Test
  public void resetBringsTimeBackEmptiesTheTraceAndPlays() throws Exception {
    Object[] seen = onEdt(() -> {
      model._pause();
      // Five steps move t off zero, so the reset's return to 0.0 is seen; the trace is expected to
      // keep one point and the run to be playing.
      for (int i = 0; i < 5; i++) model._simulation.step();
      view.resetButton2.doClick();
      return new Object[] {model.t, view.plot.getPoints().size(), model._simulation.isPlaying()};
    });
    assertEquals(0.0, seen[0]);
    assertEquals(1, seen[1]);
    assertEquals(true, seen[2]);
  }

  /** Records the model's x when the view's listeners of x run. */
  public static class Probe {
    final Pendulum_Model_Labv3 model;
    double xInModel = Double.NaN;
    Probe(Pendulum_Model_Labv3 model) { this.model = model; }
    public void record() { xInModel = model.x; }
  }

  @Test
  public void draggingTheBobWritesXThroughReadThenTheConstraintPutsItBack() throws Exception {
    Probe probe = new Probe(model);
    double[] seen = onEdt(() -> {
      model._pause();
      view.addTarget("_probe", probe);
      view.addListener("x", "_probe.record()");
      // The press lands on the bob's pixel, and the drag moves to x = -1 on the same pixel row.
      int px = view.drawingPanel.xToPix(model.x), py = view.drawingPanel.yToPix(model.y);
      view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, px, py, 1, false));
      view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_DRAGGED, 0, 0, view.drawingPanel.xToPix(-1), py, 1, false));
      // The probe is expected to have seen x near -1 while the listeners ran, and afterwards
      // model.x is back at 2 sin 0.5, with the particle's x equal to it.
      return new double[] {probe.xInModel, model.x, view.particle.x};
    });
    assertEquals(-1, seen[0], 0.05);
    assertEquals(2 * Math.sin(0.5), seen[1], 1e-12);
    assertEquals(seen[1], seen[2], 0);
  }

  @Test
  public void closingDrawingFrame2ExitsTheSimulationAndOtherWindowsJustClose() throws Exception {
    JFrame frame = (JFrame) view.frame, drawingFrame2 = (JFrame) view.drawingFrame2;
    boolean stillPlaying = onEdt(() -> {
      // Closing the main frame is expected only to hide it, with the simulation still playing.
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      return model._simulation.isPlaying();
    });
    assertTrue(stillPlaying);
    assertFalse(frame.isShowing());
    // Closing drawingFrame2 is expected to stop the run and make drawingFrame, plottingFrame and
    // itself undisplayable.
    onEdt(() -> { drawingFrame2.dispatchEvent(new WindowEvent(drawingFrame2, WindowEvent.WINDOW_CLOSING)); return null; });
    assertFalse(onEdt(() -> model._simulation.isPlaying()));
    for (Frame window : new Frame[] {(Frame) view.drawingFrame, (Frame) view.plottingFrame, drawingFrame2}) assertFalse(window.isDisplayable());
    // After that exit, model.step() is expected to throw NullPointerException; a normal return
    // fails the test with the message below.
    try {
      model.step();
      throw new AssertionError("_freeMemory did not free the solver");
    } catch (NullPointerException freed) {
    }
  }
}
