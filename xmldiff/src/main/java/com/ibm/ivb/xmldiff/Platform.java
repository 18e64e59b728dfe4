package com.ibm.ivb.xmldiff;

/**
 * Facts about the operating system the program runs on.
 */
public class Platform {

	/**
	 * True when the operating system is a Windows one.
	 */
	public static boolean isWindows() {
		// A case-sensitive prefix test on the os.name system property.
		return System.getProperty("os.name").startsWith("Windows");
	}
}
