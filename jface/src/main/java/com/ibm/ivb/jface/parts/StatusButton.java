package com.ibm.ivb.jface.parts;

import javax.swing.JButton;

/**
 * A button of the status line; its delegate is the "StatusButtonUI" of UIManager.
 */
public class StatusButton extends JButton
{

public StatusButton(String text)
{
  super(text);
}

/**
 * Without this override JButton's "ButtonUI" entry would give the ordinary button delegate.
 */
public String getUIClassID()
{
  return "StatusButtonUI";
}

}
