/*
 * Models a pendulum of length l whose angle q and time t are advanced by a fixed-step RK4 solver,
 * with the bob position x, y recomputed from q after each step. The simulation framework drives
 * the cycle. reset() restores the starting values and builds a fresh ODE object that captures
 * them, and initialize() reloads the solver from the current fields. step() integrates one 0.04 s
 * step, and update() reapplies the position constraint. The fields are public and shared with the
 * view, which reads them and may write them between steps, and three sets of play, pause and reset
 * buttons all route to the same framework calls.
 */
package _users.eckerd.coxaj.pendulum_Model_Labv3;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class Pendulum_Model_Labv3 extends AbstractModel {
  static {
    ResourceLoader.addSearchPath ("_users/eckerd/coxaj/pendulum_Model_Labv3/files");
    ResourceLoader.addSearchPath ("_users/eckerd/coxaj/pendulum_Model_Labv3/files/_users/eckerd/coxaj");
    ResourceLoader.addSearchPath ("_users/eckerd/coxaj"); 
    Simulation.setPathToLibrary ("../../../../../"); 
  }
  
  
  public double t=0;

  public double  q = 0.5;

  public double  x = 0;

  public double  y = 0;

  /**
   * Acceleration of gravity, in m/s^2.
   */
  public double  g=9.8;

  public double  l=2;

  public double  vq=0;

  // ************************************************
  // ODE objects
  // ************************************************

  /**
  * ODE class for resolution of ODE system given by:
  *   <ul>
  *     <li> 'q' is the f1 variable
  *     <li> 't' is the f2 variable </ul>
  * with rates given by:
  *   <ul>
  *     <li> dq/dt = vq
  *     <li> dt/dt = 1.0 </ul>
  */
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Bridges the model fields to the RK4 solver: state slot 0 holds q and slot 1 holds t, and the
   * fields are copied in before each solver step and copied back after it.
   */
  private class _ODE_evolution1 implements ODE  {
    private RK4 __solver = null;
    private double[] __state = null;
    private double _q;
    private double _t;

    _ODE_evolution1() {
     initArrays(); 
     resetSolver();
    }

    private void initArrays() {
      __state = new double[2];
    }

    /**
     * Reloads the state from the current q and t and replaces the solver, so edits made to the
     * fields since the last reset become the new initial conditions.
     */
    void resetSolver() {
      int index = 0;
      __state[index++] = q;
      __state[index++] = t;
      __solver = new RK4(this);
      __solver.initialize(0.04);
    }

    void step() {
      // Restores the 0.04 s step if anything changed it, so each call advances t by exactly 0.04;
      // at 25 frames per second with one step per frame, that is one simulated second per
      // wall-clock second when the frame rate is met.
      if (0.04 != __solver.getStepSize()) __solver.setStepSize(0.04);
      int index = 0;
       // Copies the fields in before stepping because the view may have changed q or t since the
       // last step.
       __state[index++] =  q;
       __state[index++] =  t;
      __solver.step();
      index = 0;
      q = __state[index++];
      t = __state[index++];
    }

    public double[] getState() { return __state; }

    /**
     * Reads from the array passed in rather than __state, because RK4 evaluates rates at its
     * intermediate trial states within one step.
     */
    public void getRate(double[] _state,double[] _rate) {
      int index = 0;
      _q = _state[index++];
      _t = _state[index++];
      index = 0;
      _rate[index++] = _ODE_evolution1_1(_q,_t);
      _rate[index++] = 1.0;
    }

    /**
     * The rate of q is the current value of the field vq; vq itself is not part of the state and
     * is not integrated.
     */
    private double _ODE_evolution1_1(double q, double t) {
      return vq;
    }
  }

   /**
    * Converts the angle to the bob position with the pivot at the origin and y pointing up; for q
    * = 0.5 rad and l = 2, x = 2·sin 0.5 ≈ 0.959 and y = −2·cos 0.5 ≈ −1.755.
    */
   public void _constraints1() {
     x = l*Math.sin(q);
     y = -l*Math.cos(q);
  }

 
  
  


  public Pendulum_Model_Labv3Simulation _simulation = null;
  public Pendulum_Model_Labv3View       _view = null;
  public Pendulum_Model_Labv3           _model = this;

  public Pendulum_Model_Labv3 () {
     this(null,null,null,null,null,false);
  }

  public Pendulum_Model_Labv3 (String[] args) {
     this(null,null,null,null,args,true);
  }

  public Pendulum_Model_Labv3 (String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] args, boolean implicitPlay) {
     __theArguments = args;
     __theApplet = _applet;
     NumberFormat _fmt = NumberFormat.getInstance();
     if (_fmt instanceof DecimalFormat) { // set to format needed for parsing input
        DecimalFormatSymbols _symbols = ((DecimalFormat) _fmt).getDecimalFormatSymbols();
        _symbols.setDecimalSeparator('.');
        ((DecimalFormat) _fmt).setDecimalFormatSymbols(_symbols);
     }
     // The simulation constructor assigns this model's _simulation and _view itself; the view is
     // then read back from it.
     _simulation = new Pendulum_Model_Labv3Simulation (this,_name,_frame,_codeBase,implicitPlay);
     _view = (Pendulum_Model_Labv3View) _simulation.getView();
     _simulation.processArguments (args);
  }


  public static String _getEjsModel () {
    return "_users/eckerd/coxaj/Pendulum_Model_Labv3.xml";
  }


  public static  ArrayList _getEjsResources () {
    return new ArrayList ();
  }

  public static void main (String[] args) {
    new Pendulum_Model_Labv3 (args);
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }



  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  
  public String _externalInitCommand (String command) {
    return new StringBuffer().toString();
  }

  

  public synchronized void _externalSetValues (boolean active, ExternalApp _app)  {
  }

  public synchronized void _externalGetValues (boolean active ,  ExternalApp _app) {
  
  }


  // ********************************
  // Callbacks for action on controls
  // ********************************


  public void _method_for_startStopButton_actionOn () {
   _play();
  }

  public void _method_for_startStopButton_actionOff () {
   _pause();
  }

  public void _method_for_resetButton_action () {
   _reset();
  }

  public void _method_for_startStopButton2_actionOn () {
   _play();
  }

  public void _method_for_startStopButton2_actionOff () {
   _pause();
  }

  public void _method_for_resetButton2_action () {
   _reset();
  }

  public void _method_for_startStopButton3_actionOn () {
   _play();
  }

  public void _method_for_startStopButton3_actionOff () {
   _pause();
  }

  public void _method_for_resetButton3_action () {
   _reset();
  }

  // ***************************
  // Methods of the AbstractModel
  // ***************************

  public synchronized void reset () {
    t = 0;
    q = 0.5;
    x = 0;
    y = 0;
    g = 9.8;
    l = 2;
    vq = 0;
    // Must come after the fields are set, since the new ODE object's constructor copies the
    // current q and t into its state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }


  public synchronized void initialize () {
    _resetSolvers();
  }

  

  public synchronized void step () {
    _ODEi_evolution1.step();
  }


  public synchronized void update () {
    _constraints1();
  }

   public void _freeMemory () {
    // After this, step() and _resetSolvers() would fail on the null reference until reset() builds
    // a new ODE object.
    _ODEi_evolution1 = null;
    System.gc();
  }

}
