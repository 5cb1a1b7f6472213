// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A named element of a view and the object it shows. A property value is a number, true or
 * false, a quoted text, or else the name of a view variable (read again at each update) or a
 * plain text. A property is applied to the object when set, and again when its value changes.
 */
public class ControlElement {
  protected EjsControl control;
  protected Object object;
  private final Map<String, String> properties = new LinkedHashMap<>();
  private final Map<String, Object> applied = new HashMap<>();
  private boolean inParent = false;

  void create(EjsControl control) {
    this.control = control;
    object = createObject();
  }

  protected Object createObject() { return null; }
  public Object getObject() { return object; }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    applied.remove(property);
    refresh();
    return this;
  }

  protected Object value(String property) {
    String raw = properties.get(property);
    if (raw == null) return null;
    Object variable = control.values.get(raw);
    if (variable != null) return variable;
    if (raw.length() > 1 && raw.startsWith("\"") && raw.endsWith("\"")) return raw.substring(1, raw.length() - 1);
    if (raw.equals("true") || raw.equals("false")) return Boolean.valueOf(raw);
    try {
      return Double.valueOf(raw);
    } catch (NumberFormatException e) {
      return raw;
    }
  }

  protected String text(String property) {
    Object value = value(property);
    return value == null ? null : value.toString();
  }

  protected boolean flag(String property) { return Boolean.TRUE.equals(value(property)); }

  /** A user's change: a bound variable is written back, a constant is replaced. */
  protected void write(String property, double value) {
    String raw = properties.get(property);
    if (raw != null && control.values.containsKey(raw)) control.variableChanged(raw, value);
    else properties.put(property, Double.toString(value));
    applied.put(property, value);
  }

  protected void refresh() {
    for (String property : properties.keySet()) {
      Object value = value(property);
      if (!value.equals(applied.get(property))) {
        applied.put(property, value);
        apply(property.toLowerCase(), value);
      }
    }
    if (!inParent && properties.containsKey("parent")) {
      inParent = true;
      Object parent = control.getElement(properties.get("parent")).getObject();
      if (parent instanceof InteractivePanel) ((InteractivePanel) parent).addElement((InteractiveElement) object);
      else {
        String position = properties.get("position");
        if (position == null) ((Container) parent).add((Component) object);
        else ((Container) parent).add((Component) object, Character.toUpperCase(position.charAt(0)) + position.substring(1));
        ((Container) parent).validate();
      }
    }
  }

  /** Sets a property (its name in lower case) on the object. */
  protected void apply(String property, Object value) {
    if (!(object instanceof Component)) return;
    Component component = (Component) object;
    switch (property) {
      case "visible": component.setVisible(Boolean.TRUE.equals(value)); break;
      case "background": component.setBackground(color(value)); break;
      case "foreground": component.setForeground(color(value)); break;
      case "layout": ((Container) component).setLayout(layout(value.toString())); break;
      default:
    }
  }

  public void initialize() { }
  public void update() { refresh(); }

  public static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return Double.parseDouble(String.valueOf(value));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  protected static int[] ints(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  protected static Color color(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().toUpperCase()).get(null);
    } catch (ReflectiveOperationException e) {
      return Color.BLACK;
    }
  }

  /** "border", "grid:rows,columns,hgap,vgap", or else a flow. */
  protected static LayoutManager layout(String spec) {
    if (spec.startsWith("grid:")) {
      int[] grid = ints(spec.substring(5));
      return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
    }
    return spec.equals("border") ? new BorderLayout() : new FlowLayout();
  }
}
