// Stand-in for the EJS external applications (a numerical package is a host program that is not here):
// it holds none, so resetting and quitting them has nothing to do.
package org.colos.ejs.external;

/** The external applications of one client. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(ExternalClient client) { }
  public void reset() { }
  public void resetIC() { }
  public void quit() { }
}
