// Stand-in for the OSP/EJS runtime, which no registry serves; written from this project's callers.
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and its view: a timer at the frame rate steps the model stepsPerDisplay times and
 * then updates the view. The model's public variables can be saved, read and set by name.
 */
public abstract class Simulation {
  private Model model;
  private View view;
  private URL codebase;
  private int stepsPerDisplay = 1;
  private boolean updateView = true;
  private boolean autoplay = false;
  private Component parentComponent;
  private final ArrayList<Window> descriptionPages = new ArrayList<>();
  private final Timer timer = new Timer(100, e -> runDisplayStep());

  /** The runtime ships in this stand-in, so nothing is loaded from the library's root. */
  public static void setPathToLibrary(String path) { }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public URL getCodebase() { return codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }
  public View getView() { return view; }
  /** Sets the translated texts of the view's elements. */
  protected void setViewLocale() { }
  public void setFPS(int fps) { setDelay(1000 / fps); }
  public void setDelay(int delay) { timer.setDelay(delay); }
  public int getDelay() { return timer.getDelay(); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setUpdateView(boolean update) { updateView = update; }
  public void setAutoplay(boolean play) { autoplay = play; }
  /** The command line holds nothing for the runtime; a model reads its own arguments. */
  public void processArguments(String[] args) { }
  public ArrayList getWindowsList() { return new ArrayList(); }
  /** No translations ship, so every text is its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** Shows the page, found through the resource search paths, in a window of that title. */
  public void addDescriptionPage(String title, String page) {
    URL url = ResourceLoader.getResource(page, codebase);
    if (url == null) {
      System.err.println("Description page not found: " + page);
      return;
    }
    try {
      JEditorPane text = new JEditorPane(url);
      text.setEditable(false);
      JFrame window = new JFrame(title);
      window.add(new JScrollPane(text));
      window.setBounds(459, 320, 450, 300);
      window.setVisible(true);
      descriptionPages.add(window);
    } catch (IOException e) {
      System.err.println("Description page not read: " + e);
    }
  }

  // The run

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  private void runDisplayStep() {
    if (!timer.isRunning()) return;
    for (int i = 0; i < stepsPerDisplay; i++) {
      model.step();
      model.update();
    }
    if (updateView) view.update();
  }

  public void step() {
    model.step();
    update();
  }

  public void update() {
    model.update();
    view.update();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    if (autoplay) play();
    view.update();
  }

  /** Stops the run, closes the view's windows and lets the model free its memory. */
  public void onExit() {
    pause();
    for (Object name : getWindowsList()) {
      Object window = view.getElement((String) name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
    for (Window page : descriptionPages) page.dispose();
    model._freeMemory();
  }

  // For an applet

  public void setParentComponent(Component component) { parentComponent = component; }
  public void setParentComponent(String elementName) {
    parentComponent = (Component) view.getElement(elementName).getObject();
  }
  public Component getParentComponent() { return parentComponent; }
  /** The windows the applet did not capture stay windows of their own: nothing more to set up. */
  public void initEmersion() { }

  // The model's public variables

  private Field variable(String name) throws NoSuchFieldException {
    return model.getClass().getField(name.trim());
  }

  /** The names of the model's public variables: its numbers, flags and texts. */
  private ArrayList<String> stateNames() {
    ArrayList<String> names = new ArrayList<>();
    for (Field field : model.getClass().getFields()) {
      Class<?> type = field.getType();
      if (!Modifier.isStatic(field.getModifiers()) && (type.isPrimitive() || type == String.class)) names.add(field.getName());
    }
    return names;
  }

  public String getVariable(String name) {
    try {
      return String.valueOf(variable(name).get(model));
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  private void setVariable(String name, String value) throws ReflectiveOperationException {
    Field field = variable(name);
    Class<?> type = field.getType();
    value = value.trim();
    if (type == double.class) field.setDouble(model, Double.parseDouble(value));
    else if (type == int.class) field.setInt(model, Integer.parseInt(value));
    else if (type == boolean.class) field.setBoolean(model, Boolean.parseBoolean(value));
    else field.set(model, value);
  }

  public boolean setVariables(String names, String values, String title) {
    String[] name = names.split(","), value = values.split(",");
    try {
      for (int i = 0; i < name.length; i++) setVariable(name[i], value[i]);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return false;
    }
    update();
    return true;
  }

  /** Asks for the model's variables, as name=value pairs, in a dialog with this title. */
  public boolean setVariables(String title) {
    StringBuilder pairs = new StringBuilder();
    for (String name : stateNames()) pairs.append(pairs.length() > 0 ? ", " : "").append(name).append('=').append(getVariable(name));
    Object answer = JOptionPane.showInputDialog(parentComponent, "name=value, ...", title, JOptionPane.QUESTION_MESSAGE, null, null, pairs.toString());
    if (answer == null) return false;
    StringBuilder names = new StringBuilder(), values = new StringBuilder();
    for (String pair : answer.toString().split(",")) {
      String[] nameAndValue = pair.split("=", 2);
      if (nameAndValue.length < 2) return false;
      names.append(',').append(nameAndValue[0]);
      values.append(',').append(nameAndValue[1]);
    }
    return setVariables(names.substring(1), values.substring(1), title);
  }

  public boolean saveState(String fileName) { return saveVariables(fileName, stateNames()); }
  public boolean readState(String fileName) { return readVariables(fileName, null, stateNames()); }
  public boolean saveVariables(String fileName, String names) {
    return saveVariables(fileName, new ArrayList<>(Arrays.asList(names.split(","))));
  }
  public boolean readVariables(String fileName, URL codebase, String names) {
    return readVariables(fileName, codebase, new ArrayList<>(Arrays.asList(names.split(","))));
  }

  public boolean saveVariables(String fileName, ArrayList names) {
    Properties saved = new Properties();
    for (Object name : names) {
      String value = getVariable(name.toString());
      if (value == null) return false;
      saved.setProperty(name.toString().trim(), value);
    }
    try (Writer out = new FileWriter(fileName)) {
      saved.store(out, null);
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public boolean readVariables(String fileName, URL codebase, ArrayList names) {
    Properties saved = new Properties();
    try (InputStream in = codebase == null ? new FileInputStream(fileName) : new URL(codebase, fileName).openStream()) {
      saved.load(in);
      for (Object name : names) {
        String value = saved.getProperty(name.toString().trim());
        if (value != null) setVariable(name.toString(), value);
      }
    } catch (IOException | ReflectiveOperationException | RuntimeException e) {
      return false;
    }
    update();
    return true;
  }

  public boolean saveText(String fileName, String text) {
    try {
      Files.writeString(Path.of(fileName), text);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
  public boolean saveText(String fileName, StringBuffer text) { return saveText(fileName, text.toString()); }
  public String readText(String fileName) {
    try {
      return Files.readString(Path.of(fileName));
    } catch (IOException e) {
      return null;
    }
  }

  /** Saves what the named element of the view shows, in the format of the file's extension. */
  public boolean saveImage(String elementName, String fileName) {
    Component component = (Component) view.getElement(elementName).getObject();
    if (component instanceof RootPaneContainer) component = ((RootPaneContainer) component).getContentPane();
    if (component.getWidth() <= 0 || component.getHeight() <= 0) return false;
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    component.printAll(image.getGraphics());
    try {
      return ImageIO.write(image, fileName.substring(fileName.lastIndexOf('.') + 1), new File(fileName));
    } catch (IOException e) {
      return false;
    }
  }

  // The EJS editor, a host program that is not here: these have no one to talk to.

  public void ejsPopup(String expression) { }
  public void ejsEval(String expression) { }
  public void ejsCommand(String[] args) { }
  public void ejsCommand(String variableName, String[] args) { }
}
