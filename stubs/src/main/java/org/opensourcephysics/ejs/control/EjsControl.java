// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.ejs.Simulation;

/**
 * A view built of named elements. Element properties may name the view's variables, which the
 * view sets from its model; an element the user changes writes them back and fires the
 * listeners of that variable. Actions are "target.method()" calls on added targets, or the
 * view's own "apply(\"name\")" and "updateAfterModelAction()".
 */
public class EjsControl {
  private final Simulation simulation;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Creates an element of the named class. */
  public ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
      element.create(this);
      elements.put(name, element);
      return element;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(className, e);
    }
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public Component getVisual(String name) { return (Component) elements.get(name).getObject(); }

  public void setValue(String variable, double value) { values.put(variable, value); }
  public void setValue(String variable, boolean value) { values.put(variable, value); }
  public double getDouble(String variable) { return ControlElement.toDouble(values.get(variable)); }
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public URL getCodebase() { return userCodebase != null ? userCodebase : simulation.getCodebase(); }

  /** A user's change to a variable: kept, and handed to the listeners while updates reach the simulation. */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(variable, List.of())) invokeAction(action);
  }

  public void invokeAction(String action) {
    if (action == null) return;
    String call = action.substring(0, action.indexOf('(')).trim();
    int dot = call.indexOf('.');
    if (call.equals("apply")) read(action.substring(action.indexOf('"') + 1, action.lastIndexOf('"')));
    else if (call.equals("updateAfterModelAction")) simulation.update();
    else if (dot > 0) {
      Object target = targets.get(call.substring(0, dot));
      try {
        target.getClass().getMethod(call.substring(dot + 1)).invoke(target);
      } catch (InvocationTargetException e) {
        throw new RuntimeException(action, e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException(action, e);
      }
    }
  }

  /** Fills the view's variables from the model; the view's own code does it. */
  public void propagateValues() { }
  /** Copies a variable from the view to the model; the view's own code does it. */
  public void read(String variable) { }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }
  public void reset() { initialize(); }
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  // This view has no message area: messages go to the console.
  public void print(String message) { System.out.print(message); }
  public void println(String message) { System.out.println(message); }
  public void println() { System.out.println(); }
  public void clearMessages() { }
}
