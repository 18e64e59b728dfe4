package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicStatusBorder;
import com.ibm.ivb.jface.plaf.JFaceLookAndFeel;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;

public class DB2v6LookAndFeel extends JFaceLookAndFeel
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Fills the table with the UI delegate class names of this look and feel.
 *  @see UIManager
 *  @see UIDefaults
 *  @param table the defaults table to fill
 */
protected void initClassDefaults(UIDefaults table)
{
  // Every value is this prefix plus a suffix, so each delegate class must be named DB2v6 followed
  // by that suffix.
  final String DB2V6_PREFIX = "com.ibm.ivb.jface.db2v6.DB2v6";
  table.put("PaneUI", DB2V6_PREFIX + "PaneUI");
  table.put("ComponentSplitterUI", DB2V6_PREFIX + "ComponentSplitterUI");
  table.put("PaneTitleBarUI", DB2V6_PREFIX + "PaneTitleBarUI");
  table.put("StatusLineUI", DB2V6_PREFIX + "StatusLineUI");
  table.put("CustomButtonUI", DB2V6_PREFIX + "CustomButtonUI");
  table.put("WorkbookUI", DB2V6_PREFIX + "WorkbookUI");
  table.put("MinorWorkbookUI", DB2V6_PREFIX + "MinorWorkbookUI");
  table.put("MinorTabUI", DB2V6_PREFIX + "MinorTabUI");
  table.put("CustomToolBarUI", DB2V6_PREFIX + "CustomToolBarUI");
  table.put("ToolBarButtonUI", DB2V6_PREFIX + "ToolBarButtonUI");
  table.put("DockingAreaUI", DB2V6_PREFIX + "DockingAreaUI");
  table.put("StatusButtonUI", DB2V6_PREFIX + "StatusButtonUI");
  table.put("StatusLabelUI", DB2V6_PREFIX + "StatusLabelUI");
  table.put("StatusComboBoxUI", DB2V6_PREFIX + "StatusComboBoxUI");
  // The MenuBarUI key maps to a class whose name adds Custom to it.
  table.put("MenuBarUI", DB2V6_PREFIX + "CustomMenuBarUI");
}

public void initializeFields(UIDefaults defaults)
{
  // This wrapper is a UIResource, so swapping the look and feel can replace these colours on
  // installed components.
  ColorUIResource bg = new ColorUIResource(getCommonBackground());
  defaults.put("Button.background", bg);
  defaults.put("Button.pressed", bg);
  defaults.put("ToggleButton.background", bg);
  defaults.put("ToggleButton.pressed", bg);
  defaults.put("RadioButton.background", bg);   
  defaults.put("RadioButton.pressed", bg);
  defaults.put("MenuBar.background", bg);
  defaults.put("Menu.background", bg);
  defaults.put("MenuItem.background", bg);
  defaults.put("PopupMenu.background", bg);
  defaults.put("Frame.background", bg);
  defaults.put("CommonBackground", bg);
  // One border instance is shared by both scroll-pane keys below.
  ScrollPaneBorder scrollPaneBorder = new ScrollPaneBorder();
  defaults.put("Table.scrollPaneBorder", new BorderUIResource(scrollPaneBorder));
  defaults.put("TableHeader.cellBorder", new BorderUIResource(new BasicStatusBorder(false)));
  defaults.put("PaneSplitter.scrollPaneBorder", new BorderUIResource(scrollPaneBorder));
  defaults.put("PaneSplitter.bevelScrollPaneBorder", new BorderUIResource(new BevelScrollPaneBorder()));
  // The empty outer border adds one extra pixel of space above the sunken bevel.
  defaults.put("DetachedPane.border", new BorderUIResource(new CompoundBorder(new EmptyBorder(2, 1, 1, 1), new BevelBorder(false))));
  defaults.put("PopupMenu.border", new BorderUIResource(new PopupMenuBorder()));
}


/**
 * Creates a defaults table holding the UI class defaults of this
 *   look and feel.
 *  @see UIDefaults
 *  @see UIManager
 *  @see UIManager#setLookAndFeel
 *  @return a table of defaults for this look and feel
 */
public UIDefaults getDefaults()
{
  // This table holds only the delegate class names, because initializeFields is not called from
  // here.
  UIDefaults table = new UIDefaults();
  initClassDefaults(table);
  return table;
}

/**
 *  Returns the name of this look and feel.
 *  @return user visible name of this look and feel
 */
public String getName()
{
  return "DB2v6";
}

/**
 *  Returns the identifier of this look and feel.
 *  @return identifier of this look and feel
 */
public String getID()
{
  return "db2v6";
}

/**
 *  Returns a brief description of this look and feel.
 *  @return user visible description of this look and feel
 */
public String getDescription()
{
  return "DB2 version 6 (Platform) Look and Feel";
}

/**
 *  Reports that this look and feel is not natively backed.
 *  @return false
 */
public boolean isNativeLookAndFeel()
{
  return false;
}

/**
 *  Reports that this look and feel is supported on this platform.
 *  @return true
 */
public boolean isSupportedLookAndFeel()
{
  return true;
}

public static Color getCommonBackground()
{
  return bg;
}

public static Color getForwardColor()
{
  return fbg;
}

public static Color getShadow2()
{
  return shadow2;
}

public static Color getShadow1()
{
  return shadow1;
}

public static Color getKeylinePane()
{
  return keylinePane;
}

public static Color getShaftColor()
{
  return shaftColor;
} 

public static Color getFocusIndicationColor()
{
  // The focus colour is read from the UIManager on every call, so it follows changes made to the
  // defaults.
  return (Color)UIManager.get("activeCaption");
} 


// Fields

  private static Color bg              = UIManager.getColor("control");
  private static Color fbg             = new Color(230, 232, 237);
  private static Color shadow2         = new Color(0, 0, 85);
  private static Color shadow1         = new Color(160, 160, 164);
  private static Color keylinePane     = new Color(101, 114, 145);
  /**
   * shaftColor is the same object as bg, not a separate copy.
   */
  private static Color shaftColor      = bg;
}
