/*
 * Binds the pendulum model to its view and sets the run rate to 25 frames per second with one
 * model step per frame. The constructor fills in the model's _simulation and _view fields before
 * anything else runs, then resets and turns on autoplay. getWindowsList names the four top-level
 * windows. setViewLocale applies translatable texts to the view elements, passing each key
 * together with an inline English default.
 */
package _users.eckerd.coxaj.pendulum_Model_Labv3;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class Pendulum_Model_Labv3Simulation extends Simulation {

  public Pendulum_Model_Labv3Simulation (Pendulum_Model_Labv3 _model, String _name, Frame _frame, URL _codeBase, boolean implicitPlay) {
    setCodebase (_codeBase);
    setModel (_model);
    _model._simulation = this;
    // The new view is stored in the model's _view field as well as registered with the simulation,
    // so the model has it as soon as this constructor returns.
    setView (_model._view = new Pendulum_Model_Labv3View (this,_name,_frame));
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches call reset() and enable autoplay; they differ only in whether autoplay is
    // switched on before or after reset() runs.
    if (implicitPlay) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
    addDescriptionPage("Intro Page","Pendulum_Model_Labv3_Intro 1.html");
  }

  /**
   * The names must match the view element names used in setViewLocale and the window the applet
   * captures (drawingFrame2); a fresh list is built on each call.
   */
  public ArrayList getWindowsList () {
    ArrayList _theList = new ArrayList();
    _theList.add ("frame");
    _theList.add ("drawingFrame");
    _theList.add ("plottingFrame");    
    _theList.add ("drawingFrame2");    
    return _theList;
  }

  
   /**
    * Only frames, panels and buttons get texts here; the other elements are fetched by name with
    * no property set.
    */
   protected void setViewLocale () { // sets the translated texts of the view elements

    getView().getElement("frame").setProperty("title",translateString("View.frame.title","frame")).setProperty("size",translateString("View.frame.size","300,300"));
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","Frame")).setProperty("size",translateString("View.drawingFrame.size","300,300"));
    getView().getElement("drawingPanel");
    getView().getElement("particle");
    getView().getElement("arrow");
    getView().getElement("buttonsPanel");
    getView().getElement("startStopButton").setProperty("textOn", translateString("View.startStopButton.textOn","Play")).setProperty("textOff", translateString("View.startStopButton.textOff","Pause"));
    getView().getElement("resetButton").setProperty("text",translateString("View.resetButton.text","Reset"));
    getView().getElement("aField");
    getView().getElement("plottingFrame").setProperty("title",translateString("View.plottingFrame.title","Frame")).setProperty("size",translateString("View.plottingFrame.size","\"450,300\""));
    getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","Plot")).setProperty("titleX",translateString("View.plottingPanel.titleX","Time (sec)")).setProperty("titleY",translateString("View.plottingPanel.titleY","Position (m)"));
    getView().getElement("plot");
    getView().getElement("buttonsPanel2");
    getView().getElement("startStopButton2").setProperty("textOn", translateString("View.startStopButton2.textOn","Play")).setProperty("textOff", translateString("View.startStopButton2.textOff","Pause"));
    getView().getElement("resetButton2").setProperty("text",translateString("View.resetButton2.text","Reset"));
    getView().getElement("aField2");
    getView().getElement("drawingFrame2").setProperty("title",translateString("View.drawingFrame2.title","Frame")).setProperty("size",translateString("View.drawingFrame2.size","\"300,300\""));
    getView().getElement("drawingPanel3D");
    getView().getElement("particle3D");
    getView().getElement("segment3D");
    getView().getElement("buttonsPanel3");
    getView().getElement("startStopButton3").setProperty("textOn", translateString("View.startStopButton3.textOn","Play")).setProperty("textOff", translateString("View.startStopButton3.textOff","Pause"));
    getView().getElement("resetButton3").setProperty("text",translateString("View.resetButton3.text","Reset"));
    getView().getElement("aField3");
  }

}
