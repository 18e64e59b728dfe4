package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.util.ImageUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * DB2v6 menu bar UI that paints a gradient banner and a brand icon.
 */
public class DB2v6CustomMenuBarUI extends BasicMenuBarUI
{
  /**
   * This UI holds a cached banner, so each menu bar gets its own instance.
   */
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";


   
   public DB2v6CustomMenuBarUI()
   {
   }


///////////////////////////////////////////////////////////////////////////////
//
//
//   ComponentUI Overrides
//
//
///////////////////////////////////////////////////////////////////////////////
/**
* Factory method to create a UI delegate for the given component.
**/
public static ComponentUI createUI( JComponent c )
{
   return new DB2v6CustomMenuBarUI();
}

public void installUI(JComponent c)
{
  super.installUI(c);
}

public void uninstallUI(JComponent c)
{
  super.uninstallUI(c);
}

/**
 *  Draw the JMenuBar.
 *  Paints the gradient banner, the menu items and the brand icon.
 *  @param g the graphics to paint with
 *  @param c the JMenuBar being painted
 *
 */

public void paint(Graphics g, JComponent c)
{
//------------------------------------------------------------------------------------
// Fill in the gradient
//------------------------------------------------------------------------------------
   Dimension size = c.getSize();
   // The rect is never sized, so its width stays 0; the rebuild check compares against it.
   Rectangle rect = new Rectangle();

   // Calculate the space taken by the menu items
   int menusWidth = c.getPreferredSize().width;

   // Calculate the remaining space in the item bar that could be filled
   int spaceWidth = size.width - menusWidth - 1; 

   // Rebuild the banner when its size does not match
   if (banner == null ||
       banner.getWidth(null) != rect.width ||
       banner.getHeight(null) != size.height)
   {
    Color c1 =  c.getBackground();
    Color c2 = new Color(132, 130, 165); 
    
    // A negative width is clamped to 0 before it is passed to the image helper.
    banner = ImageUtil.createGradientBanner(spaceWidth < 0 ? 0 : spaceWidth,
                                            size.height,
                                            c1, c2);
   }
   // Paint the image filling the remaining space on the item bar
   if (spaceWidth > 0)
   {
    // The banner is drawn only when there is free space, starting just after the last menu.
    g.drawImage(banner, menusWidth, 0, null);
   }

//------------------------------------------------------------------------------------
// paint the menu items
//------------------------------------------------------------------------------------

   super.paint(g,c);

//------------------------------------------------------------------------------------
// paint the brand icon
//------------------------------------------------------------------------------------
   // Draw the brand Icon
   brandIcon = (Icon)c.getClientProperty("BrandIcon");
   if (brandIcon != null)
   {
      // The icon is right-aligned with a one-pixel margin, and it may overlap the menus when the
      // bar is narrow.
      brandIcon.paintIcon(c, g, size.width - brandIcon.getIconWidth() - 1, 0);
   }   
}

///////////////////////////////////////////////////////////////////////////////
//
//
//   PRIVATE INSTANCE VARIABLES
//
//
///////////////////////////////////////////////////////////////////////////////
   private Image banner;
   private Icon brandIcon;
}
