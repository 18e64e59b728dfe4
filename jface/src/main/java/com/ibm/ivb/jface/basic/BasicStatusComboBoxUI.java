package com.ibm.ivb.jface.basic;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The delegate of a StatusComboBox: a combo box whose arrow button shows the icon of
 * createStatusComboBoxIcon.
 */
public abstract class BasicStatusComboBoxUI extends BasicComboBoxUI
{

protected JButton createArrowButton()
{
  // Each arrow button gets its own raised border; the icon comes from the subclass.
  JButton button = new JButton(createStatusComboBoxIcon());
  button.setBorder(new BasicStatusBorder(true));
  return button;
}

/**
 * Returns the icon of the arrow button.
 */
protected abstract Icon createStatusComboBoxIcon();

}
