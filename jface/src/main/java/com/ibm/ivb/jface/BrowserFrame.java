package com.ibm.ivb.jface;

import com.ibm.ivb.jface.parts.CustomToolBar;
import com.ibm.ivb.jface.parts.StandardFrame;
import com.ibm.ivb.jface.parts.ToolBarButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A frame of tools: its menu bar and tool bar are made from the tools' contributions, and it
 * ends the application when every tool agrees.
 * Framework menus: File ("MFile", ending in Exit "MiExit"), Selected ("MSelected", filled by the
 * tool that calls updateSelectedMenu) and Help ("MHelp", last).
 */
public class BrowserFrame extends StandardFrame
{
  Vector tools = new Vector();
  private Vector removedNames = new Vector();
  private JMenu selectedMenu;

  public BrowserFrame(String title)
  {
    super(title);
    // Closing the window must go through exitApplication so any tool can refuse; with the default
    // close operation the window would close without asking them.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        exitApplication();
      }
    });
  }

  /**
   *  Makes the tool part of this frame under the given name.
   */
  void addTool(Tool tool, String name)
  {
    tool.frame = this;
    tool.name = name;
    tools.addElement(tool);
  }

  /**
   *  Calls every tool's toolActive.
   */
  public void activateAll()
  {
    for (int i = 0; i < tools.size(); i++)
    {
      ((Tool)tools.elementAt(i)).toolActive();
    }
  }

  /**
   *  Ends the application if every tool's applicationExiting agrees.
   */
  protected void exitApplication()
  {
    // The first tool that refuses stops the exit, and the tools after it are not asked.
    for (int i = 0; i < tools.size(); i++)
    {
      if (!((Tool)tools.elementAt(i)).applicationExiting())
      {
        return;
      }
    }
    HelpHandler help = getApplication().getHelpHandler();
    if (help != null)
    {
      help.shutdown();
    }
    dispose();
    // This ends the whole process, even if other windows are still open.
    System.exit(0);
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Menu bar
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  Leaves a framework menu out of the menu bar; names the frame doesn't have are ignored.
   */
  public void removePredefinedMenu(String name)
  {
    // Menu and item names go into one list, so a name removes whichever framework menu or item has
    // that key. It only has an effect if called before buildMenuBar.
    removedNames.addElement(name);
  }

  /**
   *  Leaves a framework menu item out; names the frame doesn't have are ignored.
   */
  public void removePredefinedMenuItem(String name)
  {
    removedNames.addElement(name);
  }

  /**
   *  File, the tools' other menus (merged by name, each MenuData once), Selected, Help.
   */
  public void buildMenuBar()
  {
    Application app = getApplication();
    // Insertion order makes the bar's order: File first, then the tools' menus in the order they
    // first appear. Keys are the resolved menu texts, so a tool menu whose text equals a framework
    // menu's is merged into it.
    Map menus = new LinkedHashMap();
    JMenu file = predefinedMenu(menus, "MFile");
    selectedMenu = predefinedMenu(menus, "MSelected");
    JMenu help = predefinedMenu(menus, "MHelp");
    Vector added = new Vector();
    for (int i = 0; i < tools.size(); i++)
    {
      MenuContribution contribution = ((Tool)tools.elementAt(i)).getMenuContribution();
      for (int j = 0; contribution != null && j < contribution.menus.size(); j++)
      {
        MenuData data = (MenuData)contribution.menus.elementAt(j);
        // Vector.contains uses equals, which MenuData does not override. So the same MenuData
        // contributed twice is built once, while two equal-looking instances both are.
        if (added.contains(data))
        {
          continue;
        }
        added.addElement(data);
        String name = app.getString(data.name);
        JMenu menu = (JMenu)menus.get(name);
        if (menu == null)
        {
          menu = new JMenu(name);
          menus.put(name, menu);
        }
        addEntries(menu, data);
      }
    }
    // Exit is added after all the tools' entries so that it ends the File menu.
    if (file != null && !removedNames.contains("MiExit"))
    {
      JMenuItem exit = new JMenuItem(app.getString("MiExit"));
      exit.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          exitApplication();
        }
      });
      file.add(exit);
    }
    if (selectedMenu != null)
    {
      // Selected stays disabled until a tool fills it through updateSelectedMenu.
      selectedMenu.setEnabled(false);
    }
    JMenuBar bar = new JMenuBar();
    for (Iterator it = menus.values().iterator(); it.hasNext();)
    {
      JMenu menu = (JMenu)it.next();
      // Trailing separators are dropped, so a contribution that ends with a separator leaves no
      // line at the bottom of the menu.
      while (menu.getMenuComponentCount() > 0 && menu.getMenuComponent(menu.getMenuComponentCount() - 1) instanceof JSeparator)
      {
        menu.remove(menu.getMenuComponentCount() - 1);
      }
      // Selected and Help are held back here and appended below, so they always end the bar.
      if (menu != selectedMenu && menu != help)
      {
        bar.add(menu);
      }
    }
    if (selectedMenu != null)
    {
      bar.add(selectedMenu);
    }
    if (help != null)
    {
      bar.add(help);
    }
    setJMenuBar(bar);
  }

  /**
   *  Makes the framework menu of the key unless it was removed.
   */
  private JMenu predefinedMenu(Map menus, String key)
  {
    if (removedNames.contains(key))
    {
      return null;
    }
    String name = getApplication().getString(key);
    JMenu menu = new JMenu(name);
    menus.put(name, menu);
    return menu;
  }

  private void addEntries(JMenu menu, MenuData data)
  {
    for (int i = 0; i < data.entries.size(); i++)
    {
      Object entry = data.entries.elementAt(i);
      // This compares by identity with the shared instance. An entry that is neither the separator
      // nor a MenuItemData, such as a nested MenuData, adds nothing.
      if (entry == MenuComponentData.separator)
      {
        menu.addSeparator();
      }
      else if (entry instanceof MenuItemData)
      {
        MenuItemData itemData = (MenuItemData)entry;
        JMenuItem item = new JMenuItem(itemData.text, itemData.icon);
        item.setActionCommand(itemData.command);
        if (itemData.action != null)
        {
          itemData.action.attach(item);
        }
        menu.add(item);
      }
    }
  }

  /**
   *  Lets the tool fill the Selected menu (on the event thread); the menu is enabled when it has
   *  items.
   */
  void updateSelectedMenu(final Tool tool)
  {
    if (selectedMenu == null)
    {
      return;
    }
    // Swing components must be changed on the event thread. The call is re-posted there and
    // returns at once, so the menu is filled later.
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          updateSelectedMenu(tool);
        }
      });
      return;
    }
    // The frame does not empty the menu first; installSelectedMenu decides what it holds. The menu
    // is enabled only if the tool returns true and at least one component is in it.
    selectedMenu.setEnabled(tool.installSelectedMenu(selectedMenu) && selectedMenu.getMenuComponentCount() > 0);
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Tool bar
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  Puts the tools' buttons, by contribution priority (lowest first), in a tool bar in the
   *  docking area. Each contribution and each group leader starts a new group.
   */
  public void buildToolBar()
  {
    Vector contributions = new Vector();
    for (int i = 0; i < tools.size(); i++)
    {
      ToolBarContribution contribution = ((Tool)tools.elementAt(i)).getToolBarContribution();
      if (contribution == null)
      {
        continue;
      }
      int at = contributions.size();
      // This is an insertion sort that steps back only past higher priorities, so equal priorities
      // keep the tools' order. Example: priorities 5, 1, 5 give 1, then the first 5, then the
      // second 5.
      while (at > 0 && ((ToolBarContribution)contributions.elementAt(at - 1)).priority > contribution.priority)
      {
        at--;
      }
      contributions.insertElementAt(contribution, at);
    }
    CustomToolBar toolBar = new CustomToolBar(SwingConstants.HORIZONTAL);
    for (int i = 0; i < contributions.size(); i++)
    {
      Vector buttons = ((ToolBarContribution)contributions.elementAt(i)).buttons;
      for (int j = 0; j < buttons.size(); j++)
      {
        ToolBarButtonData data = (ToolBarButtonData)buttons.elementAt(j);
        if (!data.visible)
        {
          continue;
        }
        // The component-count check keeps a separator off the start of the bar.
        if ((j == 0 || data.groupLeader) && toolBar.getComponentCount() > 0)
        {
          toolBar.addSeparator();
        }
        ToolBarButton button = new ToolBarButton(data.icon);
        button.setToolTipText(data.toolTip);
        // The text is used only as the action command; the button shows just its icon and tool
        // tip.
        button.setActionCommand(data.text);
        if (data.action != null)
        {
          data.action.attach(button);
        }
        toolBar.add(button);
      }
    }
    getDockingArea().add(toolBar);
    // The docking area may already be showing, so its layout is redone.
    getDockingArea().revalidate();
  }
}
