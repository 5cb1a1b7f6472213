package bfield;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The magnetic field, in the plane of the screen, of long straight currents that cross it: one
 * wire at the centre, or the cross-section of a coil, whose top row of turns carries the current
 * one way and whose bottom row carries it back. Update computes the field and draws it as vectors
 * and/or field lines; Clear wipes it.
 */
public class BField extends Applet {
  static final double MU0 = 4e-7 * Math.PI;
  static final double CURRENT = 1.0;          // A
  static final double HALF_SIZE = 0.1;        // m, half the width of the area shown
  static final int TURNS = 8;
  static final double COIL_HALF_LENGTH = 0.06, COIL_RADIUS = 0.03; // m
  static final int GRID = 15;

  /** +1: current out of the screen, -1: into it (for the coil, in its top row). */
  int direction = 1;
  boolean coil = false, vectors = true, lines = false;
  /** The field as Update computed it: vectors {x, y, bx, by}, and field lines as lists of {x, y}. */
  final List<double[]> fieldVectors = new ArrayList<>();
  final List<List<double[]>> fieldLines = new ArrayList<>();

  final Button inBtn = new Button("In"), outBtn = new Button("Out"), clearBtn = new Button("Clear"), updateBtn = new Button("Update");
  final Checkbox coilCkBox = new Checkbox("Coil", false), fieldVecCkBox = new Checkbox("Field vectors", true), lineCkBox = new Checkbox("Field lines", false);
  final Canvas area = new Canvas() {
    public void paint(Graphics g) { drawArea(g); }
  };

  public void init() {
    setLayout(new BorderLayout());
    inBtn.addActionListener(new InBtnListener(this));
    outBtn.addActionListener(new OutBtnListener(this));
    clearBtn.addActionListener(new ClearBtnListener(this));
    updateBtn.addActionListener(new UpdateBtnListener(this));
    coilCkBox.addItemListener(new CoilCkBoxListener(this));
    fieldVecCkBox.addItemListener(new FieldVecCkBoxListener(this));
    lineCkBox.addItemListener(new LineCkBoxListener(this));
    Panel controls = new Panel();
    controls.add(inBtn);
    controls.add(outBtn);
    controls.add(coilCkBox);
    controls.add(fieldVecCkBox);
    controls.add(lineCkBox);
    controls.add(updateBtn);
    controls.add(clearBtn);
    area.setBackground(Color.WHITE);
    add(area, BorderLayout.CENTER);
    add(controls, BorderLayout.SOUTH);
  }

  void inBtn_actionPerformed(ActionEvent ae) { direction = -1; area.repaint(); }
  void outBtn_actionPerformed(ActionEvent ae) { direction = 1; area.repaint(); }
  void coilCkBox_itemStateChanged(ItemEvent ie) { coil = ie.getStateChange() == ItemEvent.SELECTED; area.repaint(); }
  void fieldVecCkBox_itemStateChanged(ItemEvent ie) { vectors = ie.getStateChange() == ItemEvent.SELECTED; }
  void lineCkBox_itemStateChanged(ItemEvent ie) { lines = ie.getStateChange() == ItemEvent.SELECTED; }

  void clearBtn_actionPerformed(ActionEvent ae) {
    fieldVectors.clear();
    fieldLines.clear();
    area.repaint();
  }

  void updateBtn_actionPerformed(ActionEvent ae) {
    fieldVectors.clear();
    fieldLines.clear();
    double spacing = 2 * HALF_SIZE / GRID;
    for (int i = 0; i < GRID && vectors; i++) {
      for (int j = 0; j < GRID; j++) {
        double x = -HALF_SIZE + (i + 0.5) * spacing, y = -HALF_SIZE + (j + 0.5) * spacing;
        double[] b = field(x, y);
        if (Double.isFinite(b[0] + b[1])) fieldVectors.add(new double[] {x, y, b[0], b[1]});
      }
    }
    for (int k = -7; k <= 7 && lines; k++) {
      if (k == 0 && !coil) continue;
      List<double[]> line = fieldLine(0, k * HALF_SIZE / 8, 1);
      double[] end = line.get(line.size() - 1);
      if (Math.abs(end[0]) > HALF_SIZE || Math.abs(end[1]) > HALF_SIZE) {
        List<double[]> back = fieldLine(0, k * HALF_SIZE / 8, -1);
        Collections.reverse(back);
        line.addAll(0, back);
      }
      fieldLines.add(line);
    }
    area.repaint();
  }

