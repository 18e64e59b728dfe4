package com.ibm.ivb.jface.basic;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The delegate of a StatusLabel: a sunken status field.
 */
public class BasicStatusLabelUI extends BasicLabelUI
{

/**
 * Returns a new instance of the delegate class UIManager names for the component's UI class id,
 * so a subclass without its own createUI is still the one installed (BasicLabelUI's would give
 * the shared BasicLabelUI).
 */
public static ComponentUI createUI(JComponent c)
{
  return createNamedUI(c);
}

static ComponentUI createNamedUI(JComponent c)
{
  try
  {
    // Looked up with the component's class loader; a missing entry or a class that cannot be built
    // with no arguments ends in an Error.
    return UIManager.getDefaults().getUIClass(c.getUIClassID(), c.getClass().getClassLoader())
      .getDeclaredConstructor().newInstance();
  }
  catch (Exception e)
  {
    throw new Error("no delegate for " + c.getUIClassID(), e);
  }
}

public void installUI(JComponent c)
{
  super.installUI(c);
  // Opaque, so the delegate's update fills the field with the background colour.
  c.setOpaque(true);
  c.setBorder(border);
}

/**
 * One sunken border instance serves every status label.
 */
static BasicStatusBorder border = new BasicStatusBorder(false);

}
