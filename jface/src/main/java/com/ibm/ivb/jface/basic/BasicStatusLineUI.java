package com.ibm.ivb.jface.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

/**
 * The delegate of a StatusLine: panel colours and font.
 */
public class BasicStatusLineUI extends ComponentUI
{

public void installUI(JComponent c)
{
  // Colours and font already set by the application, not a UIResource, are kept.
  LookAndFeel.installColorsAndFont(c, "Panel.background", "Panel.foreground", "Label.font");
}

}
