/*
 * Checks that components of the parts package get DB2v6 delegates, borders, insets and colours
 * even after Metal is set as Swing's look and feel on top of the installed DB2v6 one. The setup
 * runs once before all tests, so every test depends on it. bg supplies the expected common
 * background. pixel renders a component into an offscreen image so the painting tests can compare
 * one sampled colour across states: plain, rollover and pressed for the tool bar button, and the
 * left and right ends of the menu bar.
 */
package com.ibm.ivb.jface.db2v6;

import static org.junit.Assert.*;

import com.ibm.ivb.jface.basic.PuzzleBorder;
import com.ibm.ivb.jface.parts.CustomToolBar;
import com.ibm.ivb.jface.parts.DockingArea;
import com.ibm.ivb.jface.parts.MinorTab;
import com.ibm.ivb.jface.parts.MinorWorkbook;
import com.ibm.ivb.jface.parts.StatusButton;
import com.ibm.ivb.jface.parts.StatusComboBox;
import com.ibm.ivb.jface.parts.StatusLine;
import com.ibm.ivb.jface.parts.ToolBarButton;
import com.ibm.ivb.jface.plaf.JFaceLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Components of the parts package, created after DB2v6LookAndFeel was installed and Swing's look
 * and feel was set again (as XMLDiffUILauncher does), carry the DB2v6 delegates.
 */
