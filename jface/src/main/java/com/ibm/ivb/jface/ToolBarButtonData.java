package com.ibm.ivb.jface;

import javax.swing.Icon;

/**
 * A tool bar button a tool contributes.
 */
public class ToolBarButtonData
{
  String text;
  /**
   * An invisible button is left out of the tool bar entirely.
   */
  boolean visible;
  Icon icon;
  String toolTip;
  Action action;
  /**
   * The first button of each contribution already starts a group, so marking it as leader changes
   * nothing.
   */
  boolean groupLeader;

  /**
   *  @param text the button's action command
   *  @param visible false leaves the button out of the tool bar
   */
  public ToolBarButtonData(String text, boolean visible, Icon icon, String toolTip)
  {
    this.text = text;
    this.visible = visible;
    this.icon = icon;
    this.toolTip = toolTip;
  }

  public void setAction(Action action)
  {
    this.action = action;
  }

  /**
   *  A group leader starts a new group of buttons (a separator goes before it).
   */
  public void setGroupLeader(boolean groupLeader)
  {
    this.groupLeader = groupLeader;
  }
}
