package com.ibm.ivb.jface.parts;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Pages with a row of MinorTabs, one page shown at a time; clicking a tab selects its page. The
 * delegate ("MinorWorkbookUI" of UIManager) lays the tabs and the selected page out, following
 * the "tabCount" and "selectedIndex" property changes.
 */
public class MinorWorkbook extends JComponent
{

public MinorWorkbook()
{
  setLayout(new BorderLayout());
  updateUI();
}

/**
 * Adds a page under a new tab; the first page added is selected.
 */
public void addTab(String title, Component page)
{
  final MinorTab tab = new MinorTab(title);
  tab.addMouseListener(new MouseAdapter()
  {
    public void mousePressed(MouseEvent e)
    {
      // The index is looked up at each press; a tab no longer in the list gives -1, which clears
      // the selection.
      setSelectedIndex(tabs.indexOf(tab));
    }
  });
  tabs.addElement(tab);
  pages.addElement(page);
  // Fired after both lists grew, so listeners find the new tab and page at the same index.
  firePropertyChange("tabCount", tabs.size() - 1, tabs.size());
  // Only the first page is selected here; later ones leave the selection as it is.
  if (selectedIndex < 0)
  {
    setSelectedIndex(0);
  }
}

public int getTabCount()
{
  return tabs.size();
}

public MinorTab getTabAt(int index)
{
  return (MinorTab) tabs.elementAt(index);
}

public Component getPageAt(int index)
{
  return (Component) pages.elementAt(index);
}

/**
 * Returns the index of the selected page, -1 if none is.
 */
public int getSelectedIndex()
{
  return selectedIndex;
}

public void setSelectedIndex(int index)
{
  int old = selectedIndex;
  // No range check: any index, -1 included, is stored; no event fires when it equals the old one.
  selectedIndex = index;
  firePropertyChange("selectedIndex", old, index);
}

public void updateUI()
{
  setUI(UIManager.getUI(this));
}

public String getUIClassID()
{
  return "MinorWorkbookUI";
}

private Vector tabs = new Vector();
private Vector pages = new Vector();
private int selectedIndex = -1;

}
