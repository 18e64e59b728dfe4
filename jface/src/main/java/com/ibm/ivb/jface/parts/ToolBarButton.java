package com.ibm.ivb.jface.parts;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button of a CustomToolBar; its delegate is the "ToolBarButtonUI" of UIManager.
 */
public class ToolBarButton extends JButton
{

public ToolBarButton(Icon icon)
{
  super(icon);
}

/**
 * Without this override JButton's "ButtonUI" entry would be used.
 */
public String getUIClassID()
{
  return "ToolBarButtonUI";
}

}
