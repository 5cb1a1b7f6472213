/*
 * Holds the state and stepping rule of a small EJS model and starts it either from main or from a
 * launcher applet. The constructor fixes the decimal separator, then creates renteVanSimulation,
 * which links back into _simulation, builds the view and resets; command-line arguments are
 * processed last. Each step runs _evolution1, which moves y along a straight line in t, widens dy
 * and pauses itself once t passes 0.03. Most underscore methods forward to the simulation, the
 * view or the external-apps handler, and the buttons map to play, pause and _reset.
 */
package renteVan;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class renteVan_2 implements Model, ExternalClient {
	public renteVanSimulation _simulation = null;
	public renteVanView _view = null;
	public renteVan_2 _model = this;
	private String[] __theArguments = null;
	static LauncherApplet __theMainApplet = null;
	private LauncherApplet __theApplet = null;
	public MethodWithOneParameter __initMethod = null;

	/**
	 * Names the model description and the image files the view loads; the list matches the four
	 * image paths used as defaults in createControl.
	 */
	public static String _getEjsModel () { return "renteVan.xml"; }
	public static ArrayList _getEjsResources () {
		ArrayList<String> rsrcs = new ArrayList<String>();
		rsrcs.add("images/bunsens_burner.gif");
		rsrcs.add("images/wbeaker.jpg");
		rsrcs.add("images/istockphoto_79403_copper_cylinder.jpg");
		rsrcs.add("images/thermometer.gif");
		return rsrcs;
	}
	public static void main(final String[] args) {
		new renteVan_2 (args);
	}
	public renteVan_2 (final String[] args) {
		this (null, null, null, null, args);
	}
	/**
	 * Instance field initializers, including _external, t and the other model fields, run before
	 * this body. They therefore already exist when the simulation calls reset during its
	 * construction.
	 */
	public renteVan_2 (final String _viewPath, final Frame _parent, final URL _codebase, final LauncherApplet applet, final String[] args) {
		__theArguments=args;
		__theApplet=applet;
		NumberFormat fmt=NumberFormat.getInstance(); // Make sure the number format is correct (Spanish, English,...)
		// Only a DecimalFormat instance gets its separator changed to a period; other NumberFormat
		// kinds are left as they are.
		if (fmt instanceof DecimalFormat) { final DecimalFormatSymbols dfs= ((DecimalFormat)fmt).getDecimalFormatSymbols(); dfs.setDecimalSeparator('.'); ((DecimalFormat)fmt).setDecimalFormatSymbols(dfs); } 
		// Arguments are processed only after the simulation and view exist.
		_simulation = new renteVanSimulation (this, _viewPath, _parent, _codebase); _view = (renteVanView) _simulation.getView(); _simulation.processArguments (args);
	}
	public View getView () { return _view; }
	public Simulation getSimulation () { return _simulation; }
	public LauncherApplet _getApplet () { return __theApplet; }
	public void _play () { _simulation.play(); }
	public void _pause () { _simulation.pause(); }
	public void _step () { _simulation.step(); }
	public void _setFPS (int fps) { _simulation.setFPS(fps); }
	public void _setDelay (int delay) { _simulation.setDelay(delay); }
	public void _setStepsPerDisplay (int stepsPerDisplay) { _simulation.setStepsPerDisplay(stepsPerDisplay); }
	public void _setUpdateView (boolean upd) { _simulation.setUpdateView(upd); }
	/**
	 * The external applications are reset first, then the simulation, and only after both does the
	 * optional __initMethod run, with the model as argument.
	 */
	public void _reset () {
		_external.reset();
		_simulation.reset ();
		if (__initMethod!=null) __initMethod.invoke(0,this);
	}
	public void _initialize () {
		_external.reset();
		_simulation.initialize ();
	}
	public void _alert (String _windowTitle, String _title, String _message) {
		// With a view, the dialog is placed over the window named by _windowTitle; without one, it
		// is placed over the simulation's parent component.
		if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_windowTitle),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
		else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
	public void _print (String _message) {
		if (_view!=null) _view.print(_message);
		else System.out.print(_message);
	}
	public void _println (String _message) {
		if (_view!=null) _view.println(_message);
		else System.out.println(_message);
	}
	public void _println () {
		if (_view!=null) _view.println();
		else System.out.println();
	}
	public void _clearMessages () { if (_view!=null) _view.clearMessages(); }
	public String _format (double x, String pattern) { return new DecimalFormat(pattern).format(x); }  
	/**
	 * An applet's parameters take priority; otherwise the arguments are searched for "-name" and
	 * the following entry is returned. For args {"-speed","2"}, _getParameter("speed") gives "2".
	 * If "-speed" is absent, or is the last entry, the result is null. The first match wins.
	 */
	public String _getParameter(String name) {
		if (__theApplet!=null) return __theApplet.getParameter(name);
		if (__theArguments==null) return null;
		for (int i=0; i<__theArguments.length;i++) if (__theArguments[i].equals("-"+name)) { if (i+1<__theArguments.length) return __theArguments[i+1]; else return null; }
		return null;
	}
	public String[] _getArguments() { return __theArguments; }
	public boolean _isPlaying () { return _simulation.isPlaying(); }
	public boolean _isPaused () { return _simulation.isPaused(); }
	public boolean _isApplet () { return __theApplet!=null; }
	public void _ejsPopup (String expression) { _simulation.ejsPopup(expression); }
	public void _ejsEval (String expression) { _simulation.ejsEval(expression); }
	public void _ejsCommand (String[] args) { _simulation.ejsCommand(args); }
	public void _ejsCommand (String variableName, String[] args) { _simulation.ejsCommand(variableName,args); }
	public void _setParentComponent (String _elementName) { _simulation.setParentComponent(_elementName); }
	public boolean _saveImage (final String _viewName, final String _fileName) { return _simulation.saveImage(_viewName, _fileName); }
	public boolean _saveState (final String _fileName) { return _simulation.saveState(_fileName); }
	public boolean _saveVariables (final String _fileName, final String _varNames) { return _simulation.saveVariables(_fileName, _varNames); }
	public boolean _saveVariables (final String _fileName, final ArrayList _varNames) { return _simulation.saveVariables(_fileName, _varNames); }
	public boolean _saveText (final String _fileName, final String _message) { return _simulation.saveText(_fileName, _message); }
	public boolean _saveText (final String _fileName, final StringBuffer _message) { return _simulation.saveText(_fileName, _message); }
	public boolean _readState (final String _fileName) { return _simulation.readState(_fileName); }
	public boolean _readVariables (final String _fileName, final String _varNames) { return _simulation.readVariables(_fileName, null, _varNames); }
	public boolean _readVariables (final String _fileName, final ArrayList _varNames) { return _simulation.readVariables(_fileName, null, _varNames); }
	public String _readText (final String _fileName) { return _simulation.readText(_fileName); }
	public boolean _setVariables (final String _varNames, final String _values, final String _title) { return _simulation.setVariables(_varNames, _values, _title); }
	public boolean _setVariables (final String _title) { return _simulation.setVariables(_title); }
	public String _getVariables (final String _varName) { return _simulation.getVariable(_varName); }
	public void _clearView () { if (_view!=null) _view.initialize(); }
	/**
	 * _resetView resets the view before initializing it, while _clearView only initializes it.
	 */
	public void _resetView () { if (_view!=null) { _view.reset(); _view.initialize(); } }
	/**
	 * The simulation's exit handling runs before the external applications are told to quit.
	 */
	public void _onExit () { _simulation.onExit(); _external.quit(); }
	public void _resetSolvers () { _external.resetIC(); }
	public void _resetIC () { _resetSolvers(); }
	/**
	 * Always returns an empty string; _command is not used.
	 */
	public String _externalInitCommand (String _command) { return new StringBuffer ().toString(); }
	/**
	 * Both value exchanges are empty here, so _externalGetValuesAndUpdate only ends up updating
	 * the simulation.
	 */
	public synchronized void _externalSetValues (boolean _onlyIfNotFirst, ExternalApp _externalApp) { }
	public synchronized void _externalGetValues (boolean _onlyIfFirst, ExternalApp _externalApp) { }
	public synchronized void _externalGetValuesAndUpdate (boolean _flag, ExternalApp _externalApp) {
		_externalGetValues(_flag,_externalApp);
		_simulation.update();
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	/**
	 * These are the starting values. reset() assigns the same numbers, so the two must be kept in
	 * step.
	 */
	public double t = 0.0;
	public double dt = 0.001;
	public double y = 0.0;
	public double y0 = -.111;
	public double dy = 0.0;
	public double m = 1.0;
	/**
	 * One step computes y from the current t before t advances, and dy from the advanced t. With
	 * the defaults, the first step gives y = 1*0 - 0.111 = -0.111, then t = 0.001 and dy =
	 * 2*1*0.001 + 0.1 = 0.102. The pause test uses t before the increment, so the step that first
	 * sees t above 0.03 still advances t and dy; y is then just above 0.03 - 0.111 = -0.081.
	 */
	public void _evolution1() {
		y=m*t+y0;if (t>0.03){_pause();};t=t+dt;
		dy = 2*m*t + .1;
	}
	public void _method_for_StartButton_action() {
		_play();
	}
	public void _method_for_PauseButton_action() {
		_pause();
	}
	public void _method_for_ResetButton_action() {
		_reset();
	}
	/**
	 * Restores every model field to its starting value; the view's constructor calls it directly.
	 */
	public synchronized void reset () {
		t = 0.0;
		dt = 0.001;
		y = 0.0;
		y0 = -.111;
		dy = 0.0;
		m = 1.0;
	}
	/**
	 * Initialization only resets the external solvers through _resetSolvers; the model fields are
	 * left untouched.
	 */
	public synchronized void initialize () {
		_resetSolvers();
	}
	/**
	 * Each simulation step runs _evolution1 once. update() below is empty, so no values are
	 * recomputed between a step and the display.
	 */
	public synchronized void step () {
		_evolution1();
	}
	public synchronized void update () {
	}
	/**
	 * Only requests a garbage collection; no fields are cleared.
	 */
	public void _freeMemory () { System.gc(); }

}
