/*
 * Drives the application frame that start builds the same way XMLDiffUILauncher does. All tests
 * share one frame, one DiffTreeView and its undo history, and open() refills that view from
 * base.xml and modified.xml in one temporary directory. Menu items are clicked with invokeLater,
 * because their handlers may block on modal dialogs. waitFor polls for the result, answer finds
 * the showing JOptionPane and sets its value, and flush waits until queued events have run.
 */
package com.ibm.ivb.xmldiff;

import static org.junit.Assert.*;

import com.ibm.ivb.jface.PaneFrame;
import com.ibm.ivb.jface.parts.SplashScreen;
import com.ibm.ivb.jface.parts.ToolBarButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The window jobs, through the frame built as XMLDiffUILauncher builds it. The file dialogs are
 * dismissed with the name a user would pick.
 */
public class WindowTest {

	/**
	 * Against MODIFIED, book 2 gains lang and book 3 gives way to book 4, so the tree shows
	 * CHANGED at index 1, REMOVED at 2 and NEW at 3.
	 */
	static final String BASE = "<?xml version=\"1.0\"?>\n<!DOCTYPE catalog SYSTEM \"catalog.dtd\">\n"
		+ "<catalog><book id=\"1\"><title>A</title></book><book id=\"2\"><title>B</title></book>"
		+ "<book id=\"3\"><title>C</title></book></catalog>";
	static final String MODIFIED = "<?xml version=\"1.0\"?>\n<!DOCTYPE catalog SYSTEM \"catalog.dtd\">\n"
		+ "<catalog><book id=\"1\"><title>A</title></book><book id=\"2\" lang=\"en\"><title>B</title></book>"
		+ "<book id=\"4\"><title>D</title></book></catalog>";

	static PaneFrame frame;
	static DiffTreeView view;
	static File dir;

	@BeforeClass
	public static void start() throws Exception {
		dir = Files.createTempDirectory("window").toFile();
		dir.deleteOnExit();
		// The DTD goes in the same directory as base.xml and modified.xml, so SYSTEM "catalog.dtd"
		// resolves against their location.
		write("catalog.dtd", "<!ELEMENT catalog (book*)><!ELEMENT book (title)>"
			+ "<!ATTLIST book id CDATA #REQUIRED lang CDATA #IMPLIED><!ELEMENT title (#PCDATA)>");
		// XMLDiffUILauncher.main without the splash
		new XMLDiffApplication(new String[0]);
		XMLDiffApplication.getXMLDiffApplication().initialize();
		// createApplicationFrame is not public, so it is reached through reflection.
		Method create = XMLDiffUILauncher.class.getDeclaredMethod("createApplicationFrame");
		create.setAccessible(true);
		frame = (PaneFrame) create.invoke(null);
		frame.show();
		frame.activateAll();
		// The frame's first DiffTree leads to the view the tests drive.
		view = find(frame, DiffTree.class).get(0)._treeview;
	}

	static File write(String name, String text) throws Exception {
		File f = new File(dir, name);
		f.deleteOnExit();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	/** What OpenFilesAction does once the two files are chosen. */
	static DiffTreeNode open(String base, String modified) throws Exception {
		XMLDiffApplication.file1 = write("base.xml", base).getPath();
		XMLDiffApplication.file2 = write("modified.xml", modified).getPath();
		// Runs on the test thread, so open returns only after the comparison ends.
		view.populateDiffTree();
		view.saveAction.setEnabled(true);
		flush();
		return view.root;
	}

	static void flush() throws Exception {
		// An empty task run with invokeAndWait returns only once every event queued before it has
		// run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	static void onEDT(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
		flush();
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Tries up to 200 times, 50 ms apart (about 10 seconds), and the final assert fails if the
		// condition never held.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
		flush();
	}

	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		// A JMenu keeps its items in its popup menu, so its getComponents would not list them.
		// getMenuComponents does.
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			// The search is depth-first in component order, so index 0 is the first match in
			// layout order; the text-pane tests rely on this.
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	static JMenu menu(String name) {
		JMenuBar bar = frame.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getText().equals(name))
				return bar.getMenu(i);
		throw new AssertionError(name);
	}

	static void click(String menu, String item) throws Exception {
		for (JMenuItem i : find(menu(menu), JMenuItem.class))
			if (i.getText().equals(item)) {
				// Queued rather than run here, because the item may open a modal dialog that would
				// block this thread.
				SwingUtilities.invokeLater(i::doClick);
				return;
			}
		throw new AssertionError(item);
	}

