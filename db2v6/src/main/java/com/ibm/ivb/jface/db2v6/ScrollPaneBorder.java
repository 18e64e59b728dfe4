package com.ibm.ivb.jface.db2v6;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * A one-pixel flat frame in the pane keyline colour of the look and feel.
 */
public class ScrollPaneBorder extends AbstractBorder implements UIResource
{

/**
 * Constructor
 */
public ScrollPaneBorder()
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
  return new Insets(1, 1, 1, 1);
}

/**
 * Reports if the border is opaque
 */
public boolean isBorderOpaque()
{
  // True is accurate because drawRect covers every pixel of the one-pixel inset.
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
  // The colour is fetched on each paint from the static keyline field. This matters because one
  // instance is shared by two defaults keys.
  g.setColor(DB2v6LookAndFeel.getKeylinePane());
  // drawRect with width-1 and height-1 outlines exactly width by height pixels; width 100 covers x
  // through x+99.
  g.drawRect(x, y, width-1, height-1);
}

}
