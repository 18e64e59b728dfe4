package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicToolBarButtonUI;
import com.ibm.ivb.jface.util.ImageUtil;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;

/**
 * DB2v6 implementation of the tool bar button UI.
 * <p>
 */
public class DB2v6ToolBarButtonUI extends BasicToolBarButtonUI

{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

protected static DB2v6ToolBarButtonUI tbuttonUI = null;

/**
 * Factory method to create a UI delegate for the given component.
 *  @param c the component to create the UI for
 *  @return a UI delegate for the rendering the given component
 */
public static ComponentUI createUI(JComponent c)
{
  // The first time this runs, the single shared delegate is created and the image state is reset,
  // so images are loaded again afterwards.
  if (tbuttonUI == null)
  {
    tbuttonUI = new DB2v6ToolBarButtonUI();
    borderUp   = null;
    borderDown = null;
    imagesLoaded = false;
  }
  return tbuttonUI;
}

/**
 *  Called to install the default properties of this
 *      component and set an empty border.
 *  @param c the component whose default properties
 *     this method installs.
 */
public void installUI(JComponent c)
{
  super.installUI(c);
  // Every button gets the same shared empty border instance.
  c.setBorder(emptyBorder);
}

/**
 *  Called to remove the this UI delegate's default
 *     properties from the specified component.
 *  @param c the component whose UI delegate is
 *     being removed.
 */
public void uninstallUI(JComponent c)
{
  // The border is cleared only if it is still the shared one, so a border the application set
  // itself is kept.
  if (c.getBorder() == emptyBorder)
  {
    c.setBorder(null);
  }
  super.uninstallUI(c);
}

/**
 *  A utility method that loads images used by this look and feel.
 *  @param b true to load images, false to unload images.
 *  @param c a Component.
 */
protected void loadImages(boolean b, JComponent c)
{
  if (b)
  {
    // The image paths are resolved relative to this class.
    borderUp   = ImageUtil.loadImage(DB2v6ToolBarButtonUI.class, "icons/VS36_toolbar_button_rollover.GIF");
    borderDown = ImageUtil.loadImage(DB2v6ToolBarButtonUI.class, "icons/VS36_toolbar_button_selected.GIF");
    // The flag records whether the images were loaded, and it is cleared together with them on
    // unload.
    imagesLoaded = true;
  }
  else
  {
    borderUp   = null;
    borderDown = null;
    imagesLoaded = false;
  }
}

/////////////////////////////////////////////////////////////////////////////
//
//   Fields
//
//
//
/////////////////////////////////////////////////////////////////////////////

protected static Border emptyBorder =
   new EmptyBorder(1, 0, 0, 0);

}
