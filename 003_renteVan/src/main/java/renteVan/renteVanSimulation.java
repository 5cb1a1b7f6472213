/*
 * Builds the simulation driver for the renteVan_2 model: the constructor links model and
 * simulation both ways, creates the view, sets 25 frames per second with no autoplay, and resets.
 * Only mainFrame is listed as a window.
 */
package renteVan;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class renteVanSimulation extends Simulation {
	public renteVanSimulation (final renteVan_2 _model, final String _viewPath, final Frame _parent, final URL _codebase) {
    	setCodebase (_codebase);
		setModel (_model);
		_model._simulation = this;
		setView (_model._view = new renteVanView(this, _viewPath, _parent));
		setFPS (25);
		setAutoplay (false);
		reset (); // This loads the initial condition
	}
    public ArrayList getWindowsList () {
    	ArrayList _theList = new ArrayList();
    	_theList.add("mainFrame"); return _theList;
	}
}
