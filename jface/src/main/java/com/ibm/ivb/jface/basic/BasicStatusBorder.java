package com.ibm.ivb.jface.basic;

import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * A one-pixel raised or sunken frame around a field of the status line, with two pixels of room
 * inside at the sides.
 */
public class BasicStatusBorder extends AbstractBorder implements UIResource
{

public BasicStatusBorder(boolean raised)
{
  this.raised = raised;
}

public Insets getBorderInsets(Component c)
{
  // One pixel for the line at top and bottom; at the sides, one for the line plus two of room.
  return new Insets(1, 3, 1, 3);
}

public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
{
  // The colours come from the component's background at paint time, so they follow changes to it.
  Color light = ColorUtil.getBrighterColor(c.getBackground(), 1);
  Color dark = ColorUtil.getDarkerColor(c.getBackground(), 1);
  g.translate(x, y);
  // Raised lights the top and left edges, sunken the bottom and right ones.
  g.setColor(raised ? light : dark);
  g.drawLine(0, 0, width-1, 0);
  // The left line stops one row early and the right line starts one row down. The bottom-left and
  // top-right corners therefore belong to the bottom and top lines. Example: at height 20 the left
  // line covers rows 0 to 18, and row 19 is the bottom line.
  g.drawLine(0, 0, 0, height-2);
  g.setColor(raised ? dark : light);
  g.drawLine(0, height-1, width-1, height-1);
  g.drawLine(width-1, 1, width-1, height-1);
  // Translating back leaves the Graphics as it was received.
  g.translate(-x, -y);
}

private boolean raised;

}
