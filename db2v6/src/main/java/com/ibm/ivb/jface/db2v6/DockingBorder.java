package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * An etched groove along both long sides of a docking area: top and bottom of a horizontal one,
 * left and right of a vertical one.
 */
public class DockingBorder extends AbstractBorder implements UIResource
{

/**
 * Constructor
 */
public DockingBorder(boolean vertical)
{
  // Selects which pair of sides carries the grooves; the other two sides have zero inset and are
  // never painted.
  this.vertical = vertical;
}


///////////////////////////////////////////////////////////////////////////////
//  AbstractBorder methods
///////////////////////////////////////////////////////////////////////////////

/**
 *  Returns the insets of the border.
 *  @param c the component for which this border insets value applies
 */
public Insets getBorderInsets(Component c)
{
  // Each groove is a dark line and a light line.
  return vertical ? new Insets(0, 2, 0, 2) : new Insets(2, 0, 2, 0);
}

/**
 * Reports if the border is opaque
 */
public boolean isBorderOpaque()
{
  // Only the two grooved sides are painted, so the border cannot claim to fill its area.
  return false;
}

/**
 *  Paints the border for the specified component
 *     with the specified position and size.
 *  @param c the component for which this border is being painted
 *  @param g the paint graphics
 *  @param x the x position of the painted border
 *  @param y the y position of the painted border
 *  @param width the width of the painted border
 *  @param height the height of the painted border
 */
public void paintBorder(Component c, Graphics g,
                        int x, int y, int width, int height)
{
  // Unlike the bevel scroll-pane border, these shades come from the component's own background.
  Color dark = ColorUtil.getDarkerColor(c.getBackground(), 1);
  Color light = ColorUtil.getBrighterColor(c.getBackground(), 1);
  g.translate(x, y);
  if (vertical)
  {
    g.setColor(dark);
    // Left groove: dark at x=0, light at x=1. Right groove: dark at width-2, light at width-1.
    // With width 20 those are x=18 and x=19.
    g.drawLine(0, 0, 0, height-1);
    g.drawLine(width-2, 0, width-2, height-1);
    g.setColor(light);
    g.drawLine(1, 0, 1, height-1);
    g.drawLine(width-1, 0, width-1, height-1);
  }
  else
  {
    g.setColor(dark);
    g.drawLine(0, 0, width-1, 0);
    // Bottom groove: dark at height-2, light at height-1, mirroring the top groove at rows 0 and
    // 1.
    g.drawLine(0, height-2, width-1, height-2);
    g.setColor(light);
    g.drawLine(0, 1, width-1, 1);
    g.drawLine(0, height-1, width-1, height-1);
  }
  // Restores the caller's origin.
  g.translate(-x, -y);
}


///////////////////////////////////////////////////////////////////////////////
//
//
//  Variables
//
//
///////////////////////////////////////////////////////////////////////////////

private boolean vertical;

}
