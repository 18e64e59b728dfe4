package com.ibm.ivb.jface.parts;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * A row (HORIZONTAL) or column (VERTICAL) of tool bar buttons in groups; its delegate is the
 * "CustomToolBarUI" of UIManager.
 */
public class CustomToolBar extends JComponent
{

public CustomToolBar(int orientation)
{
  this.orientation = orientation;
  // Any value but VERTICAL gives a row.
  setLayout(new BoxLayout(this, orientation == SwingConstants.VERTICAL ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
  // Called after orientation and layout are set, so the installed delegate can already read them.
  updateUI();
}

/**
 * Ends the current group of buttons with a gap.
 */
public void addSeparator()
{
  // A square gap, so it separates groups along either axis.
  add(Box.createRigidArea(new Dimension(6, 6)));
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
  return "CustomToolBarUI";
}

private int orientation;

}
