package com.ibm.ivb.jface;

import java.util.Vector;

/**
 * A menu a tool contributes. Its name is a resource key (e.g. "MFile") or the menu text itself;
 * menus of the same resolved name are merged into one menu of the menu bar.
 */
public class MenuData extends MenuComponentData
{
  String name;
  /**
   * Only MenuItemData entries and the shared separator are built, in the order they were added.
   */
  Vector entries = new Vector();

  public MenuData(String name)
  {
    this.name = name;
  }

  public void add(MenuComponentData entry)
  {
    entries.addElement(entry);
  }
}
