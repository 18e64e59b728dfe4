package com.ibm.ivb.jface.parts;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * The status line of a frame: a StatusLabel showing the message, followed by any components
 * added to it. Its delegate is the "StatusLineUI" of UIManager.
 */
public class StatusLine extends JComponent
{

public StatusLine()
{
  setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
  // An unbounded maximum lets BoxLayout give all spare width to the label, pushing later
  // components right.
  label.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
  add(label);
  updateUI();
}

/**
 * Shows the text in the status label.
 */
public void setMessage(String text)
{
  label.setText(text);
}

public void updateUI()
{
  setUI(UIManager.getUI(this));
}

public String getUIClassID()
{
  return "StatusLineUI";
}

/**
 * A space rather than empty text, so the line keeps one text row's height before any message.
 */
private StatusLabel label = new StatusLabel(" ");

}
