package com.ibm.ivb.jface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;

/**
 * What a menu item or tool bar button does. The frame attaches the action to the items and
 * buttons built for it; they follow setEnabled.
 */
public abstract class Action implements ActionListener, Runnable
{
  private boolean ownThread;
  private boolean enabled = true;
  private String actionCommand;
  private Tool tool;
  /**
   * These are the buttons and items that setEnabled updates.
   */
  private Vector buttons = new Vector();

  /**
   *  @param ownThread true runs run() in a thread of its own, false on the event thread
   */
  public Action(boolean ownThread)
  {
    this.ownThread = ownThread;
  }

  public abstract void run();

  public void setTool(Tool tool)
  {
    this.tool = tool;
  }

  /**
   *  The action command of the item that fired the action last (a MenuItemData's key).
   */
  public String getActionCommand()
  {
    return actionCommand;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    for (int i = 0; i < buttons.size(); i++)
    {
      ((AbstractButton)buttons.elementAt(i)).setEnabled(enabled);
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    // The command is stored before run() starts, so run() can read it through getActionCommand.
    actionCommand = e.getActionCommand();
    if (ownThread)
    {
      // A new thread is started for every event.
      new Thread(this).start();
    }
    else
    {
      run();
    }
  }

  /**
   *  Makes the item or button fire this action and follow its enabled state.
   */
  void attach(AbstractButton button)
  {
    buttons.addElement(button);
    // A newly attached button takes the current enabled state. Attaching the same button twice
    // registers this listener twice.
    button.setEnabled(enabled);
    button.addActionListener(this);
  }
}
