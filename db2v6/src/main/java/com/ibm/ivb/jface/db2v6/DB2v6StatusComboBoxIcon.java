package com.ibm.ivb.jface.db2v6;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;

/**
 * A small upward-pointing triangle used by the status combo box.
 *
 */
public class DB2v6StatusComboBoxIcon implements Icon, Serializable {
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
  * Draw the icon at the specified location.  Icon implementations
  * may use the Component argument to get properties useful for
  * painting, e.g. the foreground or background color.
  */
public void paintIcon(Component c, Graphics g, int x, int y) {
  g.translate(x,y);
  g.setColor(c.getForeground());
  // The rows get narrower going up, from 7 pixels wide to 1, which forms the triangle within the 7
  // by 4 icon bounds.
  g.drawLine( 0,3,6,3);
  g.drawLine( 1,2,5,2);
  g.drawLine( 2,1,4,1);
  g.drawLine( 3,0,3,0);
  g.translate(-x,-y);
}

/**
 * Return the icon's width.
 */
public int getIconWidth() {
  return 7;
}

/**
 * Return the icon's height.
 */
public int getIconHeight() {
  return 4;
}

}
