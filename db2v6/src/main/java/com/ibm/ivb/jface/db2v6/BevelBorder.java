package com.ibm.ivb.jface.db2v6;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class BevelBorder extends AbstractBorder implements UIResource
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Constructor
 */
public BevelBorder(boolean raised)
{
  this.raised = raised;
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
  // This matches the one-pixel line drawn on each side in paintBorder.
  return new Insets(1, 1, 1, 1);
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
  Color bg = c.getBackground();
  // Raised borders light the top and left edges and shade the bottom and right, and sunken borders
  // swap the two shades.
  g.setColor(raised ? bg.brighter() : bg.darker());
  // Drawing happens in border-local coordinates, so the translate is undone at the end to leave
  // the caller's graphics as it was.
  g.translate(x, y);
  g.drawLine(0, 0, width-1, 0);
  // The left edge stops at height-2 because the bottom row belongs to the second colour.
  g.drawLine(0, 0, 0, height-2);
  g.setColor(raised ? bg.darker() : bg.brighter());
  g.drawLine(0, height-1, width-1, height-1);
  // The right edge starts at 1 because the top row was already drawn in the first colour.
  g.drawLine(width-1, 1, width-1, height-1);
  g.translate(-x, -y);
}


///////////////////////////////////////////////////////////////////////////////
//
//
//  Variables
//
//
///////////////////////////////////////////////////////////////////////////////

private boolean raised = true;

}
