package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * A two-pixel sunken frame whose colours come from the panel background rather than from the
 * component's own colour.
 */
public class BevelScrollPaneBorder extends AbstractBorder implements UIResource
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Constructor
 */
public BevelScrollPaneBorder()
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
  // This matches the two rings, one outer and one inner, drawn in paintBorder.
  return new Insets(2, 2, 2, 2);
}

/**
 * Reports if the border is opqaque
 */
public boolean isBorderOpaque()
{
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
  // The panel background is used so the frame matches the surrounding panels whatever the
  // component's colour is.
  Color bg = (Color) UIManager.get("Panel.background");
///////////////////////////////////////////////////////////////////////////////
//  Derive the darker and brighter shades from the panel background
///////////////////////////////////////////////////////////////////////////////
  Color darkColor1 = ColorUtil.getDarkerColor(bg, 1);
  // The darkest of the three shades, used for the inner top and left line.
  Color darkColor3 = ColorUtil.getDarkerColor(bg, 3);
  Color lightColor2 = ColorUtil.getBrighterColor(bg, 2);

  // All lines below are drawn relative to (0,0), and the translate is undone at the end.
  g.translate(x, y);

///////////////////////////////////////////////////////////////////////////////
//  Draw top and left
///////////////////////////////////////////////////////////////////////////////
  g.setColor(darkColor1);
  g.drawLine(0, 0, width-1, 0);
  g.drawLine(0, 0, 0, height-2);

///////////////////////////////////////////////////////////////////////////////
//  Draw bottom and right
///////////////////////////////////////////////////////////////////////////////
  g.setColor(lightColor2);
  g.drawLine(0, height-1, width-1, height-1);
  g.drawLine(width-1, 1, width-1, height-1);

///////////////////////////////////////////////////////////////////////////////
//  Draw the inner part; bottom and right the same as the background of the Panel
///////////////////////////////////////////////////////////////////////////////
  g.setColor(darkColor3);
  // Inner lines are inset by one pixel, so the outer and inner rings never overlap; with width 10
  // the inner top line runs from x=1 to x=8.
  g.drawLine(1, 1, width-2, 1);
  g.drawLine(1, 1, 1, height-3);

  // The inner bottom and right lines use the plain background, so those sides fade into the panel.
  g.setColor(bg);
  g.drawLine(1, height-2, width-2, height-2);
  g.drawLine(width-2, 2, width-2, height-2);

  g.translate(-x, -y);
}

}
