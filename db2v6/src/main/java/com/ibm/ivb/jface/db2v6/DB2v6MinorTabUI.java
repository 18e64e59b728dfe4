package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicMinorTabUI;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;

public class DB2v6MinorTabUI extends BasicMinorTabUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

public DB2v6MinorTabUI()
{
  // A null font here leaves the tab font to the superclass.
  minorTabFont = null;
  int TBMargins = 4;
  insets.top = TBMargins;
  insets.left = 5;
  insets.bottom = TBMargins;
  insets.right = 5;

  // The empty border uses the inset values set just above: 4 at the top and bottom and 5 at each
  // side.
  border = new EmptyBorder(insets);
}

/**
 * Factory method to create a UI delegate for the given component.
 *  @param c the component to create the UI for
 *  @return a UI delegate for the rendering the given component
 */
public static ComponentUI createUI( JComponent c )
{
  // One delegate is shared, and it is replaced if the shared field holds an instance of another
  // subclass.
  if (minorTabUI == null || !(minorTabUI instanceof DB2v6MinorTabUI))
  {
     minorTabUI = new DB2v6MinorTabUI();
  }
  return minorTabUI;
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

}
