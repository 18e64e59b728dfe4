package com.ibm.ivb.jface.basic;

import com.ibm.ivb.jface.util.ColorUtil;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The delegate of a StatusButton: a raised status field that darkens while pressed.
 */
public class BasicStatusButtonUI extends BasicButtonUI
{

/**
 * Returns a new instance of the delegate class UIManager names for the component's UI class id
 * (see BasicStatusLabelUI.createUI).
 */
public static ComponentUI createUI(JComponent c)
{
  return BasicStatusLabelUI.createNamedUI(c);
}

public void installUI(JComponent c)
{
  super.installUI(c);
  // Set after super.installUI so it replaces any border installed there.
  c.setBorder(border);
}

protected void paintButtonPressed(Graphics g, AbstractButton b)
{
  // Fills the whole button one step darker; BasicButtonUI paints the icon and text over it
  // afterwards.
  g.setColor(ColorUtil.getDarkerColor(b.getBackground(), 1));
  g.fillRect(0, 0, b.getWidth(), b.getHeight());
}

/**
 * One border instance serves every status button.
 */
static BasicStatusBorder border = new BasicStatusBorder(true);

}
