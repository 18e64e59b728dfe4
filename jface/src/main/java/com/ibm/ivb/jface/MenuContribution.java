package com.ibm.ivb.jface;

import java.util.Vector;

/**
 * The menus a tool adds to the menu bar of its frame.
 */
public class MenuContribution
{
  /**
   * BrowserFrame.buildMenuBar reads these in order; the same MenuData added twice is built once.
   */
  Vector menus = new Vector();

  public MenuContribution(Tool tool)
  {
  }

  public void add(MenuData menu)
  {
    menus.addElement(menu);
  }
}
