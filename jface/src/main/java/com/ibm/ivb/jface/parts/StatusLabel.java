package com.ibm.ivb.jface.parts;

import javax.swing.JLabel;

/**
 * A label of the status line; its delegate is the "StatusLabelUI" of UIManager.
 */
public class StatusLabel extends JLabel
{

public StatusLabel(String text)
{
  super(text);
}

/**
 * Without this override JLabel's "LabelUI" entry would be used.
 */
public String getUIClassID()
{
  return "StatusLabelUI";
}

}
