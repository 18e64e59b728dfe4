package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * A two-pixel raised frame for popup menus: the outer ring shades into the darkest line at the
 * bottom and right, the inner ring is lit at the top and left.
 */
public class PopupMenuBorder extends AbstractBorder implements UIResource
{

/**
 * Constructor
 */
public PopupMenuBorder()
{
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
  return new Insets(2, 2, 2, 2);
}

/**
 * Reports if the border is opaque
 */
public boolean isBorderOpaque()
{
  // True is accurate because the two rings paint every pixel of the two-pixel inset.
  return true;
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
  // All four shades come from the popup's own background.
  Color bg = c.getBackground();
  g.translate(x, y);

///////////////////////////////////////////////////////////////////////////////
//  Outer ring: background top and left, darkest bottom and right
///////////////////////////////////////////////////////////////////////////////
  g.setColor(bg);
  // The outer top and left use the plain background, so those edges merge with the popup.
  g.drawLine(0, 0, width-1, 0);
  g.drawLine(0, 0, 0, height-2);
  g.setColor(ColorUtil.getDarkerColor(bg, 3));
  g.drawLine(0, height-1, width-1, height-1);
  // The right line starts at y=0, so it overdraws the top-right corner in the darkest shade.
  g.drawLine(width-1, 0, width-1, height-1);

///////////////////////////////////////////////////////////////////////////////
//  Inner ring: lit top and left, shaded bottom and right
///////////////////////////////////////////////////////////////////////////////
  g.setColor(ColorUtil.getBrighterColor(bg, 2));
  g.drawLine(1, 1, width-2, 1);
  // Stops at height-3, leaving pixel (1, height-2) to the shaded inner bottom.
  g.drawLine(1, 1, 1, height-3);
  g.setColor(ColorUtil.getDarkerColor(bg, 1));
  g.drawLine(1, height-2, width-2, height-2);
  // The shaded right line overdraws the right end of the lit top. With width 10 it takes pixel
  // (8,1).
  g.drawLine(width-2, 1, width-2, height-2);

  g.translate(-x, -y);
}

}
