package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicCustomToolBarUI;
import com.ibm.ivb.jface.basic.PuzzleBorder;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class DB2v6CustomToolBarUI extends BasicCustomToolBarUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Factory method to create a UI delegate for the given component.
 *  @param c the component to create the UI for
 *  @return a UI delegate for the rendering the given component
 */
public static ComponentUI createUI( JComponent c )
{
     return new DB2v6CustomToolBarUI();
}

/**
 * Installs this UI delegate on the component.
 *  @param c the {@link JComponent} to install the UI on
 */
public void installUI(JComponent c)
{
  super.installUI(c);
}

/**
 * Uninstalls this UI delegate from the component.
 *  @param c the {@link JComponent} to uninstall the UI from
 */
public void uninstallUI(JComponent c)
{
  super.uninstallUI(c);
}

/**
 * Updates the shared borders and sets the bend width of puzzle borders.
 */
public void updateBorder()
{
  // The superclass creates the shared borders first, and only after that can the bend width be set
  // on them.
  super.updateBorder();
  // The instanceof checks let this step skip borders of any other type, including null.
  if (horBorder instanceof PuzzleBorder)
  {
    ((PuzzleBorder)horBorder).setBendWidth(3);
  }
  if (verBorder instanceof PuzzleBorder)
  {
    ((PuzzleBorder)verBorder).setBendWidth(3);
  }
}

}
