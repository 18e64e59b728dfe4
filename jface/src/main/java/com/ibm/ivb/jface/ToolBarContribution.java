package com.ibm.ivb.jface;

import java.util.Vector;

/**
 * The buttons a tool adds to the tool bar of its frame; lower priorities come first.
 */
public class ToolBarContribution
{
  /**
   * The default is 0; contributions with equal priorities keep the tools' order.
   */
  int priority;
  Vector buttons = new Vector();

  public ToolBarContribution(Tool tool)
  {
  }

  public void setPriority(int priority)
  {
    this.priority = priority;
  }

  public void add(ToolBarButtonData button)
  {
    buttons.addElement(button);
  }
}
