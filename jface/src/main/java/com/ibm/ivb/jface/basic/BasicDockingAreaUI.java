package com.ibm.ivb.jface.basic;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

/**
 * The delegate of a DockingArea: it gives the area the shared border, which a look and feel
 * sets.
 */
public class BasicDockingAreaUI extends ComponentUI
{

public void installUI(JComponent c)
{
  // The static border is read at install time, so a later change reaches only areas installed
  // afterwards; while it is unset, areas get no border.
  c.setBorder(border);
}

public void uninstallUI(JComponent c)
{
  c.setBorder(null);
}

protected static Border border;

}
