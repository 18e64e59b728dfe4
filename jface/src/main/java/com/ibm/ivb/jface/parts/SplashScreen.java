package com.ibm.ivb.jface.parts;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * A borderless window centred on the screen showing an icon; a click closes it.
 */
public class SplashScreen extends JWindow
{
  private JLabel label = new JLabel();

  public SplashScreen()
  {
    label.setBorder(BorderFactory.createRaisedBevelBorder());
    label.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // Hidden before dispose releases the native window; showing it again packs and centres it
        // anew.
        setVisible(false);
        dispose();
      }
    });
    getContentPane().add(label);
  }

  public void setIcon(Icon icon)
  {
    label.setIcon(icon);
  }

  public void setWaitCursor(boolean wait)
  {
    setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
  }

  /**
   *  Showing sizes the window to the icon and centres it on the screen.
   */
  public void setVisible(boolean visible)
  {
    if (visible)
    {
      // Packed before centring so the centring uses the final size; a null reference centres it on
      // the screen.
      pack();
      setLocationRelativeTo(null);
    }
    super.setVisible(visible);
  }
}
