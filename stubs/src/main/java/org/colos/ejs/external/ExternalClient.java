// Stand-in for the EJS external applications (a numerical package is a host program that is not here).
package org.colos.ejs.external;

/** A model that can be served by external applications. */
public interface ExternalClient {
}
