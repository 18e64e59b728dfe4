package com.ibm.ivb.jface.parts;

import com.ibm.ivb.jface.Application;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A frame with a docking area for tool bars at the top, a client area and a status line at the
 * bottom.
 */
public class StandardFrame extends JFrame
{
  private DockingArea dockingArea = new DockingArea(SwingConstants.HORIZONTAL);
  private JPanel clientArea = new JPanel(new BorderLayout());
  private StatusLine statusLine = new StatusLine();

  public StandardFrame(String title)
  {
    super(title);
    Container content = getContentPane();
    // In BorderLayout the top and bottom parts keep their preferred heights and the client area
    // takes the rest.
    content.add(dockingArea, BorderLayout.NORTH);
    content.add(clientArea, BorderLayout.CENTER);
    content.add(statusLine, BorderLayout.SOUTH);
  }

  public StatusLine getStatusLine()
  {
    return statusLine;
  }

  /**
   *  The application the frame belongs to.
   */
  public Application getApplication()
  {
    // Not kept per frame: each call asks Application for its current one.
    return Application.getApplication();
  }

  protected DockingArea getDockingArea()
  {
    return dockingArea;
  }

  protected JPanel getClientArea()
  {
    return clientArea;
  }
}
