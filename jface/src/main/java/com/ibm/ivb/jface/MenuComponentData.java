package com.ibm.ivb.jface;

/**
 * An entry of a MenuData: a menu, a menu item or the separator.
 */
public class MenuComponentData
{
  /**
   * Entries are compared with this instance by identity; a new MenuComponentData is not taken as a
   * separator.
   */
  public static final MenuComponentData separator = new MenuComponentData();
}