	/** Waits for a JOptionPane dialog, checks its message and answers it. */
	static void answer(String message, Object value) throws Exception {
		// A one-element array lets the polling lambda hand the pane back.
		JOptionPane[] pane = new JOptionPane[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !find(w, JOptionPane.class).isEmpty())
					pane[0] = find(w, JOptionPane.class).get(0);
			return pane[0] != null;
		});
		assertEquals(message, pane[0].getMessage());
		// Setting the value answers the pane as a button press would, which closes its dialog.
		onEDT(() -> pane[0].setValue(value));
	}

	static void select(DiffTreeNode node) throws Exception {
		onEDT(() -> view.tree.setSelectionPath(new TreePath(node.getPath())));
	}

	static DiffTreeNode child(DiffTreeNode n, int i) {
		return (DiffTreeNode) n.getChildAt(i);
	}

	static String title(Component c) {
		// Climbs the parents until one has a JLabel as its first child and returns that label's
		// text as the pane title.
		for (Container p = c.getParent(); ; p = p.getParent())
			if (p.getComponentCount() > 0 && p.getComponent(0) instanceof JLabel)
				return ((JLabel) p.getComponent(0)).getText();
	}

	static String status() {
		// StatusLine adds its StatusLabel first, so component 0 is the message label.
		return ((JLabel) frame.getStatusLine().getComponent(0)).getText();
	}

	/** A stand-in browser that records the page it is handed. */
	static File browser() throws Exception {
		File log = new File(dir, "browser.log");
		log.delete();
		// The script writes its first argument, the page it is handed, into the log.
		File b = write("browser.sh", "#!/bin/sh\necho \"$1\" > " + log + "\n");
		b.setExecutable(true);
		XMLDiffApplication.getXMLDiffApplication().getHelpHandler().setBrowserPath("Netscape", b.getPath());
		return log;
	}

	static String page(File log) throws Exception {
		// The log is deleted after each read, so each call waits for a new page.
		waitFor(() -> log.length() > 0);
		String url = new String(Files.readAllBytes(log.toPath())).trim();
		// The browser must receive a path to an existing file.
		assertTrue(url, new File(url).isFile());
		log.delete();
		return new File(url).getName();
	}

	@Test
	public void startShowsStyledFrameWithMenusToolBarPanesAndStatusLine() {
		JMenuBar bar = frame.getJMenuBar();
		// The delegate class shows the jface look and feel is in effect.
		assertEquals("DB2v6CustomMenuBarUI", bar.getUI().getClass().getSimpleName());
		String menus = "";
		for (int i = 0; i < bar.getMenuCount(); i++)
			menus += bar.getMenu(i).getText() + " ";
		assertEquals("File Edit Selected Help ", menus);
		JMenu file = menu("File");
		assertEquals("Exit", file.getItem(file.getItemCount() - 1).getText());
		// Edit holds a single item, Undo.
		assertEquals(1, find(menu("Edit"), JMenuItem.class).size());
		List<ToolBarButton> buttons = find(frame, ToolBarButton.class);
		assertEquals(3, buttons.size());
		assertEquals("DB2v6ToolBarButtonUI", buttons.get(0).getUI().getClass().getSimpleName());
		// Save's menu item and button follow its action
		view.saveAction.setEnabled(false);
		// Toolbar button 1 and File item 2 both belong to Save, so both follow the enabled state
		// of saveAction.
		assertFalse(buttons.get(1).isEnabled() || file.getItem(2).isEnabled());
		view.saveAction.setEnabled(true);
		assertTrue(buttons.get(1).isEnabled() && file.getItem(2).isEnabled());
		assertEquals(2, find(frame, JTextArea.class).size());
		assertTrue(frame.getStatusLine().isShowing());
	}

	@Test
	public void openShowsTheDiffTreeWithColoursAndIcons() throws Exception {
		DiffTreeNode root = open(BASE, MODIFIED);
		assertEquals("<catalog>", root.toString());
		assertEquals("<book id=\"2\"> --- CHANGED", child(root, 1).toString());
		Component cell = view.tree.getCellRenderer().getTreeCellRendererComponent(view.tree, child(root, 1),
			false, false, false, 0, false);
		// A CHANGED node is drawn in magenta with the conflict icon.
		assertEquals(Color.magenta, cell.getForeground());
		assertSame(DiffTreeRenderer.conflictIcon, ((JLabel) cell).getIcon());
		assertTrue(child(root, 2).toString().endsWith("--- REMOVED"));
		assertTrue(child(root, 3).toString().endsWith("--- NEW"));
		// " " is the status line's empty message.
		assertEquals(" ", status());
	}

	@Test
	public void selectingANodeShowsBothSidesInTheTextPanes() throws Exception {
		DiffTreeNode changed = child(open(BASE, MODIFIED), 1);
		select(changed);
		List<JTextArea> texts = find(frame, JTextArea.class);
		// The first text area is the base pane and the second is the modified pane.
		assertEquals("<book id=\"2\"><title>B</title></book>", texts.get(0).getText());
		assertEquals("<book id=\"2\" lang=\"en\"><title>B</title></book>", texts.get(1).getText());
		assertEquals(changed.toString(), title(texts.get(1)));
	}

	@Test
	public void popupResolvesAndParentsResolveWhenNoConflictIsLeft() throws Exception {
		DiffTreeNode root = open("<r><a x=\"1\"/></r>", "<r><a x=\"2\"/></r>");
		select(child(root, 0));
		JPopupMenu popup = new JPopupMenu();
		view.tree.createPopup(popup, child(root, 0));
		// The popup item at index 1 takes the modified side, as getUseNew shows below.
		onEDT(() -> ((JMenuItem) popup.getComponent(1)).doClick());
		assertEquals(DiffTreeNode.RESOLVED, child(root, 0).getMergeType());
		assertTrue(child(root, 0).getUseNew());
		assertEquals(DiffTreeNode.RESOLVED, root.getMergeType());
	}

	@Test
	public void selectedMenuResolvesTheSelectedNode() throws Exception {
		DiffTreeNode root = open(BASE, MODIFIED);
		// The Selected menu stays disabled until a node is selected.
		assertFalse(menu("Selected").isEnabled());
		select(child(root, 2));
		assertTrue(menu("Selected").isEnabled());
		click("Selected", "Remove");
		flush();
		// Removing the REMOVED book takes it out of the tree, so the NEW book moves from index 3
		// to 2.
		assertEquals(3, root.getChildCount());
		assertTrue(child(root, 2).toString().endsWith("--- NEW"));
	}

	@Test
	public void undoTakesBackAResolutionThenSaysThereIsNothingToUndo() throws Exception {
		DiffTreeNode root = open(BASE, MODIFIED);
		select(child(root, 1));
		click("Selected", "Use modified");
		flush();
		assertEquals(DiffTreeNode.RESOLVED, child(root, 1).getMergeType());
		click("Edit", "Undo");
		// The undo runs later on the event thread, so the test waits for the node to go back to
		// CONFLICT.
		waitFor(() -> child(root, 1).getMergeType() == DiffTreeNode.CONFLICT);
		click("Edit", "Undo");
		// With the history empty, a second Undo only shows a message.
		answer("There is nothing to undo.", JOptionPane.OK_OPTION);
	}

	@Test
	public void saveWritesTheMergedDocumentWithItsDoctype() throws Exception {
		DiffTreeNode root = open(BASE, MODIFIED);
		select(child(root, 1));
		click("Selected", "Use modified");
		// The expected path is the directory string followed directly by the name, with no
		// separator.
		File merged = new File(dir.getPath() + "merged.xml");
		merged.deleteOnExit();
		save("merged");
		String text = new String(Files.readAllBytes(merged.toPath()));
		// Book 2 takes the modified side, book 3 stays because its removal was never chosen, and
		// book 4 follows on a new line. The DOCTYPE is kept.
		assertEquals("<?xml version='1.0'?>\n<!DOCTYPE catalog SYSTEM \"catalog.dtd\">\n<catalog>"
			+ "<book id=\"1\"><title>A</title></book><book id=\"2\" lang=\"en\"><title>B</title></book>"
			+ "<book id=\"3\"><title>C</title></book>\n<book id=\"4\"><title>D</title></book></catalog>\n", text);
		// A save clears the undo history.
		assertFalse(DiffTreeView.undoManager.canUndo());
	}

	@Test
	public void saveOnAFullDiskSaysTheFileCouldNotBeWritten() throws Exception {
		open(BASE, MODIFIED);
		File full = new File(dir.getPath() + "full.xml");
		// On Linux, every write to /dev/full fails with "no space left on device", so the link
		// makes the save fail.
		Files.createSymbolicLink(full.toPath(), new File("/dev/full").toPath());
		full.deleteOnExit();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The error text goes to System.out, so output is captured until the save returns.
		System.setOut(new PrintStream(printed, true));
		try {
			save("full");
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().startsWith("The merged file could not be written."));
	}

	/** File > Save... as a user who types the name and presses Save; SaveAction puts the directory before it. */
	static void save(String name) throws Exception {
		// Clearing file3 makes Save ask for a name through its file dialog.
		XMLDiffApplication.file3 = null;
		click("File", "Save...");
		waitFor(() -> view.saveAction.fd.isShowing());
		onEDT(() -> {
			// Hiding the modal dialog ends its show, and SaveAction goes on with the name set
			// here.
			view.saveAction.fd.setFile(name);
			view.saveAction.fd.setVisible(false);
		});
		// SaveAction.run holds the lock until the file is written
		synchronized (view.saveAction) {
		}
	}

	@Test
	public void helpMenuAndF1HandTheBrowserTheirPages() throws Exception {
		File log = browser();
		String[][] pages = { { "Concepts", "concepts.html" }, { "Tasks", "tasks.html" }, { "XMLDiff help", "xmldiff.html" } };
		for (String[] p : pages) {
			click("Help", p[0]);
			assertEquals(p[1], page(log));
		}
		// F1 on the tree opens the main help page, the same one as Help > XMLDiff help.
		onEDT(() -> view.tree.dispatchEvent(new KeyEvent(view.tree, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1,
			KeyEvent.CHAR_UNDEFINED)));
		assertEquals("xmldiff.html", page(log));
	}

	@Test
	public void helpShowsAnErrorWhenNoBrowserStarts() throws Exception {
		// The path names no file, so no browser can start.
		XMLDiffApplication.getXMLDiffApplication().getHelpHandler().setBrowserPath("Netscape", new File(dir, "none").getPath());
		click("Help", "Tasks");
		answer("The help browser could not be started.", JOptionPane.OK_OPTION);
	}

	@Test
	public void aboutShowsTheSplashCentredAndAClickClosesIt() throws Exception {
		click("Help", "About XMLDiff");
		SplashScreen[] splash = new SplashScreen[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof SplashScreen && w.isShowing())
					splash[0] = (SplashScreen) w;
			return splash[0] != null;
		});
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The splash must be centred horizontally on the screen, within one pixel.
		assertEquals(screen.width / 2, splash[0].getX() + splash[0].getWidth() / 2, 1);
		assertEquals(320, ((JLabel) splash[0].getContentPane().getComponent(0)).getIcon().getIconWidth());
		Component label = splash[0].getContentPane().getComponent(0);
		// A click on the splash label disposes the window, so it is no longer displayable.
		onEDT(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		assertFalse(splash[0].isDisplayable());
	}

	@Test
	public void exitWithOpenConflictsAsksAndNoKeepsTheWindow() throws Exception {
		open(BASE, MODIFIED);
		click("File", "Exit");
		// Answering "No" leaves the frame open.
		answer("There are unresolved conflicts. Exit anyway?", "No");
		assertTrue(frame.isShowing());
	}

	@Test
	public void failedDiffShowsTheReadErrorAndOffersOpenAgain() throws Exception {
		XMLDiffApplication.file1 = write("base.xml", "<a/>").getPath();
		XMLDiffApplication.file2 = write("modified.xml", "<b/>").getPath();
		// The comparison runs on its own thread, because it blocks first on the error dialog and
		// then on the open dialog.
		Thread t = new Thread(view::populateDiffTree);
		t.start();
		// "Comparing..." shows that the comparison has started before the error appears.
		waitFor(() -> "Comparing...".equals(status()));
		answer("The files could not be compared: they could not be read, or their root elements differ.", "OK");
		waitFor(() -> view.openAction.fd.isShowing());
		assertEquals("Select the base file", view.openAction.fd.getTitle());
		onEDT(() -> {
			// A null file cancels the open dialog, and the comparing thread must then end within
			// 10 seconds.
			view.openAction.fd.setFile(null);
			view.openAction.fd.setVisible(false);
		});
		t.join(10000);
		assertFalse(t.isAlive());
	}
}
