package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicDockingAreaUI;
import com.ibm.ivb.jface.parts.DockingArea;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

public class DB2v6DockingAreaUI extends BasicDockingAreaUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

public static ComponentUI createUI(JComponent c)
{
  // One delegate is shared by all docking areas, and the horizontal border is created along with
  // it the first time this runs.
  if (dockingUI == null)
  {
    dockingUI = new DB2v6DockingAreaUI();
    border = new DockingBorder(false);
  }
  return dockingUI;
}

public void installUI(JComponent c)
{
  DockingArea area = (DockingArea) c;
  // The border is picked by orientation, and a horizontal area gets a null border until createUI
  // has run at least once.
  c.setBorder(area.getOrientation() == SwingConstants.VERTICAL ? vborder : border);
}

public void uninstallUI(JComponent c)
{
  // Any border is removed here, including one that the application set itself.
  c.setBorder(null);
}

/**
 *  Paints nothing; the docking area is drawn by its border.
 *  @param g the paint graphics
 *  @param c the component being painted
 */
 public void paint(Graphics g, JComponent c)
 {
 }

 static DB2v6DockingAreaUI dockingUI = null;

 static DockingBorder vborder = new DockingBorder(true);
}
