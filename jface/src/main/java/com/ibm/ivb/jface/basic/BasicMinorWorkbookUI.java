package com.ibm.ivb.jface.basic;

import com.ibm.ivb.jface.parts.MinorWorkbook;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * The delegate of a MinorWorkbook: the tabs in a row (tabPanel) above the selected page; the
 * selected tab takes getSelectedTextColor() and the others the dark shadow colour.
 */
public class BasicMinorWorkbookUI extends ComponentUI implements PropertyChangeListener
{

public void installUI(JComponent c)
{
  workbook = (MinorWorkbook) c;
  // Leading alignment with zero gaps packs the tabs together at the start of the row.
  tabPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
  c.add(tabPanel, BorderLayout.NORTH);
  c.addPropertyChangeListener(this);
  update();
}

public void uninstallUI(JComponent c)
{
  c.removePropertyChangeListener(this);
  // This removes the tab row, the page and anything else the workbook holds.
  c.removeAll();
  tabPanel = null;
  page = null;
  workbook = null;
}

public void propertyChange(PropertyChangeEvent e)
{
  // Only a change in tab count or selection rebuilds the row; other properties are ignored.
  if ("tabCount".equals(e.getPropertyName()) || "selectedIndex".equals(e.getPropertyName()))
  {
    update();
  }
}

// Fills the tab row, shows the selected page and borders the tab row by selection.
private void update()
{
  int selected = workbook.getSelectedIndex();
  // The tabs are taken out and put back in order each time, so the row always matches the
  // workbook's tabs.
  tabPanel.removeAll();
  for (int i = 0; i < workbook.getTabCount(); i++)
  {
    workbook.getTabAt(i).setForeground(i == selected ? getSelectedTextColor() : UIManager.getColor("controlDkShadow"));
    tabPanel.add(workbook.getTabAt(i));
  }
  // The old page is removed first so the centre never holds two pages.
  if (page != null)
  {
    workbook.remove(page);
  }
  // A selected index of -1 shows no page.
  page = selected < 0 ? null : workbook.getPageAt(selected);
  if (page != null)
  {
    workbook.add(page, BorderLayout.CENTER);
  }
  // Subclasses override updateTabBorder to border the row.
  updateTabBorder(selected >= 0);
  workbook.revalidate();
  workbook.repaint();
}

/**
 * Borders the tab panel for a workbook with (selected true) or without a selected tab.
 */
protected void updateTabBorder(boolean selected)
{
}

/**
 * Returns the text colour of the selected tab.
 */
public Color getSelectedTextColor()
{
  return UIManager.getColor("textText");
}

protected JPanel tabPanel;
private MinorWorkbook workbook;
private Component page;

}
