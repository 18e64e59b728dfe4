/*
 * Each test runs the launcher in a child JVM on two XML files whose paths come from
 * MergeTest.file, then checks the exit status and what reaches standard output or standard error.
 * The launcher helper builds that command. Each test reads the streams to the end before calling
 * waitFor.
 */
package com.ibm.ivb.xmldiff;

import static org.junit.Assert.*;


import org.junit.Test;

/**
 * The command line start, run as a user runs it: the diff tree of two files on standard output.
 */
public class XMLDiffLauncherTest {

	/**
	 * Declaring key as an ID attribute is what lets books be paired by key although their order
	 * differs between the files.
	 */
	static final String DTD = "<!DOCTYPE catalog [<!ELEMENT catalog (book*)><!ELEMENT book (#PCDATA)>"
		+ "<!ATTLIST book key ID #REQUIRED price CDATA #IMPLIED>]>\n";

	@Test
	public void printsTheTreeWithItsMarkersPairingByDeclaredId() throws Exception {
		String base = MergeTest.file(DTD + "<catalog><book key=\"b1\" price=\"10\">One</book>"
			+ "<book key=\"b2\">Two</book><book key=\"b3\">Three</book></catalog>");
		String modified = MergeTest.file(DTD + "<catalog><book key=\"b2\">Two, revised</book>"
			+ "<book key=\"b1\" price=\"12\">One</book><book key=\"b4\">Four</book></catalog>");
		// Standard error is discarded so that only standard output has to be read.
		Process p = launcher(base, modified).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		// b1 and b2 pair by key despite the swapped order and are CHANGED (price 10 to 12, new
		// text), b3 is REMOVED and b4 is NEW.
		assertEquals("  <catalog>\n"
			+ "    <book key=\"b1\" price=\"10\"> --- CHANGED\n    </book>\n"
			+ "    <book key=\"b2\"> --- CHANGED\n    </book>\n"
			+ "    <book key=\"b3\"> --- REMOVED\n    </book>\n"
			+ "    <book key=\"b4\"> --- NEW\n    </book>\n"
			+ "  </catalog>\n", out);
	}

	@Test
	public void differentRootElementsEndAfterTheMessageWithStatusOne() throws Exception {
		String base = MergeTest.file("<catalog><book>One</book></catalog>");
		String modified = MergeTest.file("<inventory><item/></inventory>");
		Process p = launcher(base, modified).start();
		String out = new String(p.getInputStream().readAllBytes());
		String err = new String(p.getErrorStream().readAllBytes());
		assertEquals(1, p.waitFor());
		assertEquals("The root elements of the two files differ.\n", out);
		// Passing err as the message prints the child's error output if the check fails.
		assertFalse(err, err.contains("Exception"));
	}

	@Test
	public void aMissingFileEndsWithStatusOne() throws Exception {
		String base = MergeTest.file("<catalog/>");
		String missing = base + ".missing";
		Process p = launcher(base, missing).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		String err = new String(p.getErrorStream().readAllBytes());
		assertEquals(1, p.waitFor());
		assertTrue(err, err.contains("Errors in opening " + missing) && !err.contains("Exception"));
	}

	static ProcessBuilder launcher(String base, String modified) {
		// Using this JVM's java.home and class path makes the child run the same classes as the
		// test.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), "com.ibm.ivb.xmldiff.XMLDiffLauncher", base, modified);
	}
}
