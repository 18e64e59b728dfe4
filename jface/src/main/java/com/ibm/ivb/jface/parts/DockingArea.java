package com.ibm.ivb.jface.parts;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The strip along a frame side that holds tool bars, side by side (HORIZONTAL) or stacked
 * (VERTICAL); its delegate is the "DockingAreaUI" of UIManager.
 */
public class DockingArea extends JComponent
{

public DockingArea(int orientation)
{
  this.orientation = orientation;
  if (orientation == SwingConstants.VERTICAL)
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }
  else
  {
    // A row with no gaps between or around the tool bars; LEADING follows the component
    // orientation.
    setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
  }
  // Called after orientation and layout are set, so the installed delegate can read them.
  updateUI();
}

/**
 * Returns SwingConstants.HORIZONTAL or VERTICAL.
 */
public int getOrientation()
{
  return orientation;
}

public void updateUI()
{
  setUI(UIManager.getUI(this));
}

public String getUIClassID()
{
  return "DockingAreaUI";
}

private int orientation;

}
