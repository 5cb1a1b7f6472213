// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds a resource by name under each search path and then as it is: as a file, under a code base, on the class path. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static URL getResource(String name, URL codebase) {
    List<String> paths = new ArrayList<>();
    for (String folder : searchPaths) paths.add(folder + "/" + name);
    paths.add(name);
    for (String path : paths) {
      try {
        if (new File(path).isFile()) return new File(path).toURI().toURL();
        if (codebase != null) {
          URL url = new URL(codebase, path);
          try (InputStream in = url.openStream()) { return url; } catch (IOException notThere) { }
        }
      } catch (IOException e) { }
      URL url = ResourceLoader.class.getClassLoader().getResource(path);
      if (url != null) return url;
    }
    return null;
  }
}
