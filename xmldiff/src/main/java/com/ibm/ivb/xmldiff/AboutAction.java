/*
 * Runs as an action that shows a splash screen, with the application's icon, as the about box; the
 * constructor stores its text argument in a field.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Action;
import com.ibm.ivb.jface.parts.SplashScreen;
import com.ibm.ivb.jface.util.ImageUtil;

class AboutAction extends Action {
    String text = "";
    
    public AboutAction (String text) {
	super (true);
	this.text = text;
    }

    public synchronized void run () {
	SplashScreen mySplash = new SplashScreen ();
	mySplash.setIcon (ImageUtil.loadIcon (XMLDiffApplication.class, "images/adtoolse.gif"));
	mySplash.setVisible (true);
    }
}
