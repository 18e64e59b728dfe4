package com.ibm.ivb.jface.plaf;

import java.util.Enumeration;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * A look and feel of the jface parts: a table of delegate class names for their UI class ids and
 * a set of fields (colours, borders) laid over the current Swing look and feel.
 */
public abstract class JFaceLookAndFeel extends LookAndFeel
{

/**
 * Instantiates the named JFaceLookAndFeel and puts its class defaults and fields into the
 * developer defaults of UIManager, where they outlive a later UIManager.setLookAndFeel call.
 */
public static void installLookAndFeel(String className) throws Exception
{
  // Needs an accessible no-argument constructor; any reflective failure is thrown to the caller.
  JFaceLookAndFeel laf = (JFaceLookAndFeel) Class.forName(className).getDeclaredConstructor().newInstance();
  UIDefaults table = new UIDefaults();
  // Class defaults go in first, so a field under the same key overrides them.
  laf.initClassDefaults(table);
  laf.initializeFields(table);
  for (Enumeration keys = table.keys(); keys.hasMoreElements();)
  {
    Object key = keys.nextElement();
    // table.get resolves lazy and active values, so the resolved objects go into UIManager.
    UIManager.put(key, table.get(key));
  }
}

/**
 * Fills the table with the UI delegate class names, keyed by UI class id.
 */
protected void initClassDefaults(UIDefaults table)
{
}

/**
 * Fills the table with the colours and borders of this look and feel.
 */
public void initializeFields(UIDefaults defaults)
{
}

/**
 * Returns a table of the class defaults and fields.
 */
public UIDefaults getDefaults()
{
  UIDefaults table = new UIDefaults();
  initClassDefaults(table);
  initializeFields(table);
  return table;
}

}
