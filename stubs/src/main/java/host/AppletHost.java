// Stand-in for a browser's applet host (none is served here): runs the applet class named on the
// command line in a Frame. Arguments after the class name are the applet's parameters, as name=value.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();

  public static void main(String[] args) throws ReflectiveOperationException {
    open(args);
  }

  /** Shows the applet in a Frame, then runs its init() and start(); closing the Frame stops, destroys and exits. */
  public static Frame open(String[] args) throws ReflectiveOperationException {
    AppletHost host = new AppletHost();
    for (int i = 1; i < args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      if (parameter.length == 2) host.parameters.put(parameter[0], parameter[1]);
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(host);
    Frame frame = new Frame(args[0]);
    frame.add(applet);
    frame.setSize(Integer.parseInt(host.parameters.getOrDefault("width", "400")), Integer.parseInt(host.parameters.getOrDefault("height", "400")));
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
    frame.toFront();
    return frame;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }
  /** The working folder. */
  public URL getCodeBase() {
    try {
      return new File(".").getCanonicalFile().toURI().toURL();
    } catch (java.io.IOException e) {
      return null;
    }
  }
  public String getParameter(String name) { return parameters.get(name); }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { }
}
