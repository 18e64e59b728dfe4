package com.ibm.ivb.jface.parts;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * A combo box of the status line; its delegate is the "StatusComboBoxUI" of UIManager.
 */
public class StatusComboBox extends JComboBox
{

public String getUIClassID()
{
  // The entry must name a concrete subclass, since BasicStatusComboBoxUI is abstract.
  return "StatusComboBoxUI";
}

/**
 * Keeps the box at its preferred size, so the status label takes the free width of the line.
 */
public Dimension getMaximumSize()
{
  return getPreferredSize();
}

}