public class DB2v6LookAndFeelTest
{

/**
 * Runs once before all tests; Metal is set after the install so the tests prove the DB2v6 entries
 * and delegates survive a later setLookAndFeel.
 */
@BeforeClass
public static void install() throws Exception
{
  JFaceLookAndFeel.installLookAndFeel("com.ibm.ivb.jface.db2v6.DB2v6LookAndFeel");
  UIManager.setLookAndFeel(new MetalLookAndFeel());
}

/**
 * The expected background of the status line, its label and combo box, menu items and the menu
 * bar.
 */
static Color bg()
{
  return DB2v6LookAndFeel.getCommonBackground();
}

@Test
public void fieldsAndClassDefaultsLandInUIManager()
{
  // The UI class default is stored as a class-name string, so it is compared as text.
  assertEquals("com.ibm.ivb.jface.db2v6.DB2v6StatusLineUI", UIManager.get("StatusLineUI"));
  assertEquals(bg(), UIManager.getColor("MenuItem.background"));
  // These two borders return fixed insets whatever the component, so a throwaway JPanel serves;
  // PopupMenuBorder gives 2 on every side and ScrollPaneBorder gives 1.
  assertEquals(new Insets(2, 2, 2, 2), UIManager.getBorder("PopupMenu.border").getBorderInsets(new JPanel()));
  assertEquals(new Insets(1, 1, 1, 1), UIManager.getBorder("Table.scrollPaneBorder").getBorderInsets(new JPanel()));
  // The detached-pane border is one pixel thicker at the top than on the other three sides.
  assertEquals(new Insets(3, 2, 2, 2), UIManager.getBorder("DetachedPane.border").getBorderInsets(new JPanel()));
}

@Test
public void statusLineHoldsDB2v6LabelButtonAndComboBox()
{
  StatusLine line = new StatusLine();
  assertTrue(line.getUI() instanceof DB2v6StatusLineUI);
  assertEquals(new Insets(1, 0, 0, 0), line.getInsets());
  assertTrue(line.isOpaque());
  assertEquals(bg(), line.getBackground());
  line.setMessage("Parsing");
  // setMessage is expected to show its text in a JLabel that is the status line's first child.
  JLabel label = (JLabel) line.getComponent(0);
  assertEquals("Parsing", label.getText());
  // No createUI of its own: the class the table names is still the one installed.
  assertEquals(DB2v6StatusLabelUI.class, label.getUI().getClass());
  assertEquals(bg(), label.getBackground());
  assertEquals(DB2v6StatusButtonUI.class, new StatusButton("b").getUI().getClass());

  StatusComboBox combo = new StatusComboBox();
  assertTrue(combo.getUI() instanceof DB2v6StatusComboBoxUI);
  assertEquals(bg(), combo.getBackground());
  // The arrow is found by scanning the combo's children, and the last JButton wins; if there is
  // none, arrow stays null and the icon check fails with a NullPointerException.
  JButton arrow = null;
  for (Component c : combo.getComponents())
  {
    if (c instanceof JButton)
    {
      arrow = (JButton) c;
    }
  }
  assertTrue(arrow.getIcon() instanceof DB2v6StatusComboBoxIcon);
}

@Test
public void toolBarsTakeThePuzzleBorderOfTheirOrientationWithBendWidth3()
{
  CustomToolBar hor = new CustomToolBar(SwingConstants.HORIZONTAL);
  CustomToolBar ver = new CustomToolBar(SwingConstants.VERTICAL);
  assertTrue(hor.getUI() instanceof DB2v6CustomToolBarUI);
  assertTrue(hor.getBorder() instanceof PuzzleBorder && ver.getBorder() instanceof PuzzleBorder);
  // bend width 3: the grip edge is inset by the bend width and four pixels of frame
  assertEquals(7, hor.getInsets().left);
  assertEquals(7, ver.getInsets().top);
}

@Test
public void toolBarButtonPaintsTheLoadedImagesWhenRolledOverAndPressed()
{
  // A fully transparent 16 by 16 image, so any sampled colour change comes from the delegate's
  // painting and not the icon.
  ToolBarButton button = new ToolBarButton(new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
  assertTrue(button.getUI() instanceof DB2v6ToolBarButtonUI);
  assertEquals(new Insets(1, 0, 0, 0), button.getInsets());
  // The 24 by 24 rollover image frames the 16 by 16 icon.
  button.setSize(button.getPreferredSize());
  assertEquals(24, button.getWidth());
  // (0, 12) lies on the left edge at mid-height, where the rollover and pressed images differ from
  // the plain button.
  int plain = pixel(button, 0, 12);
  button.getModel().setRollover(true);
  int up = pixel(button, 0, 12);
  // Armed and pressed together are the state the button model reports for a mouse held down over
  // the button.
  button.getModel().setArmed(true);
  button.getModel().setPressed(true);
  int down = pixel(button, 0, 12);
  // Only changes are checked; the exact colours of the images are not fixed here.
  assertNotEquals(plain, up);
  assertNotEquals(up, down);
}

/**
 * Paints the component into a new ARGB image of its current size and returns the packed ARGB value
 * of one pixel.
 */
static int pixel(JComponent c, int x, int y)
{
  BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
  c.paint(image.getGraphics());
  return image.getRGB(x, y);
}

@Test
public void dockingAreasOfBothOrientationsTakeTheirDockingBorder()
{
  DockingArea hor = new DockingArea(SwingConstants.HORIZONTAL);
  DockingArea ver = new DockingArea(SwingConstants.VERTICAL);
  assertTrue(hor.getUI() instanceof DB2v6DockingAreaUI);
  // Both orientations share one delegate, yet the insets below differ by orientation: 2 on top and
  // bottom for horizontal, 2 on left and right for vertical.
  assertSame(hor.getUI(), ver.getUI());
  assertTrue(hor.getBorder() instanceof DockingBorder);
  assertEquals(new Insets(2, 0, 2, 0), hor.getInsets());
  assertEquals(new Insets(0, 2, 0, 2), ver.getInsets());
}

@Test
public void menuBarPaintsTheGradientBannerAfterItsMenus()
{
  JMenuBar bar = new JMenuBar();
  bar.add(new JMenu("File"));
  assertTrue(bar.getUI() instanceof DB2v6CustomMenuBarUI);
  assertEquals(bg(), bar.getBackground());
  // Sizing and laying out the bar places the File menu at the left and leaves the rest of the 300
  // pixels for the banner.
  bar.setSize(300, 20);
  bar.doLayout();
  // The banner shades from the grey background to blue (132, 130, 165) at the right end.
  Color end = new Color(pixel(bar, 298, 10));
  // The end colour (132, 130, 165) has blue 33 above red, so a margin above 25 allows for the
  // sampled pixel not being quite the last step of the gradient.
  assertTrue(end.getBlue() - end.getRed() > 25);
  // The left end, where the menu sits, must stay exactly the common background.
  assertEquals(bg().getRGB(), pixel(bar, 1, 1));
}

@Test
public void minorWorkbookShowsTheSelectedPageAndBordersTheTabsBySelection()
{
  MinorWorkbook workbook = new MinorWorkbook();
  assertTrue(workbook.getUI() instanceof DB2v6MinorWorkbookUI);
  JLabel page1 = new JLabel("1");
  JLabel page2 = new JLabel("2");
  workbook.addTab("One", page1);
  workbook.addTab("Two", page2);
  MinorTab one = workbook.getTabAt(0);
  MinorTab two = workbook.getTabAt(1);
  // The tabs' parent is the panel that holds the tab row.
  JComponent tabPanel = (JComponent) one.getParent();
  assertEquals(DB2v6LookAndFeel.getForwardColor(), tabPanel.getBackground());
  assertTrue(tabPanel.isOpaque());
  assertEquals(new Insets(3, 0, 5, 0), tabPanel.getInsets());
  // After the first addTab, page one is selected and is the only page placed in the workbook.
  assertSame(workbook, page1.getParent());

  workbook.setSelectedIndex(1);
  assertSame(workbook, page2.getParent());
  assertNull(page1.getParent());
  // Only the selected tab is drawn in black.
  assertEquals(Color.black, two.getForeground());
  assertNotEquals(Color.black, one.getForeground());

  // An index of -1 clears the selection, and the tab panel's insets change from (3, 0, 5, 0) to 5
  // on every side.
  workbook.setSelectedIndex(-1);
  assertEquals(new Insets(5, 5, 5, 5), tabPanel.getInsets());
}

@Test
public void minorTabsShareTheDB2v6DelegateAndKeepTheLabelFont()
{
  MinorTab tab = new MinorTab("a");
  assertTrue(tab.getUI() instanceof DB2v6MinorTabUI);
  // Every minor tab shares one delegate, which sets insets of 4 top and bottom and 5 left and
  // right.
  assertSame(tab.getUI(), new MinorTab("b").getUI());
  assertEquals(new Insets(4, 5, 4, 5), tab.getInsets());
  assertEquals(UIManager.getFont("Label.font"), tab.getFont());
}

}
