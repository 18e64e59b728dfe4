package com.ibm.ivb.jface;

import com.ibm.ivb.jface.util.Profile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * A frame whose page of tools comes from the application's configuration. Each tool is shown in a
 * pane with a title; the first pane is on the left and the others are stacked on the right.
 */
public class PaneFrame extends BrowserFrame
{
  public PaneFrame(String title)
  {
    super(title);
  }

  /**
   *  Makes the tools of the page named in the configuration: keys <page>.<n>.class and
   *  <page>.<n>.name for n = 1, 2, ... Each tool gets its pane and frame, then toolInstalled().
   */
  public void buildPanesForPage(String page)
  {
    Profile config = getApplication().getConfiguration();
    Vector panes = new Vector();
    // The loop stops at the first n without a class key, so numbering must have no gaps: 1, 2, 4
    // builds only 1 and 2. A tool that fails to load is reported and skipped.
    for (int n = 1; config.getString(page + "." + n + ".class") != null; n++)
    {
      try
      {
        // The class needs an accessible no-argument constructor.
        Tool tool = (Tool)Class.forName(config.getString(page + "." + n + ".class")).getDeclaredConstructor().newInstance();
        // The tool is added first so its name is set before createPane reads getName.
        addTool(tool, config.getString(page + "." + n + ".name"));
        panes.addElement(createPane(tool));
        tool.toolInstalled();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    if (panes.isEmpty())
    {
      return;
    }
    Component right = (Component)panes.lastElement();
    // The right side is built from the bottom up. Example with four panes 0 to 3: panes 2 and 3
    // are split at 1/2, then pane 1 over that at 1/3, so panes 1 to 3 each get a third of the
    // height.
    for (int i = panes.size() - 2; i > 0; i--)
    {
      right = split(JSplitPane.VERTICAL_SPLIT, (Component)panes.elementAt(i), right, 1.0 / (panes.size() - i));
    }
    // A single pane fills the area alone. Otherwise the first pane takes 40% of the width on the
    // left; with two panes the loop does nothing and the right side is pane 1 itself.
    getClientArea().add(panes.size() == 1 ? right : split(JSplitPane.HORIZONTAL_SPLIT, (Component)panes.firstElement(), right, 0.4), BorderLayout.CENTER);
  }

  /**
   *  A panel with the tool's title over its view; F1 in it calls the tool's displayHelp().
   */
  private JComponent createPane(final Tool tool)
  {
    JPanel pane = new JPanel(new BorderLayout());
    pane.setBorder(UIManager.getBorder("PaneSplitter.bevelScrollPaneBorder"));
    tool.titleLabel.setText(getApplication().getString(tool.getName()));
    tool.titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    pane.add(tool.titleLabel, BorderLayout.NORTH);
    pane.add(tool.getView(), BorderLayout.CENTER);
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes F1 work wherever the focus is inside the pane.
    pane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "displayHelp");
    pane.getActionMap().put("displayHelp", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        tool.displayHelp();
      }
    });
    return pane;
  }

  /**
   *  A split pane whose divider starts at the given proportion.
   */
  private JSplitPane split(int orientation, Component first, Component second, final double proportion)
  {
    JSplitPane split = new JSplitPane(orientation, first, second)
    {
      private boolean placed;

      public void doLayout()
      {
        // A proportional divider location does nothing before the split pane has a size. It is set
        // at the first layout with a real size, and only once, so the user's later drags are kept.
        if (!placed && getWidth() > 0 && getHeight() > 0)
        {
          placed = true;
          setDividerLocation(proportion);
        }
        super.doLayout();
      }
    };
    // The same weight shares extra space in the same ratio when the window is resized.
    split.setResizeWeight(proportion);
    split.setBorder(null);
    return split;
  }
}
