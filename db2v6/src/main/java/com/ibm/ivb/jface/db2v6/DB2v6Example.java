/*
 * Builds one demo window that shows the DB2v6 delegates and borders together: a menu bar, a tool
 * bar docked on top and one docked on the left, a two-page minor workbook, two labels framed by
 * UIManager borders, and a status line. main installs the look and feel before it creates any
 * component, so everything built afterwards is made under it. toolBar and bordered are helpers
 * that main calls while it assembles the content pane.
 */
package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.parts.CustomToolBar;
import com.ibm.ivb.jface.parts.DockingArea;
import com.ibm.ivb.jface.parts.MinorWorkbook;
import com.ibm.ivb.jface.parts.StatusButton;
import com.ibm.ivb.jface.parts.StatusComboBox;
import com.ibm.ivb.jface.parts.StatusLine;
import com.ibm.ivb.jface.parts.ToolBarButton;
import com.ibm.ivb.jface.plaf.JFaceLookAndFeel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Shows every DB2v6 delegate and border in one frame.
 */
public class DB2v6Example
{

public static void main(String[] args) throws Exception
{
  // This runs first; a component created before it would keep the delegate of whatever look and
  // feel was current then.
  JFaceLookAndFeel.installLookAndFeel("com.ibm.ivb.jface.db2v6.DB2v6LookAndFeel");
  JFrame frame = new JFrame("DB2v6 look and feel");
  JMenuBar menuBar = new JMenuBar();
  JMenu menu = new JMenu("File");
  menu.add("Open");
  menu.add("Save");
  menu.addSeparator();
  menu.add("Exit");
  menuBar.add(menu);
  menuBar.add(new JMenu("Help"));
  frame.setJMenuBar(menuBar);

  // Each orientation gets its own docking area, which DockingBorder grooves top and bottom for
  // horizontal and left and right for vertical.
  DockingArea top = new DockingArea(SwingConstants.HORIZONTAL);
  top.add(toolBar(SwingConstants.HORIZONTAL));
  DockingArea side = new DockingArea(SwingConstants.VERTICAL);
  side.add(toolBar(SwingConstants.VERTICAL));

  MinorWorkbook workbook = new MinorWorkbook();
  workbook.addTab("Table", new JScrollPane(new JTable(new Object[][] {{"a", "1"}, {"b", "2"}}, new Object[] {"Name", "Value"})));
  workbook.addTab("Other", new JLabel("Second page"));
  // Two rows and one column with 6-pixel gaps, so the two framed labels share the right half in
  // equal heights.
  JPanel panes = new JPanel(new GridLayout(2, 1, 6, 6));
  // If the key has no entry in the defaults, getBorder returns null and the label is shown without
  // a frame.
  panes.add(bordered("PaneSplitter.bevelScrollPaneBorder"));
  panes.add(bordered("DetachedPane.border"));
  JPanel center = new JPanel(new GridLayout(1, 2, 6, 6));
  center.add(workbook);
  center.add(panes);

  StatusLine statusLine = new StatusLine();
  statusLine.setMessage("Ready");
  statusLine.add(new StatusButton("Status button"));
  StatusComboBox combo = new StatusComboBox();
  combo.addItem("Combo item");
  statusLine.add(combo);

  frame.getContentPane().add(top, BorderLayout.NORTH);
  frame.getContentPane().add(side, BorderLayout.WEST);
  frame.getContentPane().add(center, BorderLayout.CENTER);
  frame.getContentPane().add(statusLine, BorderLayout.SOUTH);
  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  // The window gets a fixed size rather than pack(), so the workbook and the framed labels get
  // room beyond their preferred sizes.
  frame.setSize(640, 420);
  frame.setVisible(true);
}

// A tool bar of two groups of buttons.
static CustomToolBar toolBar(int orientation)
{
  CustomToolBar bar = new CustomToolBar(orientation);
  // The icons come from the FileView keys of the installed defaults; a key with no entry gives a
  // button with a null icon.
  bar.add(new ToolBarButton(UIManager.getIcon("FileView.directoryIcon")));
  bar.add(new ToolBarButton(UIManager.getIcon("FileView.fileIcon")));
  // The separator splits the bar into a group of two buttons and a group of one.
  bar.addSeparator();
  bar.add(new ToolBarButton(UIManager.getIcon("FileView.computerIcon")));
  return bar;
}

// A label framed by the border of the key.
static JComponent bordered(String key)
{
  // The label's text is the key itself, so each framed sample is named by the key of its border.
  JLabel label = new JLabel(key, SwingConstants.CENTER);
  label.setBorder(UIManager.getBorder(key));
  return label;
}

}
