/*
 * Builds the Swing window for the renteVan_2 model and keeps its named values in step with the
 * model's public fields. The constructor registers the simulation and model under names, builds
 * the component tree, runs a first update, and then adds one listener per variable. update pushes
 * model fields and play state into the view, while read(String) copies one named view value back
 * into the matching field. The drawing shows fixed images plus a rectangle whose position and
 * height are bound to the model's y and dy, and three buttons call the model's start, pause and
 * reset methods.
 */
package renteVan;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class renteVanView extends EjsControl implements View {
	private renteVanSimulation _simulation = null;
	private renteVan_2 _model = null;

	public renteVanView (renteVanSimulation _simulation, String _viewPath, Frame _parent) {
		super(_simulation, _viewPath, _parent);
		this._simulation = _simulation;
		// The simulation set its model in its own constructor before creating this view, so the
		// model is already there and the cast to renteVan_2 holds.
		_model = (renteVan_2) _simulation.getModel();
		// These names are the ones the expression strings in createControl use, such as
		// _model._onExit() and _model._method_for_StartButton_action().
		addTarget ("_simulation", _simulation);
		addTarget ("_model", _model);
		_model.reset(); // Make sure the initial condition is loaded
		initialize();
		// The component tree is built and first updated with simulation updating switched off; it
		// is switched on again only after createControl and the first update have run.
		setUpdateSimulation (false);
		try {
			// If jnlp.codebase is not set, getProperty returns null and the URL constructor
			// throws. The empty catch then leaves the user codebase unset, so a normal launch
			// still goes on.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception _exc) { }			
		createControl();
		this.update();
		setUpdateSimulation (true);
		// There is one listener per model variable. A new variable must also be added to
		// read(String) and update(), or the view and the model will no longer match for it.
		addListener ("t", "apply(\"t\")");
		addListener ("dt", "apply(\"dt\")");
		addListener ("y", "apply(\"y\")");
		addListener ("y0", "apply(\"y0\")");
		addListener ("dy", "apply(\"dy\")");
		addListener ("m", "apply(\"m\")");
	}
	/**
	 * The no-argument form does nothing; values are copied back only per variable name through
	 * read(String).
	 */
	public void read () { }
	/**
	 * Copies a single named view value into the model field of the same name. An unknown or null
	 * name matches none of the tests and changes nothing. The tests are separate ifs, but since
	 * the names differ, at most one fires.
	 */
	public void read (final String _vName) {
		if ("t".equals(_vName)) 
			_model.t = getDouble("t");
		if ("dt".equals(_vName)) 
			_model.dt = getDouble("dt");
		if ("y".equals(_vName)) 
			_model.y = getDouble("y");
		if ("y0".equals(_vName)) 
			_model.y0 = getDouble("y0");
		if ("dy".equals(_vName)) 
			_model.dy = getDouble("dy");
		if ("m".equals(_vName)) 
			_model.m = getDouble("m");
	}
    /**
     * Pushes the play and pause flags and every model field into the view before the superclass
     * update, so bound properties such as the Temperature rectangle's y and sizey see current
     * values.
     */
    public void update () {
		setValue ("_isPlaying", _simulation.isPlaying());
		setValue ("_isPaused", _simulation.isPaused());
		setValue ("t", _model.t);
		setValue ("dt", _model.dt);
		setValue ("y", _model.y);
		setValue ("y0", _model.y0);
		setValue ("dy", _model.dy);
		setValue ("m", _model.m);
		super.update ();
	}

	// -------------------------------------------
	// Creation of the component tree
	// -------------------------------------------

	private void createControl() {
		// A hidden 100 by 100 frame that waits for reset; no other element in this tree names it
		// as a parent.
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_"
			).setProperty("waitForReset","true"
			).setProperty("visible","false"
			).setProperty("background","green"
			).setProperty("size","100,100"
		);
		// The main window; closing it exits and runs _model._onExit(). Title and size pass through
		// translateString, with the literal second argument as the default.
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlFrame", "mainFrame"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("exit","true"
			).setProperty("onExit","_model._onExit()"
			).setProperty("waitForReset","true"
			).setProperty("title",_simulation.translateString("View.mainFrame.title","mainFrame")
			).setProperty("layout","border"
			).setProperty("visible","true"
			).setProperty("location","\"-7,34\""
			).setProperty("size",_simulation.translateString("View.mainFrame.size","\"724,602\"")
			).setProperty("foreground","White"
		);
		// Both axes are fixed at -1 to 1 with autoscaling off, so the image coordinates below are
		// in these units and the picture does not rescale as y changes.
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("position","center"
			).setProperty("parent","mainFrame"
			).setProperty("autoscaleX","false"
			).setProperty("autoscaleY","false"
			).setProperty("minimumX","-1.0"
			).setProperty("maximumX","1.0"
			).setProperty("minimumY","-1.0"
			).setProperty("maximumY","1.0"
			).setProperty("visible","true"
		);
		this.addNamed (
			"org.opensourcephysics.ejs.control.displayejs.ControlImage", "BurnerImage"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("parent","DrawingPanel"
			).setProperty("x","-.25"
			).setProperty("y","-.25"
			).setProperty("sizex",".5"
			).setProperty("sizey",".5"
			).setProperty("enabled","true"
			).setProperty("image",_simulation.translateString("View.BurnerImage.image","images/bunsens_burner.gif")
		);
		this.addNamed (
			"org.opensourcephysics.ejs.control.displayejs.ControlImage", "BeakerImage"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("parent","DrawingPanel"
			).setProperty("x",".25"
			).setProperty("y","0"
			).setProperty("sizex",".5"
			).setProperty("sizey",".5"
			).setProperty("enabled","true"
			).setProperty("image",_simulation.translateString("View.BeakerImage.image","images/wbeaker.jpg")
		);
		// Only y is set here, so x and the size come from the element's own defaults.
		this.addNamed (
			"org.opensourcephysics.ejs.control.displayejs.ControlImage", "CopperRodImage"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("parent","DrawingPanel"
			).setProperty("y","-.1"
			).setProperty("enabled","true"
			).setProperty("image",_simulation.translateString("View.CopperRodImage.image","images/istockphoto_79403_copper_cylinder.jpg")
		);
		this.addNamed (
			"org.opensourcephysics.ejs.control.displayejs.ControlImage", "ThermometerImage"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("parent","DrawingPanel"
			).setProperty("x",".8"
			).setProperty("y","0"
			).setProperty("sizex",".4"
			).setProperty("sizey",".4"
			).setProperty("enabled","true"
			).setProperty("image",_simulation.translateString("View.ThermometerImage.image","images/thermometer.gif")
		);
		// The rectangle sits at x 0.790, over the thermometer image at 0.8, with width 0.02. Its y
		// and sizey are the names of model variables, so it moves and grows as _evolution1 changes
		// y and dy. After reset both are 0.
		this.addNamed (
			"org.opensourcephysics.ejs.control.displayejs.ControlParticle", "Temperature"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("parent","DrawingPanel"
			).setProperty("x",".790"
			).setProperty("y","y"
			).setProperty("sizex",".02"
			).setProperty("sizey","dy"
			).setProperty("enabled","true"
			).setProperty("style","RECTANGLE"
		);
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlPanel", "ControlPanel"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("position","south"
			).setProperty("parent","mainFrame"
			).setProperty("layout","border"
		);
		// Each button's action calls a model method: Start plays, Pause pauses, and Reset runs the
		// full _reset sequence.
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlButton", "StartButton"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("position","west"
			).setProperty("parent","ControlPanel"
			).setProperty("text",_simulation.translateString("View.StartButton.text","Start")
			).setProperty("action","_model._method_for_StartButton_action()"
		);
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlButton", "PauseButton"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("position","center"
			).setProperty("parent","ControlPanel"
			).setProperty("text",_simulation.translateString("View.PauseButton.text","Pause")
			).setProperty("action","_model._method_for_PauseButton_action()"
		);
		this.addNamed (
			"org.opensourcephysics.ejs.control.swing.ControlButton", "ResetButton"
			).setProperty("_ejs_SecondAction_","updateAfterModelAction()"
			).setProperty("position","east"
			).setProperty("parent","ControlPanel"
			).setProperty("text",_simulation.translateString("View.ResetButton.text","Reset")
			).setProperty("action","_model._method_for_ResetButton_action()"
		);
	}

}
