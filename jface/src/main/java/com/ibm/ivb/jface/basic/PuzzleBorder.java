package com.ibm.ivb.jface.basic;

import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * The border of a tool bar: a raised frame whose leading edge (left, or top when vertical) bends
 * into a raised grip bendWidth pixels wide, by which the piece is told apart from its neighbours.
 */
public class PuzzleBorder extends AbstractBorder implements UIResource
{

public PuzzleBorder(boolean vertical)
{
  this.vertical = vertical;
}

public void setBendWidth(int bendWidth)
{
  // Only stored; the insets and painting read it on their next call.
  this.bendWidth = bendWidth;
}

public Insets getBorderInsets(Component c)
{
  // With the default bendWidth 2 the lead is 6: a 1-pixel frame, a 1-pixel gap, the 2-pixel grip
  // and 2 pixels before the content.
  int lead = bendWidth + 4;
  return vertical ? new Insets(lead, 2, 2, 2) : new Insets(2, lead, 2, 2);
}

public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
{
  Color light = ColorUtil.getBrighterColor(c.getBackground(), 1);
  Color dark = ColorUtil.getDarkerColor(c.getBackground(), 1);
  paintRaised(g, light, dark, x, y, width, height);
  // The grip runs across the leading edge, two pixels in from the frame.
  if (vertical)
  {
    paintRaised(g, light, dark, x + 3, y + 2, width - 6, bendWidth);
  }
  else
  {
    paintRaised(g, light, dark, x + 2, y + 3, bendWidth, height - 6);
  }
}

// Draws a one-pixel raised frame.
private void paintRaised(Graphics g, Color light, Color dark, int x, int y, int width, int height)
{
  g.setColor(light);
  // Light on top and left, dark on bottom and right, so the frame looks raised.
  g.drawLine(x, y, x + width - 1, y);
  g.drawLine(x, y, x, y + height - 1);
  g.setColor(dark);
  // The dark lines start one pixel in, so the bottom-left and top-right corners stay light.
  g.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
  g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 1);
}

private boolean vertical;
private int bendWidth = 2;

}
