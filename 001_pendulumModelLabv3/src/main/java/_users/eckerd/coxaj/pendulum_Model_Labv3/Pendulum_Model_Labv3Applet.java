/*
 * Applet entry point that builds the pendulum model. When the applet has a parent Frame, it
 * captures the window named drawingFrame2 as its main component. Otherwise the main component
 * stays null and that null is passed to the simulation. Reset, initialize and browser stop are
 * forwarded to the model.
 */
package _users.eckerd.coxaj.pendulum_Model_Labv3;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

public class Pendulum_Model_Labv3Applet extends LauncherApplet {
  static {
    // Set in a static block so applet mode is on before any model or frame is created.
    OSPFrame.appletMode = true;
  }
  private Component mainComponent = null;

  public void init () { 
    super.init();
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new Pendulum_Model_Labv3 ("drawingFrame2",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow (_model.getView(),"drawingFrame2");
    } 
    else {
      _model = new Pendulum_Model_Labv3 (null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent (mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent ()  {
    return mainComponent;
  }
  public void _reset () {
    ((Pendulum_Model_Labv3) _model)._reset();
  }
  public void _initialize () {
    ((Pendulum_Model_Labv3) _model)._initialize();
  }
  public void stop () { // called from browser stop, according to API
    ((Pendulum_Model_Labv3) _model)._onExit();
  }

}
