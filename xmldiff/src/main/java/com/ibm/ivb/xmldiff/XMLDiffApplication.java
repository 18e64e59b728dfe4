package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Application;
import com.ibm.ivb.jface.HelpHandler;
import com.ibm.ivb.jface.util.Profile;
import com.ibm.ivb.xmldiff.system.HTMLHelpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 *
 * This class acts as a bridge between the potential application
 * and XMLDiff, that makes any other application usage easier.
 * When creating it, you can specify the actual filenames to use.
 * This methods should be used in all places where an XMLDiff
 * instance is accessed.
 *
 *
 */
public class XMLDiffApplication
implements XMLDiffConstants {
	/**
	 * file names to pass to the application
	 */
	static String file1 = null;
	static String file2 = null;
	static String file3 = null;

    /**
     * The common jface application
     */
    private static Application app = null;

	/**
	 * The attributes to be used as id attributes.
	 */
	static String idAttributes[] = { "id", "name" };

	/**
     * locates the application directories
     */

    private static Locate locate = null; 
	/**
	 * gets the current application
	 *
	 */
	static public Application getXMLDiffApplication() {
		return app;
	}

	// constructor
	public XMLDiffApplication(String args[]) {

		// init must run first because the action and node classes read resources from the
		// application it sets up.
		init();

		if (args.length > 0) {
			file1 = args[0];
			//if the file isnt specified assume the xml extension
			if (file1.indexOf('.') == -1)
				file1+=".xml";
		}
		if (args.length > 1) {
			file2 = args[1];
			//if the file isnt specified assume the xml extension
			if (file2.indexOf('.') == -1)
				file2+=".xml";
		}
		if (args.length > 2) {
			file3 = args[2];
			//if the file isnt specified assume the xml extension
			if (file3.indexOf('.') == -1)
				file3+=".xml";
		}
	}


    public static String getRootDirectory(){
		// Relies on init having set locate, which happens in the constructor.
		return locate.getRootDirectory() ;
	}
   
   
	/**
	 * This allows the tool to initialize any resources
	 * that it needs that the applet won't overwrite
	 * in the initialization code.
	 */
	private static void init() {
	    
        locate = Locate.instance();

		app = Application.getApplication();
		app.setResourceFileName("xmldiff");
		app.setDefaultConfigFileName( locate.getConfigDirectory() + File.separator + "default.cfg" );
		app.setProtectedHome(locate.getConfigDirectory());
		app.setHome(locate.getConfigDirectory() );



        app.setConfigurationVisible(false);

        // and set the help handler...
        HelpHandler hhelp = new HTMLHelpHandler();
        app.setHelpHandler(hhelp);
        hhelp.setBaseName(locate.getHelpDirectory());
        hhelp.setHelpFileName("diffhelp");
        hhelp.setBrowserPath("Netscape","netscape.exe");
        hhelp.setCurrentBrowser("Netscape");
		Profile profile = loadProfile();
		if (profile == null)
			return;
		String ids = profile.getString("id");
		if (ids == null)
			return;

		// Spaces and commas both separate ids, so "id, name" gives two entries.
		StringTokenizer strtok = new StringTokenizer(ids," ,");
		// The array is sized from countTokens; an empty "id" value leaves no id attributes.
		idAttributes = new String[strtok.countTokens()];
		int idx = 0;
		while (strtok.hasMoreTokens()) {
			idAttributes[idx++] = strtok.nextToken();
		}
	}

	private static Profile loadProfile() {
		Profile profile = new Profile();
		String propertiesFileName = locate.getConfigDirectory() + File.separator +
														 "xmldiff.ini" ;

		InputStream is;
 		try {
			is = new FileInputStream( propertiesFileName );
			try {
				profile.load(is);
			} finally {
				is.close();
			}
			return(profile);
		} catch(FileNotFoundException fnfe){
		} catch(IOException ioe) {
			System.out.println(ioe.getMessage());
 		}
		return(null);
 	}
}
