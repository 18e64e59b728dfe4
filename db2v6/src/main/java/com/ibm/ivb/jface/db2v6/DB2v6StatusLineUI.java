package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicStatusLineUI;
import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;

public class DB2v6StatusLineUI extends BasicStatusLineUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Factory method to create a UI delegate for the given component.
 *  @param c the component to create the UI for
 *  @return a UI delegate for the rendering the given component
 */
public static ComponentUI createUI( JComponent c )
{
  return new DB2v6StatusLineUI();
}

public void installUI(JComponent c)
{
  super.installUI(c);

  // The one-pixel top inset leaves room for the line drawn in paint.
  c.setBorder(new EmptyBorder(1, 0, 0, 0));

  c.setOpaque(true);
  c.setBackground(DB2v6LookAndFeel.getCommonBackground());
}

/**
 *  Paints the specified component and draws a darker line
 * along its top edge.
 *  @param g the graphics context
 *  @param c the StatusLine being painted
 *
 */
 public void paint(Graphics g, JComponent c)
 {
  // The line is drawn after the superclass paints, so the fill cannot cover it.
  super.paint(g,c);
  g.setColor( com.ibm.ivb.jface.util.ColorUtil.getDarkerColor(c.getBackground(),2));
  // Row 0 is drawn two steps darker than the component background.
  g.drawLine(0, 0, c.getSize().width - 1, 0);
 }

}
