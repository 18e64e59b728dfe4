package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicStatusComboBoxUI;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * DB2v6 implementation of the status combo box UI.
 */
public class DB2v6StatusComboBoxUI extends BasicStatusComboBoxUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Factory method to create a UI delegate for the given component.
 *  @param c the component to create the UI for
 *  @return a UI delegate for the rendering the given component
 */
public static ComponentUI createUI( JComponent c )
{
  // Each combo box gets a new delegate.
  return new DB2v6StatusComboBoxUI();
}

/**
 *  Called to install the default properties of this
 *      component and set the common background.
 *  @param c the component whose default properties
 *     this method installs.
 */
public void installUI(JComponent c)
{
  super.installUI(c);
  // The background is set after super.installUI, so it replaces any colour the superclass
  // installed.
  c.setBackground(DB2v6LookAndFeel.getCommonBackground());
}
/**
 * Returns the arrow icon of the status combo box.
 */
protected Icon createStatusComboBoxIcon()
{
  // The superclass calls this to get the arrow icon.
  return new DB2v6StatusComboBoxIcon();
}



}
