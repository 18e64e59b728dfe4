/*
 * Command-line entry point that builds the application from the arguments and diffs its file1
 * against its file2. It passes no view, so progress goes to the console. It exits with 1 when
 * diff() fails; otherwise it syncs the result tree, prints it indented and exits with 0.
 */
package com.ibm.ivb.xmldiff;

import java.util.Enumeration;

public class XMLDiffLauncher {

	/**
	 * Depth counter shared by the recursive dumpTree calls; each call raises it on entry and
	 * lowers it on exit.
	 */
	static private int indent = 0;


	static private void dumpTree(DiffTreeNode n) {
		indent++;
		for (int i=0; i<indent; i++)
			System.out.print("  ");
		System.out.println(n);
		for (Enumeration en=n.children() ; en.hasMoreElements() ; )
			dumpTree((DiffTreeNode) en.nextElement());
		// A closing tag is printed only for elements that have child nodes, so empty elements get
		// a single line.
		if (n.txelement().hasChildNodes()) {
			for (int i=0; i<indent; i++)
				System.out.print("  ");
			System.out.println("</" + n.txelement().getTagName() + ">");
		}
		indent--;
	}


	public static final void main(String argv[]) {

		new XMLDiffApplication(argv);

		XmlDiff tdiff = new XmlDiff(XMLDiffApplication.file1, XMLDiffApplication.file2,
									null);
		if (!tdiff.diff())
			System.exit(1);
		DiffTreeNode result = tdiff.getDiffTree();
		DiffTreeNode.syncTree(result);
		dumpTree(result);
		System.exit(0);
	}

}
