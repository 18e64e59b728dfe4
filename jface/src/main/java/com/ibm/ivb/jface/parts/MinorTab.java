package com.ibm.ivb.jface.parts;

import javax.swing.JLabel;

/**
 * The tab of one page of a MinorWorkbook; its delegate is the "MinorTabUI" of UIManager.
 */
public class MinorTab extends JLabel
{

/**
 * A tab has no listener of its own; MinorWorkbook adds the one that selects its page.
 */
public MinorTab(String title)
{
  super(title);
}

public String getUIClassID()
{
  return "MinorTabUI";
}

}
