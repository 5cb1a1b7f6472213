// Stand-in for the EJS external applications (a numerical package is a host program that is not here).
package org.colos.ejs.external;

/** An external application a model can exchange values with. */
public interface ExternalApp {
}
