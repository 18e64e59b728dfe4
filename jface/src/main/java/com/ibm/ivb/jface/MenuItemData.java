/*
 * Holds a contributed menu item's text, command, icon and action; only the text has a getter, so
 * only package code can read the other fields.
 */
package com.ibm.ivb.jface;

import javax.swing.Icon;

/**
 * A menu item a tool contributes; made by Application.getMenuItemData(key).
 */
public class MenuItemData extends MenuComponentData
{
  String text;
  String command;
  Icon icon;
  Action action;

  /**
   * Outside code cannot call this package-private constructor; icon and action stay null until
   * their setters run.
   */
  MenuItemData(String text, String command)
  {
    this.text = text;
    this.command = command;
  }

  public String getText()
  {
    return text;
  }

  public void setIcon(Icon icon)
  {
    this.icon = icon;
  }

  public void setAction(Action action)
  {
    this.action = action;
  }
}
