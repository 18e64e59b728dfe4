/*
 * Compares two XML files and builds a tree of DiffTreeNode results. The constructor parses both
 * files; it reports progress to a view's status line when one is given, and to the console
 * otherwise. diff() then checks that the root tags match, compares whole-element digests and
 * recurses into children. Children are paired using a digest of their tag and an ID-like
 * attribute, and marked same, changed, deleted or new. The object is also its parsers' error
 * handler, which only prints problems.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Application;
import com.ibm.ivb.jface.parts.StandardFrame;
import com.ibm.xml.parser.Source;
import com.ibm.xml.parser.StreamProducer;
import com.ibm.xml.parser.TXAttribute;
import com.ibm.xml.parser.TXElement;
import com.ibm.xml.parsers.NonValidatingTXDOMParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlDiff implements XMLDiffConstants, ErrorHandler{

	private final static String kCBIBMCopyright=
	"(c) Copyright Sample Vendor 1998";
	/**
	 * Keeps only the first file's document; for the second file only the root element is stored.
	 */
	com.ibm.xml.parser.TXDocument doc;
	com.ibm.xml.parser.TXElement root1;
	com.ibm.xml.parser.TXElement root2;
	/**
	 * Stays null until diff() succeeds.
	 */
	com.ibm.ivb.xmldiff.DiffTreeNode diffRoot;
	/**
	 * A null view sends every progress message to the console.
	 */
	com.ibm.ivb.xmldiff.DiffTreeView treeview;

	/**
	 * If either file fails to open or parse, its root stays null and diff() then returns false. A
	 * non-null view's parent frame must be a StandardFrame.
	 */
	public XmlDiff(String name1, String name2,
				   DiffTreeView view) {

		treeview = view;
		Application app = XMLDiffApplication.getXMLDiffApplication();
		try {
		NonValidatingTXDOMParser parser = new NonValidatingTXDOMParser();
		NonValidatingTXDOMParser parser2 = new NonValidatingTXDOMParser();

		// Together with fatalError not throwing, this lets a parse go on past fatal errors, so a
		// root may still come back from a broken file.
		parser.setContinueAfterFatalError(true);
		parser2.setContinueAfterFatalError(true);

		parser.setErrorHandler(this);
		parser2.setErrorHandler(this);

		if (view == null) {
			System.err.println(" Parsing " + name1 + " ...");
		} else {
			StandardFrame frame = (StandardFrame)view.getParentFrame();
			frame.getStatusLine().setMessage(app.getString (XML_PARSE_1) + name1 + " ...");
	}

		try {
			parser.parse(name1);
			doc = (com.ibm.xml.parser.TXDocument) parser.getDocument();
			root1 = (TXElement) (doc.getDocumentElement());
		} catch (IOException ioe) {
			System.err.println("Errors in opening " + name1 + "\n");
		}catch (SAXException se) {
			System.err.println("Errors in parsing " + name1 + "\n");
		}

		if (view == null) {
			System.err.println(" Parsing " + name2 + " ...");
		} else {
			StandardFrame frame = (StandardFrame)view.getParentFrame();
			frame.getStatusLine().setMessage(app.getString (XML_PARSE_2) + name2 + " ...");
	}

		try {
			parser2.parse(name2);
			root2 = (TXElement) (parser2.getDocument().getDocumentElement());
		} catch (IOException ioe) {
			System.err.println("Errors in opening " + name2 + "\n");
		}catch (SAXException se) {
			System.err.println("Errors in parsing " + name2 + "\n");
		}

		if (view == null) System.err.println("Comparing ...");
		else {
			StandardFrame frame = (StandardFrame)view.getParentFrame();
			frame.getStatusLine().setMessage(" ");
		}

		}
		catch (Exception e) {
			// Any other failure, such as a view whose parent frame is not a StandardFrame, is
			// printed here; roots already set are kept.
			e.printStackTrace();
		}
	}

  public boolean diff() {
	  // Either root is null when its file failed to open or parse, or when the constructor stopped
	  // early.
	  if (root1 == null || root2 == null) return false;
	  // Mismatched root tags return false and leave diffRoot null, so getDiffTree() then returns
	  // null.
	  if (!root1.getTagName().equals(root2.getTagName())) {
		  System.out.println(XMLDiffApplication.getXMLDiffApplication().getString (XML_DIFF_ERROR));
		  return false;
	  }
	  // Equal whole-element digests mean the subtrees match, so no recursion is needed.
	  if (equalDigests(root1.getDigest(), root2.getDigest())) {
		  diffRoot = new SameNode(root1);
	  } else {
		  // The second file's element goes first and the first file's second; the child comparison
		  // uses the same order.
		  diffRoot = new ChangedNode(root2, root1);
		  diff(root1, root2, diffRoot);
	  }

	  return true; 
  }
  
  /**
   * Pairs children greedily: each element child of p1 takes the first element child of p2 that has
   * an equal name digest and is not yet taken. For example, if p1 has two empty x children and p2
   * has one, the first x pairs with it, and the second finds it already in matched and becomes a
   * DeletedNode. Non-element children are skipped on both sides.
   */
  public static void diff(TXElement p1, TXElement p2, DiffTreeNode dtn) {
	  // elements of p2 already matched to an element of p1
	  Map matched = new HashMap();
	  Enumeration en = p1.elements();
	  while (en.hasMoreElements()) {
		  Object o = en.nextElement();
		  if (!(o instanceof TXElement)) continue;
		  TXElement e1 = (TXElement)o;
		  // e2 ends up holding the last scanned element even when nothing matched, so it is read
		  // only when found is true.
		  TXElement e2 = null;
		  byte[] d1 = getNameDigest(e1);
		  boolean found = false;
		  Enumeration en2 = p2.elements();
		  while (en2.hasMoreElements()) {
			  Object o1 = en2.nextElement();
			  if (!(o1 instanceof TXElement)) continue;
			  e2 = (TXElement)o1;
			  if (matched.get(e2) == null &&
				  equalDigests(d1, getNameDigest(e2))) {
				  found = true;
				  matched.put(e2, e2);
				  break;
			  }
		  }
		  if (found) {
			  // A paired element whose full digest differs gets a ChangedNode, and the recursion
			  // fills that node with the pair's children.
			  if (equalDigests(e1.getDigest(), e2.getDigest())) {
				  dtn.add(new SameNode(e1));
			  }
			  else {
				  DiffTreeNode n = new ChangedNode(e2, e1);
				  dtn.add(n);
				  diff(e1, e2, n);
			  }
		  }
		  else {
			  // No unmatched element of p2 had the same name digest, so this element exists only
			  // in the first tree.
			  dtn.add(new DeletedNode(e1));
		  }
	  }
	  en = p2.elements();
	  while (en.hasMoreElements()) {
		  Object o = en.nextElement();
		  if (!(o instanceof TXElement)) continue;
		  TXElement e3 = (TXElement)o;
		  // Every p2 element left unpaired is new.
		  if (matched.get(e3) == null) dtn.add(new NewNode(e3, p1));
	  }
	  matched.clear();
  }

  /**
   * If either digest is null the result is false, so elements whose name digest could not be
   * computed never pair and show up as deleted or new.
   */
  public static boolean equalDigests(byte[] d1, byte[] d2) {
	  if (d1 == null || d2 == null) return false;
	  if (d1.length != d2.length) return false;
	  for (int i=0; i<d1.length; i++)
		  if (d1[i] != d2[i]) return false;
	  return true;
  }

  /**
   * Returns null before diff() succeeds, and also after it returns false.
   */
  public DiffTreeNode getDiffTree() {
	  return diffRoot;
  }

  // Digest identifying an element by its tag name and, if available, an ID attribute
  public static byte[] getNameDigest(TXElement e) {
	  // Builds a byte stream and hashes it with the element factory's digest. The stream holds int
	  // 1, the tag name as UTF-16 big-endian without a byte-order mark, two zero bytes, and then
	  // one identifying digest. That digest comes from the element's first type-2 attribute;
	  // failing that, the first name in idAttributes it carries; failing that, the same search
	  // over its element children in order. Only the first hit is written, and int 0 is written if
	  // there is none. Any exception yields null.
	  byte[] res = null;
	  try {
		  MessageDigest md = e.getFactory().createMessageDigest();
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  DataOutputStream dos = new DataOutputStream(baos);

		  dos.writeInt(1);
		  dos.write(e.getTagName().getBytes("UnicodeBigUnmarked"));
		  dos.write(0);
		  dos.write(0);
		  boolean found = false;
		  TXAttribute[] at = e.getAttributeArray();
		  // attribute type 2 marks an ID attribute
		  for (int i=0; i<at.length && !found; i++)
			  if (at[i].getType() == 2) {
				  dos.write(at[i].getDigest());
				  found = true;
			  }
		  if (!found) {
			  TXAttribute a = null;
			  // The order of idAttributes sets priority: the earliest name present on the element
			  // wins.
			  for (int i=0; i<XMLDiffApplication.idAttributes.length; i++) {
				  a = (TXAttribute)e.getAttributeNode(XMLDiffApplication.idAttributes[i]);
				  if (a != null) {
					  dos.write(a.getDigest());
					  found = true;
					  break;
				  }
			  }
		  }
		  // Two elements with the same tag and no ID of their own can still be told apart by the
		  // first child that has one.
		  if (!found) {
			  Enumeration en = e.elements();
			  while (en.hasMoreElements() && !found) {
				  Object o = en.nextElement();
				  if (!(o instanceof TXElement)) continue;
				  TXElement c = (TXElement)o;
				  TXAttribute[] at2 = c.getAttributeArray();
				  for (int i=0; i<at2.length && !found; i++)
					  if (at2[i].getType() == 2) {
						  dos.write(at2[i].getDigest());
						  found = true;
						  break;
					  }
				  if (!found) {
					  TXAttribute a = null;
					  for (int i=0; i<XMLDiffApplication.idAttributes.length; i++) {
						  a = (TXAttribute)c.getAttributeNode(XMLDiffApplication.idAttributes[i]);
						  if (a != null) {
							  dos.write(a.getDigest());
							  found = true;
							  break;
						  }
					  }
				  }
			  }
		  }
		  // The zero marker makes an element without any ID hash differently from the same tag
		  // followed by some digest.
		  if (!found) dos.writeInt(0);
		  dos.close();

		  res = md.digest(baos.toByteArray());
	  }
	  catch (Exception ex) {
		  System.err.println(ex);
	  }
	  return res;
  }



	/**
	 * Resolves a referenced path to a file by trying in turn the path as given, the path under the
	 * application root directory, its last segment under root/dtd, and the path under the
	 * directory of fileName. It returns null when the final candidate does not exist.
	 */
	class XStreamProducer implements StreamProducer {

		String parentDir="";

		public XStreamProducer(String fileName) {
			java.io.File f = new java.io.File(fileName);
			parentDir= f.getParent();
		}

		public final Source getInputStream(String path, String base,
				String encoding) {
			int sInd;
			java.io.File tempFile = new java.io.File(path);
			if (!tempFile.exists()) {
				tempFile = new java.io.File(XMLDiffApplication.getRootDirectory()+ File.separator + path);
			}
			if (!tempFile.exists()) {
				String dtdName;
				// The slash is kept, so "schemas/a.dtd" becomes "/a.dtd"; a path without a slash
				// gets a separator put in front, giving root/dtd/a.dtd in both cases.
				sInd= path.lastIndexOf("/");
				if(sInd >=0)
					dtdName= path.substring(sInd);
				else dtdName= File.separator + path;
				tempFile = new java.io.File(XMLDiffApplication.getRootDirectory()+ File.separator + "dtd" + dtdName);
				if (!tempFile.exists()) {
					tempFile = new java.io.File (parentDir+ File.separator + path);
				}
			}
			try {
				FileInputStream is = new FileInputStream(tempFile);
				Source src = new Source(is);
				return src;
			} catch (java.io.FileNotFoundException fnfe) {
				return null;
			}
		}

		/**
		 * Closes the stream that getInputStream opened; a close failure is printed rather than
		 * thrown.
		 */
		public final void closeInputStream(Source inputSource)
		{
			java.io.InputStream is = inputSource.getInputStream();
			try
			{
				is.close();
			}
			catch(java.io.IOException ioe)
			{
				System.out.println("IOException thrown (iexport\\XStreamProducer.java");
				ioe.printStackTrace();
			}
		}

		/**
		 * The catalog reader is ignored.
		 */
		public final void loadCatalog(java.io.Reader reader) {
		}
	}

	public void error(SAXParseException ex) {
		System.out.println ("Parse error: "+ex.getMessage());
	}

	/**
	 * Prints and returns without throwing, so the parser is not stopped here.
	 */
	public void fatalError(SAXParseException ex) throws SAXException {
		System.out.println ("Parse stop because of error: "+ex.getMessage());
	}

	/**
	 * Uses the view's status line when the view, its parent frame and the status line all exist;
	 * otherwise it prints the message.
	 */
	private void setMessage(String message) {

	if (  (treeview == null)
		|| (treeview.getParentFrame() == null)
		|| (((StandardFrame)treeview.getParentFrame()).getStatusLine() == null)
	)
		System.out.println (message);

	else
		((StandardFrame)treeview.getParentFrame()).getStatusLine().setMessage (message);
	}

	public void warning(SAXParseException ex) {

		System.out.println ("Parse warning: "+ex.getMessage());
	}

}
