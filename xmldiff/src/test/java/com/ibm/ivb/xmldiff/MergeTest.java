/*
 * Diffs small XML strings written to temporary files and checks what the base document becomes
 * after choices in the tree. diff() requires XmlDiff.diff() to succeed, and merged() syncs the
 * tree into the base document and prints its root. tree() gives a node a DiffTree, so popup
 * choices have a tree to act on. The XMLDiffApplication built in init is shared by all tests; one
 * test rewrites the shipped xmldiff.ini and restores it in finally.
 */
package com.ibm.ivb.xmldiff;

import static org.junit.Assert.*;


import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Diffs and merges through XmlDiff, the nodes' popup choices, the undo history and syncTree.
 */
public class MergeTest {

	@BeforeClass
	public static void init() {
		// Built once so application-wide settings such as XMLDiffApplication.idAttributes are
		// loaded before any diff runs.
		new XMLDiffApplication(new String[0]);
	}

	static String file(String xml) throws Exception {
		File f = File.createTempFile("merge", ".xml");
		f.deleteOnExit();
		Files.write(f.toPath(), xml.getBytes("UTF-8"));
		return f.getPath();
	}

	static XmlDiff diff(String base, String modified) throws Exception {
		XmlDiff xd = new XmlDiff(file(base), file(modified), null);
		// A false result would leave no tree, so failing here keeps later steps from reading a
		// half-built diff.
		assertTrue(xd.diff());
		return xd;
	}

	/** Syncs the tree into the base document and prints it as SaveAction does. */
	static String merged(DiffTreeNode root) {
		// Syncing first makes the printed base element carry the choices made in the tree.
		DiffTreeNode.syncTree(root);
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		root.txelement().toXMLString(pw);
		pw.flush();
		return sw.toString();
	}

	static DiffTree tree(DiffTreeNode root) {
		DiffTreeView view = new DiffTreeView();
		// Hanging the root under the dummy root places it inside the view's tree, which
		// processPopup works against.
		view.tree.getDummyRoot().add(root);
		return view.tree;
	}

	@Test
	public void idsComeFromTheConfigDirectoryThatLocateFinds() throws Exception {
		assertTrue(new File(Locate.instance().getHelpDirectory(), "diffhelp.properties").isFile());
		File ini = new File(Locate.instance().getConfigDirectory(), "xmldiff.ini");
		byte[] shipped = Files.readAllBytes(ini.toPath());
		try {
			// The test expects "key, code" to yield the two ids "key" and "code", split on the
			// comma with the space dropped.
			Files.write(ini.toPath(), "id=key, code\n".getBytes());
			new XMLDiffApplication(new String[0]);
			assertArrayEquals(new String[] { "key", "code" }, XMLDiffApplication.idAttributes);
		} finally {
			// Restoring and rebuilding the application puts the shipped ids back for the tests
			// that follow.
			Files.write(ini.toPath(), shipped);
			new XMLDiffApplication(new String[0]);
		}
	}

	@Test
	public void unpairedModifiedElementIsNewAndMerged() throws Exception {
		XmlDiff xd = diff("<list><item>a</item></list>", "<list><item>a</item><item>b</item></list>");
		DiffTreeNode root = xd.getDiffTree();
		assertEquals(2, root.getChildCount());
		assertTrue(root.getChildAt(1).toString().endsWith("--- NEW"));
		// The unpaired item goes after the last base item, on a line of its own.
		assertEquals("<list><item>a</item>\n<item>b</item></list>", merged(root));
	}

	@Test
	public void newElementsLandAfterTheirTreePredecessor() throws Exception {
		XmlDiff xd = diff("<r>\n  <a/>\n  <b/>\n</r>", "<r>\n  <a/>\n  <b/>\n  <c/>\n  <d/>\n</r>");
		// The base keeps its indentation, while c and d land after b, each after a newline and
		// without indent.
		assertEquals("<r>\n  <a/>\n  <b/>\n<c/>\n<d/>\n</r>", merged(xd.getDiffTree()));
	}

	@Test
	public void useChangedReplacesAllBaseAttributes() throws Exception {
		XmlDiff xd = diff("<e a=\"1\" b=\"2\" c=\"3\"/>", "<e a=\"1\" c=\"4\"/>");
		DiffTreeNode root = xd.getDiffTree();
		assertTrue(root.processPopup(new JMenuItem(ChangedNode.NEW), tree(root)));
		// Taking the modified side drops b and takes c="4", so the base attributes are replaced as
		// a whole, not merged one by one.
		assertEquals("<e a=\"1\" c=\"4\"/>", merged(root));
	}

	@Test
	public void undoGivesBackTheBaseSide() throws Exception {
		XmlDiff xd = diff("<r><e v=\"1\"/></r>", "<r><e v=\"2\"/></r>");
		DiffTreeNode root = xd.getDiffTree();
		DiffTreeNode e = (DiffTreeNode) root.getChildAt(0);
		e.processPopup(new JMenuItem(ChangedNode.NEW), tree(root));
		// With its only conflicting child resolved, the root becomes RESOLVED too.
		assertEquals(DiffTreeNode.RESOLVED, root.getMergeType());
		DiffTreeView.undoManager.undo();
		assertEquals(DiffTreeNode.CONFLICT, e.getMergeType());
		assertFalse(e.getUseNew() || root.getUseNew());
		assertEquals("<r><e v=\"1\"/></r>", merged(root));
	}

	@Test
	public void baseDocumentKeepsItsDoctype() throws Exception {
		// File.createTempFile puts the base file in java.io.tmpdir, so SYSTEM "merge.dtd" resolves
		// against this file.
		File dtd = new File(System.getProperty("java.io.tmpdir"), "merge.dtd");
		Files.write(dtd.toPath(), "<!ELEMENT r ANY>".getBytes());
		XmlDiff xd = diff("<!DOCTYPE r SYSTEM \"merge.dtd\"><r/>", "<r a=\"1\"/>");
		// root1 belongs to doc, the base document, whose DOCTYPE is the one checked below.
		assertSame(xd.root1.getOwnerDocument(), xd.doc);
		assertEquals("r SYSTEM \"merge.dtd\"", xd.doc.getDoctype().getName() + " " + xd.doc.getDTD().getExternalID());
	}
}
