package com.ibm.ivb.jface.basic;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The delegate of a ToolBarButton: a flat button that paints the borderUp image under it while
 * the mouse is over it and the borderDown image while it is pressed.
 */
public class BasicToolBarButtonUI extends BasicButtonUI
{

public void installUI(JComponent c)
{
  super.installUI(c);
  // The images are static, so the first button installed loads them for all buttons.
  if (!imagesLoaded)
  {
    loadImages(true, c);
  }
  AbstractButton b = (AbstractButton) c;
  b.setRolloverEnabled(true);
  b.setFocusPainted(false);
  // Not opaque, so no background is filled and the parent shows where no image is drawn.
  b.setOpaque(false);
}

public void paint(Graphics g, JComponent c)
{
  ButtonModel model = ((AbstractButton) c).getModel();
  // The pressed image shows only while the mouse still holds the armed button; a disabled button
  // gets no image.
  Image image = model.isArmed() && model.isPressed() ? borderDown : model.isRollover() ? borderUp : null;
  if (image != null && model.isEnabled())
  {
    // Stretched to the button's size and drawn before super.paint, so the icon and text lie on
    // top.
    g.drawImage(image, 0, 0, c.getWidth(), c.getHeight(), c);
  }
  super.paint(g, c);
}

/**
 * Returns the button's size, grown to the size of the borderUp image it is painted on.
 */
public Dimension getPreferredSize(JComponent c)
{
  Dimension d = super.getPreferredSize(c);
  if (borderUp != null)
  {
    // With a null observer an unknown size reads -1, and max then keeps the button's own size.
    d.width = Math.max(d.width, borderUp.getWidth(null));
    d.height = Math.max(d.height, borderUp.getHeight(null));
  }
  return d;
}

/**
 * Loads (b true) or drops the borderUp and borderDown images and sets imagesLoaded; this basic
 * look has no images.
 *  @param c the button being installed
 */
protected void loadImages(boolean b, JComponent c)
{
  imagesLoaded = b;
}

protected static Image borderUp;
protected static Image borderDown;
protected static boolean imagesLoaded;

}
