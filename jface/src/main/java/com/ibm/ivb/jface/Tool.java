package com.ibm.ivb.jface;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/**
 * A part of a frame's page, shown in a pane with a title. The frame calls the hooks; a tool
 * overrides those it needs.
 */
public abstract class Tool
{
  /**
   * This is set by BrowserFrame.addTool and stays null until then.
   */
  BrowserFrame frame;
  String name;
  JLabel titleLabel = new JLabel();

  private boolean detachable;
  private boolean linkButtonVisible;
  private boolean titleButtonVisible;
  private boolean minimizeButtonVisible;
  private boolean viewButtonVisible;
  private boolean focusVisible;

////////////////////////////////////////////////////////////////////////////////
//
//   Hooks the frame calls
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  The component shown in the tool's pane.
   */
  public abstract Component getView();

  /**
   *  Called once the tool is in its pane and has its frame, before the contributions are asked.
   */
  public void toolInstalled()
  {
  }

  /**
   *  Called by the frame's activateAll once the window is open.
   */
  public void toolActive()
  {
  }

  public MenuContribution getMenuContribution()
  {
    return null;
  }

  public ToolBarContribution getToolBarContribution()
  {
    return null;
  }

  /**
   *  Fills the frame's Selected menu for the tool's selection; false when nothing is selected.
   */
  public boolean installSelectedMenu(JMenu menu)
  {
    // The default false leaves the Selected menu disabled.
    return false;
  }

  /**
   *  Asked before the application ends; false keeps it running.
   */
  public boolean applicationExiting()
  {
    return true;
  }

  /**
   *  Shows the tool's help (F1 in its pane).
   */
  public void displayHelp()
  {
  }

  /**
   *  The class names of the link events the tool sends.
   */
  public String[] getLinkEventNames()
  {
    // An empty list means the tool sends no link events until it names them.
    return new String[0];
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Calls for the tool
//
////////////////////////////////////////////////////////////////////////////////

  public Frame getParentFrame()
  {
    return frame;
  }

  public Application getApplication()
  {
    // Outside a frame, the tool falls back to the global application.
    return frame == null ? Application.getApplication() : frame.getApplication();
  }

  /**
   *  The name the page configuration gives the tool.
   */
  public String getName()
  {
    return name;
  }

  /**
   *  Sets the title of the tool's pane; an empty title keeps the title line.
   */
  public void setTitle(String title)
  {
    // A single space keeps the label at text height, so the title line does not collapse.
    titleLabel.setText(title == null || title.length() == 0 ? " " : title);
  }

  /**
   *  Shows the wait cursor on the frame while busy.
   */
  public void setBusy(boolean busy)
  {
    // Call this only once the tool is in a frame; frame is dereferenced here without a check.
    frame.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
  }

  /**
   *  Refills the frame's Selected menu through installSelectedMenu (nothing before the tool is in
   *  a frame).
   */
  public void updateSelectedMenu()
  {
    if (frame != null)
    {
      frame.updateSelectedMenu(this);
    }
  }

  /**
   *  Delivers the event, on the event thread, to every other tool of the frame that has a public
   *  handleLinkEvent method for the event's class. Only the events named by getLinkEventNames
   *  are sent; a tool outside a frame has no one to send to.
   */
  public void fireLinkEvent(final LinkEvent e)
  {
    if (frame == null)
    {
      return;
    }
    // The call is re-posted so that handlers always run on the event thread.
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          fireLinkEvent(e);
        }
      });
      return;
    }
    // The match is on the exact class name, so a subclass of a listed event is not sent unless it
    // is listed itself.
    if (!Arrays.asList(getLinkEventNames()).contains(e.getClass().getName()))
    {
      return;
    }
    // Tools receive the event in the order they were added to the frame.
    for (int i = 0; i < frame.tools.size(); i++)
    {
      Tool tool = (Tool)frame.tools.elementAt(i);
      if (tool == this)
      {
        continue;
      }
      try
      {
        // getMethod finds only public methods whose parameter type is exactly the event's class. A
        // handler taking LinkEvent is not found, and the tool is skipped silently.
        Method handler = tool.getClass().getMethod("handleLinkEvent", new Class[] { e.getClass() });
        handler.invoke(tool, new Object[] { e });
      }
      catch (NoSuchMethodException x)
      {
      }
      catch (Exception x)
      {
        // A failing handler is reported, and the remaining tools still get the event.
        x.printStackTrace();
      }
    }
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Pane settings (this frame builds no pane buttons and no detaching)
//
////////////////////////////////////////////////////////////////////////////////

  public void setDetachable(boolean b)
  {
    detachable = b;
  }

  public void setLinkButtonVisible(boolean b)
  {
    linkButtonVisible = b;
  }

  public void setTitleButtonVisible(boolean b)
  {
    titleButtonVisible = b;
  }

  public void setMinimizeButtonVisible(boolean b)
  {
    minimizeButtonVisible = b;
  }

  public void setViewButtonVisible(boolean b)
  {
    viewButtonVisible = b;
  }

  public void setFocusVisible(boolean b)
  {
    focusVisible = b;
  }
}
