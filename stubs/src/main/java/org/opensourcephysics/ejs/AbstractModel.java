// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs;

import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;

/** A model that runs through its Simulation, with the external applications it talks to. */
public abstract class AbstractModel implements Model, ExternalClient {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;
  protected ExternalAppsHandler _external = new ExternalAppsHandler(this);

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { _external.reset(); getSimulation().reset(); }
  public void _initialize() { _external.reset(); getSimulation().initialize(); }
  public void _onExit() { getSimulation().onExit(); _external.quit(); }
}
