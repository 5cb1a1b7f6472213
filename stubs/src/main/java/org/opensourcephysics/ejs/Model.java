// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs;

/** A simulation's model: its state, and how it is reset, stepped and brought up to date. */
public interface Model {
  View getView();
  Simulation getSimulation();
  void reset();
  void initialize();
  void step();
  void update();
  void _freeMemory();
}
