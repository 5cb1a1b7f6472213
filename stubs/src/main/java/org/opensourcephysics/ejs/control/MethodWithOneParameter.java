// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control;

/** A method that a caller hands in, to be run with a number and an object. */
public interface MethodWithOneParameter {
  void invoke(int type, Object target);
}
