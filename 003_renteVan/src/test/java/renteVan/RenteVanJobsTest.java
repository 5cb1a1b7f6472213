/*
 * Starts renteVan_2 with its main constructor, with OSPFrame in applet mode, and exercises its
 * buttons, mouse drags and window closing. It also tests the helpers it offers for saving and
 * reading state, variables, text and images, for setting variables, for messages and alerts, and
 * for the run's speed. Work on the user interface goes through onEdt. Dialogs opened with
 * invokeLater are waited for with shown and searched with find. Files go to a JUnit
 * TemporaryFolder, and each test ends with _onExit while applet mode is still on.
 */
package renteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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

  /**
   * Both lookups cast without checking, so a wrong name or type fails the test with an exception.
   */
  JButton button(String name) { return (JButton) view.getVisual(name); }
  Object element(String name) { return view.getElement(name).getObject(); }

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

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
    // The main frame is expected at 724 by 602, paused, with all four images loaded, a positive
    // width counting as loaded.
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
    // Polls every 50 ms for up to 10 seconds until the model stops playing on its own; after that
    // deadline, the paused check below fails.
    long end = System.currentTimeMillis() + 10000;
    while (onEdt(() -> model._isPlaying()) && System.currentTimeMillis() < end) Thread.sleep(50);
    double[] seen = onEdt(() -> {
      InteractiveParticle bar = (InteractiveParticle) element("Temperature");
      return new double[] {model._isPaused() ? 1 : 0, model.t, model.y, model.dy, bar.y, bar.sizey};
    });
    assertEquals(1, seen[0], 0);
    // The expected stop is 0.03 < t < 0.034, with y = t - 0.112 and dy = 2t + 0.1, and the bar's y
    // and sizey equal to them. For example, t = 0.032 gives y = -0.08 and dy = 0.164.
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
    // Two steps after the pause take t to 0.002, so each step adds 0.001. The reset is expected to
    // leave t + y + dy at 0 and the model paused.
    assertEquals(0.002, seen[1], 1e-12);
    assertEquals(0, seen[2] + seen[3] + seen[4], 0);
    assertEquals(1, seen[5], 0);
  }

  @Test
  public void draggingTheBarWritesYAndAnImageMoves() throws Exception {
    double[] seen = onEdt(() -> {
      InteractivePanel panel = (InteractivePanel) element("DrawingPanel");
      // The first drag grabs the bar at (0.79, 0) and pulls it to y = 0.5. The second moves the
      // burner image from x = -0.25 to -0.6.
      drag(panel, 0.79, 0, 0.79, 0.5);
      drag(panel, -0.25, -0.25, -0.6, -0.25);
      return new double[] {model.y, ((InteractiveImage) element("BurnerImage")).x};
    });
    assertEquals(0.5, seen[0], 0.01);
    assertEquals(-0.6, seen[1], 0.01);
  }

  /**
   * World coordinates are turned into pixels with xToPix and yToPix, and a press, drag and release
   * are dispatched at them in that order.
   */
  static void drag(InteractivePanel panel, double x, double y, double toX, double toY) {
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, panel.xToPix(x), panel.yToPix(y), 1, false));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, panel.xToPix(toX), panel.yToPix(toY), 1, false));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, panel.xToPix(toX), panel.yToPix(toY), 1, false));
  }

  @Test
  public void closingMainFrameExits() throws Exception {
    JFrame frame = (JFrame) view.getVisual("mainFrame");
    boolean playing = onEdt(() -> {
      // Closing the main frame while playing is expected to stop the run and dispose the frame.
      model._play();
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      return model._isPlaying();
    });
    assertFalse(playing);
    assertFalse(frame.isDisplayable());
  }

  // renteVan_2's helpers

  String file(String name) { return new File(folder.getRoot(), name).getPath(); }

  @Test
  public void theStateIsSavedAndReadBack() throws Exception {
    String seen = onEdt(() -> {
      for (int i = 0; i < 5; i++) model._step();
      String before = model.t + " " + model.y + " " + model.dy;
      // The state after five steps is saved, the model is reset, and the file is read back.
      boolean saved = model._saveState(file("state"));
      model._reset();
      return before + (saved && model.t == 0 && model._readState(file("state")) ? " = " : " != ") + model.t + " " + model.y + " " + model.dy;
    });
    // When saving, resetting t to 0 and reading all succeed, the string holds " = " and its two
    // sides must match. Otherwise the separator is " != ", split yields one part, and sides[1]
    // throws, so the test fails either way.
    String[] sides = seen.split(" = ");
    assertEquals(seen, sides[0], sides[1]);
  }

  @Test
  public void onlyTheNamedVariablesAreSavedAndRead() throws Exception {
    double[] seen = onEdt(() -> {
      model.t = 0.5; model.y = 0.25; model.dy = 0.75;
      model._saveVariables(file("ty"), "t,y");
      model._saveVariables(file("dy"), new ArrayList<>(Arrays.asList("dy")));
      model._reset();
      // Reading "t,y" restores t = 0.5 and y = 0.25 but leaves dy at its reset value 0. The second
      // file holds only dy, so asking it for dy and t restores dy = 0.75 and leaves t at 0.5. The
      // bar follows y to 0.25.
      model._readVariables(file("ty"), "t,y");
      double y = model.y, dy = model.dy;
      model._readVariables(file("dy"), new ArrayList<>(Arrays.asList("dy", "t")));
      return new double[] {model.t, y, dy, model.dy, ((InteractiveParticle) element("Temperature")).y};
    });
    assertEquals("[0.5, 0.25, 0.0, 0.75, 0.25]", Arrays.toString(seen));
  }

  @Test
  public void textsAndAWindowImageAreSaved() throws Exception {
    assertTrue(model._saveText(file("a.txt"), "heat"));
    assertEquals("heat", model._readText(file("a.txt")));
    assertTrue(model._saveText(file("b.txt"), new StringBuffer("rod")));
    assertEquals("rod", model._readText(file("b.txt")));
    // Reading a file that does not exist is expected to give null rather than throw.
    assertEquals(null, model._readText(file("none.txt")));
    assertTrue(onEdt(() -> model._saveImage("mainFrame", file("frame.png"))));
    // The saved PNG is expected to be as wide as the frame's content pane.
    assertEquals(((JFrame) view.getVisual("mainFrame")).getContentPane().getWidth(), ImageIO.read(new File(file("frame.png"))).getWidth());
  }

  @Test
  public void variablesAreSetByNameAndInADialog() throws Exception {
    // Names and values are paired in order from comma lists, and a value that is not a number
    // makes the call return false.
    assertTrue(onEdt(() -> model._setVariables("m, y0", "2, 0.5", "Set")));
    assertEquals("2.0 0.5", model._getVariables("m") + " " + model._getVariables("y0"));
    assertEquals(false, onEdt(() -> model._setVariables("m", "two", "Set")));
    // invokeLater keeps the dialog's wait off the event thread; shown then polls for it. Its text
    // field lists the current values as name=value, and the first button found applies the edited
    // text.
    SwingUtilities.invokeLater(() -> model._setVariables("Values"));
    JDialog dialog = (JDialog) shown("Values");
    JTextField answer = (JTextField) find(dialog, JTextField.class);
    assertTrue(answer.getText().contains("m=2.0"));
    onEdt(() -> { answer.setText("m=3, dt=0.002"); ((JButton) find(dialog, JButton.class)).doClick(); return null; });
    assertEquals("3.0 0.002", onEdt(() -> model._getVariables("m") + " " + model._getVariables("dt")));
  }

  /**
   * Polls up to 100 times, 50 ms apart, about five seconds, for a showing JDialog with exactly
   * this title.
   */
  static Window shown(String title) throws InterruptedException {
    for (int i = 0; i < 100; i++, Thread.sleep(50)) {
      for (Window w : Window.getWindows()) if (w.isShowing() && w instanceof JDialog && title.equals(((JDialog) w).getTitle())) return w;
    }
    throw new AssertionError("no dialog " + title);
  }

  /**
   * Searches depth first in component order and returns the first match of the type, or null.
   */
  static java.awt.Component find(java.awt.Container in, Class<?> type) {
    for (java.awt.Component c : in.getComponents()) {
      if (type.isInstance(c)) return c;
      java.awt.Component inside = c instanceof java.awt.Container ? find((java.awt.Container) c, type) : null;
      if (inside != null) return inside;
    }
    return null;
  }

  @Test
  public void messagesGoToTheConsoleAndAlertsOverTheNamedWindow() throws Exception {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Captures System.out with autoflush on. The expected output is "ab" and two line separators,
    // with _clearMessages writing nothing to it.
    System.setOut(new PrintStream(out, true));
    try {
      model._print("a");
      model._println("b");
      model._println();
      model._clearMessages();
    } finally {
      System.setOut(console);
    }
    assertEquals("ab" + System.lineSeparator() + System.lineSeparator(), out.toString());
    onEdt(() -> { model._setParentComponent("DrawingPanel"); return null; });
    assertEquals(view.getVisual("DrawingPanel"), model._simulation.getParentComponent());
    // The alert must be owned by mainFrame and carry the given message; it is disposed on the
    // event thread afterwards.
    SwingUtilities.invokeLater(() -> model._alert("mainFrame", "Hot", "It boils"));
    JDialog alert = (JDialog) shown("Hot");
    assertEquals(view.getVisual("mainFrame"), alert.getOwner());
    assertEquals("It boils", ((JOptionPane) find(alert, JOptionPane.class)).getMessage());
    onEdt(() -> { alert.dispose(); return null; });
  }

  @Test
  public void theRunIsChangedAsAsked() throws Exception {
    onEdt(() -> {
      model._step();
      // One step gives t = 0.001. Ten frames per second are expected as a 100 ms delay, and each
      // display runs three steps.
      model._setFPS(10);
      model._setStepsPerDisplay(3);
      model._setUpdateView(false);
      model._play();
      return null;
    });
    assertEquals(0.001, model.t, 1e-12);
    assertEquals(100, model._simulation.getDelay());
    while (onEdt(() -> model.t) < 0.002) Thread.sleep(5);
    // The wait for t to reach 0.002 ends at the first timer tick. With three steps per display,
    // that tick moves t from 0.001 to 0.004, which is the value expected after the pause.
    double[] seen = onEdt(() -> {
      model._pause();
      return new double[] {model.t, ((InteractiveParticle) element("Temperature")).y};
    });
    assertEquals(0.004, seen[0], 1e-12);
    // With view updates off, the bar is expected to stay at -0.111, which is y = t - 0.112 at t =
    // 0.001, the state before play.
    assertEquals(-0.111, seen[1], 1e-12);
    model._setDelay(7);
    assertEquals(7, model._simulation.getDelay());
  }
}
