package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicMinorWorkbookUI;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;

public class DB2v6MinorWorkbookUI extends BasicMinorWorkbookUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Factory method to create a UI delegate for the given component.
 *  @param c the component to create the UI for
 *  @return a UI delegate for the rendering the given component
 */
public static ComponentUI createUI( JComponent c )
{
  return new DB2v6MinorWorkbookUI();
}

/**
 *  Called to install the default properties of this
 *     component.
 *  @param c the component whose default properties
 *     this method installs.
 */
public void installUI(JComponent c) 
{
  super.installUI(c);
  // The tab panel is made opaque so that the background colour set on the next line is actually
  // painted.
  super.tabPanel.setOpaque(true);
  super.tabPanel.setBackground(DB2v6LookAndFeel.getForwardColor());
}

/**
 *  Called to remove the this UI delegate's default
 *     properties from the specified component.
 *  @param c the component whose UI delegate is
 *     being removed.
 */
public void uninstallUI(JComponent c)
{
  super.uninstallUI(c);
}

/**
 * A selected tab is 2 pixels shorter at the top and has no side padding, which changes its layout
 * from the unselected tab.
 */
protected void updateTabBorder(boolean selected)
{
  if (selected)
  {
       super.tabPanel.setBorder(new EmptyBorder(3, 0, 5, 0));
  }
  else
  {
      // Unselected tabs get 5 pixels of padding on every side.
      super.tabPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
  }  
}

public Color getSelectedTextColor()
{
  return Color.black;
}

/**
 *  Paints nothing around a MinorWorkbook instance.
 *   @param g the graphics context
 *  @param c the component being painted
 *
 */
 public void paint(Graphics g, JComponent c)
 {
 }
}
