// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control.displayejs;

import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

/** An image, found by the resource loader, in a drawing panel. */
public class ControlImage extends ControlParticle {
  protected InteractiveElement newElement() { return new InteractiveImage(); }

  protected void apply(String property, Object value) {
    if (!property.equals("image")) {
      super.apply(property, value);
      return;
    }
    URL url = ResourceLoader.getResource(value.toString(), control.getCodebase());
    if (url == null) System.err.println("Image not found: " + value);
    ((InteractiveImage) object).image = url == null ? null : new ImageIcon(url).getImage();
  }
}
