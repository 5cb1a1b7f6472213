/*
 * Builds an Easy Java Simulations (EJS) view of a pendulum with three windows that show the same
 * state. A 2D panel draws a particle and a rod, a plotting panel traces y against t, and a 3D
 * panel draws a circle and a segment, each with Play/Pause and Reset buttons and a number field.
 * Seven model fields (t, q, x, y, g, l, vq) are copied into same-named control variables by
 * propagateValues and copied back one at a time by read(String). The constructor's order matters:
 * it registers targets, resets the model, builds the elements between two update calls and then
 * attaches listeners. reset restores each element's fixed properties before handing off to the
 * inherited reset.
 */
package _users.eckerd.coxaj.pendulum_Model_Labv3;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.ElementSegment;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * View of the pendulum simulation: builds the EJS control elements and keeps them in sync with the model
 * @see Pendulum_Model_Labv3Simulation
 * @see Pendulum_Model_Labv3
 * @see org.opensourcephysics.ejs.control.EjsControl
 */
class Pendulum_Model_Labv3View extends EjsControl implements View {
	/**
	 * Supplies the play and pause state for propagateValues and the translated titles and labels
	 * used in createControl and reset.
	 */
	private Pendulum_Model_Labv3Simulation _simulation = null;
  /**
   * Obtained by casting the simulation's model; read(String) writes its public fields and
   * propagateValues reads them, and button action strings call its methods through the "_model"
   * target.
   */
  private Pendulum_Model_Labv3 _model = null;

