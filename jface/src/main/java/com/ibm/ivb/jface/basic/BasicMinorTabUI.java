package com.ibm.ivb.jface.basic;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The delegate of a MinorTab, shared by all tabs: a label with the tab font (a null font keeps
 * the label's) and the tab border (an empty border of insets when null).
 */
public class BasicMinorTabUI extends BasicLabelUI
{

public void installUI(JComponent c)
{
  super.installUI(c);
  if (minorTabFont != null)
  {
    c.setFont(minorTabFont);
  }
  // With no border set, each install makes a new empty border from insets.
  c.setBorder(border != null ? border : new EmptyBorder(insets));
}

public void uninstallUI(JComponent c)
{
  // This clears any border, including one the application set.
  c.setBorder(null);
  super.uninstallUI(c);
}

protected static BasicMinorTabUI minorTabUI;

/**
 * The font is read when the delegate is made, so later changes to Label.font do not reach it.
 */
protected Font minorTabFont = UIManager.getFont("Label.font");
protected Insets insets = new Insets(2, 4, 2, 4);
protected Border border;

}
