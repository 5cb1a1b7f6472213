// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations: its state array and the rates of that state. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