  /**
   * Each public field holds the object returned by getObject for the element of the same name, so
   * outside code can reach the Swing or display component directly.
   */
  public Component frame;
  public Component drawingFrame;
  /**
   * Fixed world window of x from -2 to 2 and y from -4 to 0, set in createControl and restored in
   * reset.
   */
  public InteractivePanel drawingPanel;
  public InteractiveParticle particle;
  /**
   * Drawn from the origin with size (x, y), so its tip lands on the particle and it forms the
   * pendulum rod.
   */
  public InteractiveArrow arrow;
  public JPanel buttonsPanel;
  public JButton startStopButton;
  public JButton resetButton;
  public JTextField aField;
  public Component plottingFrame;
  public PlottingPanel plottingPanel;
  /**
   * Adds one point (t, y) for each new time value; norepeat is set on it.
   */
  public InteractiveTrace plot;
  public JPanel buttonsPanel2;
  public JButton startStopButton2;
  public JButton resetButton2;
  public JTextField aField2;
  public Component drawingFrame2;
  public DrawingPanel3D drawingPanel3D;
  /**
   * Placed at (x, y, 2), the middle of the 3D panel's z range of 0 to 4.
   */
  public ElementCircle particle3D;
  public ElementSegment segment3D;
  public JPanel buttonsPanel3;
  public JButton startStopButton3;
  public JButton resetButton3;
  public JTextField aField3;

/**
 * Pendulum_Model_Labv3View constructor
 */
  public Pendulum_Model_Labv3View(Pendulum_Model_Labv3Simulation _simulation, String _name, Frame _frame) {
    // The inherited constructor receives the simulation, the view name and the parent frame before
    // any local field is set.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model must be a Pendulum_Model_Labv3, or this cast throws ClassCastException and no view
    // is built.
    _model = (Pendulum_Model_Labv3) _simulation.getModel();
    // The names "_simulation" and "_model" used in action strings such as
    // "_model._method_for_resetButton_action()" are resolved against these targets, so both must
    // be registered before createControl.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Gives the model its starting values before initialize and the first update read them.
    _model.reset(); // Sets the reset values
    initialize();
    // Simulation updates stay off until the elements exist and hold values, and are switched back
    // on once the second update has run.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase property is missing, the URL constructor throws and the empty catch
      // leaves the codebase as it was.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
	  catch (Exception _exc) {
	  }
    update(); // First time update to create the instance
    // Elements are created only after the first update, so bindings such as x, y and t already
    // have values when their properties are parsed.
    createControl();
    update();  // To initialize the view (before values were not set)
    setUpdateSimulation(true);

		// Listeners to the variables
    addListener("t", "apply(\"t\")");
    // Each listener hands its own variable name to apply, and read(String) handles these same
    // seven names, so a variable added to the model needs a listener, a read line and a
    // propagateValues line.
    addListener("q", "apply(\"q\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("g", "apply(\"g\")");
    addListener("l", "apply(\"l\")");
    addListener("vq", "apply(\"vq\")");
  } // end of constructor

  /**
   * Reads a variable from the view (not used)
   */
  public void read () {}

  /**
   * Reads a concrete variable from the view (to the model)
   * @param var String
   */
  public void read (String var) {
    // Every name is tested separately, so an unknown name changes nothing, and a null name does
    // nothing because "t".equals(null) is false.
    if ("t".equals(var)) _model.t = getDouble("t");
    if ("q".equals(var)) _model.q = getDouble("q");
    if ("x".equals(var)) _model.x = getDouble("x");
    if ("y".equals(var)) _model.y = getDouble("y");
    if ("g".equals(var)) _model.g = getDouble("g");
    if ("l".equals(var)) _model.l = getDouble("l");
    if ("vq".equals(var)) _model.vq = getDouble("vq");
  }

  /**
   * Updates the view (from the simulation/model)
   */
  public void propagateValues() {
    // All three Play/Pause buttons bind to _isPaused, so pushing it here keeps their labels in
    // step whichever button was pressed.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Copies every model field into the control under the same name that read(String) uses to copy
    // it back.
    setValue("t",_model.t);
    setValue("q",_model.q);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("g",_model.g);
    setValue("l",_model.l);
    setValue("vq",_model.vq);
  }

  /**
	 * Create the main control
	 */
  private void createControl() {
    // Adds a hidden 100 by 100 frame named "_TOP_SECRET_" with waitForReset set; nothing else in
    // this class refers to it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // In each translateString call, the second argument is the default text used when no
    // translation is found for the key.
    frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.frame.title", "frame")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.frame.size", "300,300")).getObject();
    // Every element gets updateAfterModelAction() as its _ejs_SecondAction_, and property values
    // are strings in which a bare name such as "x" binds a control variable while a number is a
    // constant.
    drawingFrame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "drawingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.drawingFrame.title", "Frame")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"54,4\"").setProperty("size", _simulation.translateString("View.drawingFrame.size", "300,300")).getObject();
    // Autoscale is off so the view does not rescale as the bob swings, keeping the origin, where
    // the rod is fixed, at the top centre.
    drawingPanel = (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "drawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "drawingFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-2").setProperty("maximumX", "2").setProperty("minimumY", "-4").setProperty("maximumY", "0").getObject();
    // The bob follows variables x and y and has size 0.2 in world units.
    particle = (InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle", "particle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").getObject();
    // With x = 1 and y = -2, the segment runs from (0, 0) to (1, -2), the particle's centre;
    // enabled and enabledSecondary are false, so it cannot be dragged.
    arrow = (InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "arrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "0").setProperty("y", "0").setProperty("sizex", "x").setProperty("sizey", "y").setProperty("visible", "true").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "SEGMENT").getObject();
    // The grid layout 1,0 places all of the panel's children in one row.
    buttonsPanel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame").setProperty("layout", "grid:1,0,0,0").getObject();
    // Shows textOn ("Play") while _isPaused is true and runs actionOn when pressed, otherwise
    // shows "Pause" and runs actionOff; both actions are model methods reached through the
    // "_model" target.
    startStopButton = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlTwoStateButton", "startStopButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "_isPaused").setProperty("textOn", _simulation.translateString("View.startStopButton.textOn", "Play")).setProperty("actionOn", "_model._method_for_startStopButton_actionOn()").setProperty("textOff", _simulation.translateString("View.startStopButton.textOff", "Pause")).setProperty("actionOff", "_model._method_for_startStopButton_actionOff()").getObject();
    resetButton = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("text", _simulation.translateString("View.resetButton.text", "Reset")).setProperty("action", "_model._method_for_resetButton_action()").getObject();
    aField = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField", "aField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").getObject();
    // The size default has its own inner quotes, unlike the unquoted "300,300" used by frame and
    // drawingFrame.
    plottingFrame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "plottingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.plottingFrame.title", "Frame")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"459,13\"").setProperty("size", _simulation.translateString("View.plottingFrame.size", "\"450,300\"")).getObject();
    // Autoscale is on here, so the axes grow to fit the trace.
    plottingPanel = (PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "plottingFrame").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", _simulation.translateString("View.plottingPanel.title", "Plot")).setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "Time (sec)")).setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "Position (m)")).getObject();
    // Each new time value adds the point (t, y) and connects it to the last one; for example, t =
    // 0.5 and y = -1.9 add (0.5, -1.9).
    plot = (InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "plot").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "t").setProperty("y", "y").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE").getObject();
    buttonsPanel2 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "buttonsPanel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "plottingFrame").setProperty("layout", "grid:1,0,0,0").getObject();
    // Bound to the same _isPaused variable as startStopButton but calling its own pair of model
    // methods.
    startStopButton2 = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlTwoStateButton", "startStopButton2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel2").setProperty("variable", "_isPaused").setProperty("textOn", _simulation.translateString("View.startStopButton2.textOn", "Play")).setProperty("actionOn", "_model._method_for_startStopButton2_actionOn()").setProperty("textOff", _simulation.translateString("View.startStopButton2.textOff", "Pause")).setProperty("actionOff", "_model._method_for_startStopButton2_actionOff()").getObject();
    resetButton2 = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "resetButton2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel2").setProperty("text", _simulation.translateString("View.resetButton2.text", "Reset")).setProperty("action", "_model._method_for_resetButton2_action()").getObject();
    aField2 = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField", "aField2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel2").getObject();
    // Only this frame sets exit and onExit, so closing it runs _model._onExit(); the other frames
    // have no exit action set.
    drawingFrame2 = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "drawingFrame2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.drawingFrame2.title", "Frame")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "\"54,304\"").setProperty("size", _simulation.translateString("View.drawingFrame2.size", "\"300,300\"")).getObject();
    // Shares the 2D panel's x and y ranges and adds a z range of 0 to 4, with the camera set by an
    // azimuth, an altitude and a distance.
    drawingPanel3D = (DrawingPanel3D) addNamed("org.opensourcephysics.ejs.control.display3d.ControlDrawingPanel3D", "drawingPanel3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "drawingFrame2").setProperty("minimumX", "-2.0").setProperty("maximumX", "2.0").setProperty("minimumY", "-4").setProperty("maximumY", "0").setProperty("minimumZ", "0").setProperty("maximumZ", "4").setProperty("cameraAzimuth", "-1.602046872897914").setProperty("cameraAltitude", "0.9957963267948965").setProperty("cameraFocusX", "0.0").setProperty("cameraFocusY", "0.0").setProperty("cameraFocusZ", "0.0").setProperty("cameraRotation", "0.0").setProperty("cameraDistanceToScreen", "5.0").getObject();
    particle3D = (ElementCircle) addNamed("org.opensourcephysics.ejs.control.display3d.ControlElement3DCircle", "particle3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "x").setProperty("y", "y").setProperty("z", "2").setProperty("sizeX", "0.4").setProperty("sizeY", "0.4").setProperty("sizeZ", "0.4").getObject();
    // Starts at (0, 0, 2) with size (x, y, 0), so it stays in the plane z = 2 and ends at the
    // centre of particle3D.
    segment3D = (ElementSegment) addNamed("org.opensourcephysics.ejs.control.display3d.ControlElement3DSegment", "segment3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel3D").setProperty("x", "0").setProperty("y", "0").setProperty("z", "2").setProperty("sizeX", "x").setProperty("sizeY", "y").setProperty("sizeZ", "0").getObject();
    buttonsPanel3 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "buttonsPanel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame2").setProperty("layout", "grid:1,0,0,0").getObject();
    startStopButton3 = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlTwoStateButton", "startStopButton3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel3").setProperty("variable", "_isPaused").setProperty("textOn", _simulation.translateString("View.startStopButton3.textOn", "Play")).setProperty("actionOn", "_model._method_for_startStopButton3_actionOn()").setProperty("textOff", _simulation.translateString("View.startStopButton3.textOff", "Pause")).setProperty("actionOff", "_model._method_for_startStopButton3_actionOff()").getObject();
    resetButton3 = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "resetButton3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel3").setProperty("text", _simulation.translateString("View.resetButton3.text", "Reset")).setProperty("action", "_model._method_for_resetButton3_action()").getObject();
    // aField3, like aField and aField2, gets only a parent here and no bound variable.
    aField3 = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField", "aField3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel3").getObject();
  } // end of create method

	/**
	 * Resets the control
	 */
  public void reset () {
    // Resets all the referenced objects
    getElement("frame").setProperty("title", _simulation.translateString("View.frame.title", "frame")).setProperty("visible", "true");
    // Only constant properties are restored; bindings to variables such as x, y and t are left
    // alone because propagateValues supplies those values.
    getElement("drawingFrame").setProperty("title", _simulation.translateString("View.drawingFrame.title", "Frame")).setProperty("visible", "true");
    getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-2").setProperty("maximumX", "2").setProperty("minimumY", "-4").setProperty("maximumY", "0");
    getElement("particle").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true");
    getElement("arrow").setProperty("x", "0").setProperty("y", "0").setProperty("visible", "true").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "SEGMENT");
    getElement("buttonsPanel");
    getElement("startStopButton").setProperty("textOn", _simulation.translateString("View.startStopButton.textOn", "Play")).setProperty("textOff", _simulation.translateString("View.startStopButton.textOff", "Pause"));
    getElement("resetButton").setProperty("text", _simulation.translateString("View.resetButton.text", "Reset"));
    getElement("aField");
    getElement("plottingFrame").setProperty("title", _simulation.translateString("View.plottingFrame.title", "Frame")).setProperty("visible", "true");
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", _simulation.translateString("View.plottingPanel.title", "Plot")).setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "Time (sec)")).setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "Position (m)"));
    getElement("plot").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE");
    getElement("buttonsPanel2");
    getElement("startStopButton2").setProperty("textOn", _simulation.translateString("View.startStopButton2.textOn", "Play")).setProperty("textOff", _simulation.translateString("View.startStopButton2.textOff", "Pause"));
    getElement("resetButton2").setProperty("text", _simulation.translateString("View.resetButton2.text", "Reset"));
    getElement("aField2");
    getElement("drawingFrame2").setProperty("title", _simulation.translateString("View.drawingFrame2.title", "Frame")).setProperty("visible", "true");
    // These numbers must match the ones in createControl, or a reset would move the camera and
    // change the ranges from their starting setup.
    getElement("drawingPanel3D").setProperty("minimumX", "-2.0").setProperty("maximumX", "2.0").setProperty("minimumY", "-4").setProperty("maximumY", "0").setProperty("minimumZ", "0").setProperty("maximumZ", "4").setProperty("cameraAzimuth", "-1.602046872897914").setProperty("cameraAltitude", "0.9957963267948965").setProperty("cameraFocusX", "0.0").setProperty("cameraFocusY", "0.0").setProperty("cameraFocusZ", "0.0").setProperty("cameraRotation", "0.0").setProperty("cameraDistanceToScreen", "5.0");
    getElement("particle3D").setProperty("z", "2").setProperty("sizeX", "0.4").setProperty("sizeY", "0.4").setProperty("sizeZ", "0.4");
    // sizeX and sizeY are not reset because they are bound to x and y.
    getElement("segment3D").setProperty("x", "0").setProperty("y", "0").setProperty("z", "2").setProperty("sizeZ", "0");
    getElement("buttonsPanel3");
    getElement("startStopButton3").setProperty("textOn", _simulation.translateString("View.startStopButton3.textOn", "Play")).setProperty("textOff", _simulation.translateString("View.startStopButton3.textOff", "Pause"));
    getElement("resetButton3").setProperty("text", _simulation.translateString("View.resetButton3.text", "Reset"));
    getElement("aField3");

    super.reset(); // Calls the inherited reset once the elements above are reset
  } // end of reset method

} // end of Pendulum_Model_Labv3View class
