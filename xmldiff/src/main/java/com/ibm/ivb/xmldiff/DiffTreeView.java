/*
 * Hosts the diff tree as a tool in the application frame and owns the open, save and undo actions
 * that it places on the toolbar and menus. toolInstalled creates those actions, and the action
 * fields stay null until it runs, so the contribution methods and populateDiffTree expect it to
 * have run first. populateDiffTree compares the two files held by XMLDiffApplication, puts the
 * resulting root under the tree's dummy root and clears the undo history. Edits posted to the
 * static undoSupport go to the static undoManager, so every view shares one history. On exit, any
 * remaining CONFLICT node makes the user confirm.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Application;
import com.ibm.ivb.jface.HelpHandler;
import com.ibm.ivb.jface.MenuComponentData;
import com.ibm.ivb.jface.MenuContribution;
import com.ibm.ivb.jface.MenuData;
import com.ibm.ivb.jface.MenuItemData;
import com.ibm.ivb.jface.Tool;
import com.ibm.ivb.jface.ToolBarButtonData;
import com.ibm.ivb.jface.ToolBarContribution;
import com.ibm.ivb.jface.parts.StandardFrame;
import com.ibm.ivb.jface.util.ImageUtil;
import com.ibm.xml.parser.TXDocument;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

public class DiffTreeView extends Tool implements XMLDiffConstants {

    DiffTree tree;
    JScrollPane sp = new JScrollPane();
    /**
     * Root of the current comparison. It is null until populateDiffTree succeeds, and
     * applicationExiting treats null as nothing to check.
     */
    DiffTreeNode root;
    /**
     * Parsed document from the last successful comparison, replaced together with root.
     */
    TXDocument doc;

    OpenFilesAction openAction;
    UndoAction undoAction;
    SaveAction saveAction;

    /**
     * The single link event name that getLinkEventNames returns.
     */
    static String[] eventList = { "com.ibm.ivb.xmldiff.XmlEvent" };

    /**
     * Static, so every view posts its edits to the same support object and therefore to the same
     * undo manager.
     */
    static UndoableEditSupport undoSupport = new UndoableEditSupport();

    static {
        undoSupport.addUndoableEditListener(
            new UndoableEditListener() {
                // The listener reads undoManager only when an edit arrives. By then class
                // initialization has assigned it, even though its declaration comes after this
                // block.
                public void undoableEditHappened(UndoableEditEvent e) {
                    UndoableEdit edit = e.getEdit();
                    undoManager.addEdit(edit);
                }
            });
    }

    static UndoManager undoManager = new UndoManager();

    public DiffTreeView() {
        tree = new DiffTree(this);
        // Preferred size in pixels of the scroll pane that wraps the tree.
        sp.setPreferredSize(new Dimension(400, 500));
        sp.getViewport().add(tree);
        sp.setBorder(null);
        sp.setVisible(true);
    }

    public Component getView() {
        return sp;
    }

    /**
     * Returns the tree itself rather than the scroll pane that getView returns.
     */
    public Component getPrintableView() {
        return tree;
    }

    public void toolInstalled() {
        setDetachable(false);
        setLinkButtonVisible(false);
        setTitleButtonVisible(false);
        setMinimizeButtonVisible(false);
        setViewButtonVisible(false);
        setFocusVisible(true);
        openAction = new OpenFilesAction(this);
        undoAction = new UndoAction(this);
        saveAction = new SaveAction(this);
        saveAction.setEnabled(false);
    }

    public void toolActive() {
    }

    public String[] getLinkEventNames() {
        return eventList;
    }

    public boolean applicationExiting() {
        if (root == null) {
            return true;
        }
        else if (existConflict(root)) {
            Application xmlapp =
                XMLDiffApplication.getXMLDiffApplication();
            Object[] options = { xmlapp.getString("XML_YES"),
                xmlapp.getString("XML_NO")
            };

            int n = JOptionPane.showOptionDialog(
                getParentFrame(), 
                xmlapp.getString("XML_CONFLICTS"), 
                xmlapp.getString("XML_CONFLICTS"), 
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, 
                null, 
                options, 
                options[1]);

            // showOptionDialog returns the index of the chosen button. Picking XML_NO, at index 1,
            // equals NO_OPTION and cancels the exit. XML_YES (0), or closing the dialog (-1),
            // falls through to true.
            switch (n) {
                case JOptionPane.NO_OPTION:
                    return false;
            }
        }
        return true;
    }

    public ToolBarContribution getToolBarContribution() {
        ToolBarContribution ref = new ToolBarContribution(this);
        ref.setPriority(-100);
        ToolBarButtonData button;

        String str = XMLDiffApplication.getXMLDiffApplication().getString(
            "XML_OPEN");
        // Each icon is loaded relative to DiffTreeView.
        button = new ToolBarButtonData(str, true, ImageUtil.loadIcon(DiffTreeView.class, "images/open.gif"),
            XMLDiffApplication.getXMLDiffApplication().getString("XML_OPEN"));
        button.setAction(openAction);
        ref.add(button);

        str = XMLDiffApplication.getXMLDiffApplication().getString(
            "XML_SAVE");
        button = new ToolBarButtonData(str, true, ImageUtil.loadIcon(DiffTreeView.class, "images/save.gif"),
            XMLDiffApplication.getXMLDiffApplication().getString("XML_SAVE"));
        button.setAction(saveAction);
        ref.add(button);

        str = XMLDiffApplication.getXMLDiffApplication().getString(
            "XML_UNDO");
        button = new ToolBarButtonData(str, true, ImageUtil.loadIcon(DiffTreeView.class, "images/Undo.GIF"),
            XMLDiffApplication.getXMLDiffApplication().getString("XML_UNDO"));
        button.setAction(undoAction);
        button.setGroupLeader(true);
        ref.add(button);

        return ref;
    }

    public MenuContribution getMenuContribution() {
        Application app = getApplication();
        MenuContribution ref = new MenuContribution(this);
        MenuData menu;
        MenuItemData menuItem;

        menu = new MenuData("MFile");
        menuItem = app.getMenuItemData("XML_OPEN");
        menuItem.setAction(openAction);
        menuItem.setIcon(ImageUtil.loadIcon(DiffTreeView.class, "images/open.gif"));
        menu.add(menuItem);
        menu.add(MenuComponentData.separator);
        menuItem = app.getMenuItemData("XML_SAVE");
        menuItem.setAction(saveAction);
        menuItem.setIcon(ImageUtil.loadIcon(DiffTreeView.class, "images/save.gif"));
        menu.add(menuItem);
        menu.add(MenuComponentData.separator);
        ref.add(menu);

        menu = new MenuData(app.getString("XML_EDIT"));
        menuItem = app.getMenuItemData("XML_UNDO");
        menuItem.setAction(undoAction);
        menuItem.setIcon(ImageUtil.loadIcon(DiffTreeView.class, "images/Undo.GIF"));
        menu.add(menuItem);
        ref.add(menu);

        menu.add(MenuComponentData.separator);
        ref.add(menu);

        // The help menu is added last, after the File and Edit menus.
        ref.add(new HelpContribution());
        return ref;
    }

    public boolean installSelectedMenu(JMenu menu) {
        // The menu is cleared first so that entries from an earlier selection never remain. With
        // nothing selected it stays empty and false is returned.
        menu.removeAll();
        DiffTreeNode node = tree.getSelectedNode();
        if (node == null) {
            return false;
        }

        // The tree builds the entries for the selected node directly into the given menu.
        tree.createPopup(menu, node);
        return true;
    }

    public void displayHelp() {
        String pathName = null;
        HelpHandler help = XMLDiffApplication.getXMLDiffApplication().getHelpHandler();

        pathName = help.getURLName("HELP_XMLDIFF");
        help.showURL(pathName);
    }

    void populateDiffTree() {
        // Compares the two files held statically on XMLDiffApplication, so both must be set before
        // this is called.
        XmlDiff xd = new XmlDiff(XMLDiffApplication.file1, XMLDiffApplication.file2,
                                 this);

        // Status text updates are queued on the event thread with invokeLater, while the diff
        // itself runs on the thread that called this method.
        SwingUtilities.invokeLater(
            new Runnable() {
                public void run() {
                    StandardFrame frame = (StandardFrame) getParentFrame();
                    frame.getStatusLine().setMessage(XMLDiffApplication.
                                                     getXMLDiffApplication().getString(
                                                     "XML_COMPARE") + "..."
                                                    );
                }
            });

        // On a failed diff the current root, document, tree and undo history are left as they
        // were. The status line is cleared and the open action runs again so the user can pick
        // other files.
        if (xd.diff() != true) {
            Object[] options = { XMLDiffApplication.getXMLDiffApplication().
                                 getString("XML_OK") };

            JOptionPane.showOptionDialog(
                getParentFrame(), 
                XMLDiffApplication.getXMLDiffApplication().getString("XML_READ_ERROR"), 
                XMLDiffApplication.getXMLDiffApplication().getString("XML_READ_ERROR_TITLE"), 
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, 
                null, 
                options, 
                options[0]);

            SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        StandardFrame frame = (StandardFrame) getParentFrame();
                        frame.getStatusLine().setMessage(" ");
                    }
                });

            //  Allow user to select new document
            openAction.run();
            return;
        }

        SwingUtilities.invokeLater(
            new Runnable() {
                public void run() {
                    StandardFrame frame = (StandardFrame) getParentFrame();
                    frame.getStatusLine().setMessage(" ");
                }
            });

        // install the new diff tree
        root = xd.getDiffTree();
        doc = xd.doc;

        // The old content is cleared before the new root is added under the dummy root, so only
        // one comparison is shown at a time.
        tree.clear();
        tree.getDummyRoot().add(root);
        // Earlier edits refer to nodes of the replaced tree, so they are dropped to keep undo from
        // acting on them.
        undoManager.discardAllEdits();

        ((DefaultTreeModel) tree.getModel()).reload();
    }

    /**
     * Depth-first search that stops at the first node in CONFLICT. Recursion depth equals
     * the tree's depth.
     */
    boolean existConflict(DiffTreeNode node) {
        // A CONFLICT node returns true without looking at its children. A conflict deep in one
        // branch returns true after visiting only the branches before it.
        if (node.getMergeType() == DiffTreeNode.CONFLICT) {
            return true;
        }
        else {
            for (Enumeration children = node.children();
                children.hasMoreElements(); ) {

                if (existConflict((DiffTreeNode) children.nextElement())) {
                    return true;
                }
            }
        }
        return false;
    }
}
