package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Action;
import com.ibm.ivb.jface.parts.SplashScreen;
import com.ibm.ivb.jface.util.ImageUtil;

/**
 * Action for the About box; each run opens a new splash screen.
 */
class AboutAction extends Action {
    String text = "";
    
    public AboutAction (String text) {
	super (true);
	this.text = text;
    }

    public synchronized void run () {
	SplashScreen mySplash = new SplashScreen ();
	// The following "if" statement encodes:
	//   thisIcon = ImageUtil.loadIcon (XMLDiffApplication.class, "images/adtoolse.gif");
	if (applicationClass == null) {
	    try {
	    	applicationClass = Class.forName("com.ibm.ivb.xmldiff.XMLDiffApplication");
	    } 
	    catch (java.lang.ClassNotFoundException e) {
	    	// A missing application class is rethrown as an Error, so run declares no checked
	    	// exception.
	    	throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	}	    
	// The image path resolves against the application class, not this one.
	mySplash.setIcon (ImageUtil.loadIcon (applicationClass, "images/adtoolse.gif"));
	mySplash.setVisible (true);
    }
	/**
	 * Looked up on the first run only, then reused.
	 */
	static Class applicationClass;
}