  /** The wires: {x, y, current}, the current positive out of the screen. */
  double[][] wires() {
    if (!coil) return new double[][] {{0, 0, direction * CURRENT}};
    double[][] wires = new double[2 * TURNS][];
    for (int i = 0; i < TURNS; i++) {
      double x = -COIL_HALF_LENGTH + 2 * COIL_HALF_LENGTH * i / (TURNS - 1);
      wires[2 * i] = new double[] {x, COIL_RADIUS, direction * CURRENT};
      wires[2 * i + 1] = new double[] {x, -COIL_RADIUS, -direction * CURRENT};
    }
    return wires;
  }

  /** B at (x, y): the sum of each wire's mu0 I / (2 pi r), at right angles to the radius, anticlockwise for current out of the screen. */
  double[] field(double x, double y) {
    double bx = 0, by = 0;
    for (double[] wire : wires()) {
      double rx = x - wire[0], ry = y - wire[1];
      double perRadius = MU0 * wire[2] / (2 * Math.PI * (rx * rx + ry * ry));
      bx -= perRadius * ry;
      by += perRadius * rx;
    }
    return new double[] {bx, by};
  }

  /** The field line through (x, y), followed along B (sense 1) or against it (-1) until it closes or leaves the area. */
  List<double[]> fieldLine(double x, double y, int sense) {
    List<double[]> line = new ArrayList<>();
    double step = HALF_SIZE / 200, x0 = x, y0 = y;
    line.add(new double[] {x, y});
    for (int i = 0; i < 5000; i++) {
      double[] b = field(x, y);
      double size = Math.hypot(b[0], b[1]);
      double[] mid = field(x + sense * step / 2 * b[0] / size, y + sense * step / 2 * b[1] / size);
      size = Math.hypot(mid[0], mid[1]);
      x += sense * step * mid[0] / size;
      y += sense * step * mid[1] / size;
      line.add(new double[] {x, y});
      if (Math.abs(x) > HALF_SIZE || Math.abs(y) > HALF_SIZE || (i > 10 && Math.hypot(x - x0, y - y0) < step)) break;
    }
    return line;
  }

  private void drawArea(Graphics g) {
    int width = area.getWidth(), height = area.getHeight();
    double scale = Math.min(width, height) / (2 * HALF_SIZE);
    double spacing = 2 * HALF_SIZE / GRID, reference = MU0 * CURRENT / (2 * Math.PI * spacing);
    g.setColor(Color.BLUE);
    for (double[] v : fieldVectors) {
      double size = Math.hypot(v[2], v[3]);
      double length = 0.9 * spacing * scale * Math.min(1, size / reference);
      int x = (int) (width / 2 + v[0] * scale), y = (int) (height / 2 - v[1] * scale);
      double ux = v[2] / size, uy = -v[3] / size;
      int tipX = (int) (x + length * ux), tipY = (int) (y + length * uy);
      g.drawLine(x, y, tipX, tipY);
      g.drawLine(tipX, tipY, (int) (tipX - 4 * ux - 3 * uy), (int) (tipY - 4 * uy + 3 * ux));
      g.drawLine(tipX, tipY, (int) (tipX - 4 * ux + 3 * uy), (int) (tipY - 4 * uy - 3 * ux));
    }
    g.setColor(Color.DARK_GRAY);
    for (List<double[]> line : fieldLines) {
      for (int i = 1; i < line.size(); i++) {
        g.drawLine((int) (width / 2 + line.get(i - 1)[0] * scale), (int) (height / 2 - line.get(i - 1)[1] * scale), (int) (width / 2 + line.get(i)[0] * scale), (int) (height / 2 - line.get(i)[1] * scale));
      }
    }
    for (double[] wire : wires()) {
      int x = (int) (width / 2 + wire[0] * scale), y = (int) (height / 2 - wire[1] * scale);
      g.setColor(Color.WHITE);
      g.fillOval(x - 7, y - 7, 14, 14);
      g.setColor(Color.RED);
      g.drawOval(x - 7, y - 7, 14, 14);
      if (wire[2] > 0) g.fillOval(x - 2, y - 2, 5, 5);
      else {
        g.drawLine(x - 5, y - 5, x + 5, y + 5);
        g.drawLine(x - 5, y + 5, x + 5, y - 5);
      }
    }
  }
}
