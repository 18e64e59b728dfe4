package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicStatusLabelUI;

import javax.swing.JComponent;

/**
 * DB2v6 implementation of the status label UI.
 */

public class DB2v6StatusLabelUI extends BasicStatusLabelUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";

/**
 * Installs the UI and sets the common background.
 */
public void installUI(JComponent c)
{
    super.installUI(c);
    // The background is set after super.installUI so that the common colour takes precedence over
    // the superclass colour.
    c.setBackground(DB2v6LookAndFeel.getCommonBackground());
}


}
