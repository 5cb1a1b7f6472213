// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.numerics;

/** Advances an ODE's state in place by fixed fourth-order Runge-Kutta steps. */
public class RK4 {
  private final ODE ode;
  private double stepSize = 0.1;

  public RK4(ODE ode) { this.ode = ode; }
  public void initialize(double stepSize) { this.stepSize = stepSize; }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double step() {
    double[] state = ode.getState();
    int n = state.length;
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n];
    ode.getRate(state, k1);
    ode.getRate(shifted(state, k1, stepSize / 2), k2);
    ode.getRate(shifted(state, k2, stepSize / 2), k3);
    ode.getRate(shifted(state, k3, stepSize), k4);
    for (int i = 0; i < n; i++) state[i] += stepSize * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
    return stepSize;
  }

  private static double[] shifted(double[] state, double[] rate, double h) {
    double[] point = new double[state.length];
    for (int i = 0; i < state.length; i++) point[i] = state[i] + h * rate[i];
    return point;
  }
}
