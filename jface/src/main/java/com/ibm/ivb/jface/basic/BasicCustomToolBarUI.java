package com.ibm.ivb.jface.basic;

import com.ibm.ivb.jface.parts.CustomToolBar;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

/**
 * The delegate of a CustomToolBar: panel colours and the shared puzzle border of its orientation.
 */
public class BasicCustomToolBarUI extends ComponentUI
{

public void installUI(JComponent c)
{
  toolBar = (CustomToolBar) c;
  LookAndFeel.installColors(c, "Panel.background", "Panel.foreground");
  // updateBorder needs toolBar to be set; call it again when the orientation changes.
  updateBorder();
}

public void uninstallUI(JComponent c)
{
  // Only the shared borders are removed; a border the application set stays.
  if (c.getBorder() == horBorder || c.getBorder() == verBorder)
  {
    c.setBorder(null);
  }
  toolBar = null;
}

/**
 * Makes the shared borders if they are missing and gives the tool bar the one of its orientation.
 */
public void updateBorder()
{
  // The borders are static and shared by every tool bar. They are made on first use unless a
  // subclass has set them already.
  if (horBorder == null)
  {
    horBorder = new PuzzleBorder(false);
  }
  if (verBorder == null)
  {
    verBorder = new PuzzleBorder(true);
  }
  // Any orientation other than VERTICAL gets the horizontal border.
  toolBar.setBorder(toolBar.getOrientation() == SwingConstants.VERTICAL ? verBorder : horBorder);
}

protected static Border horBorder;
protected static Border verBorder;
protected CustomToolBar toolBar;

}
