package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Application;
import com.ibm.ivb.jface.BrowserFrame;
import com.ibm.ivb.jface.PaneFrame;
import com.ibm.ivb.jface.parts.SplashScreen;
import com.ibm.ivb.jface.util.ImageUtil;

import java.awt.Font;

import javax.swing.UIManager;

public class XMLDiffUILauncher {

	private static SplashScreen splashScreen;

	/**
	 * Builds the main window; if the system look and feel cannot be set, the message is printed
	 * and the default one stays.
	 */
	private static BrowserFrame createApplicationFrame() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		// The anonymous subclass ties the frame to the single application instance that main
		// created first.
		PaneFrame frame = new PaneFrame("XMLDiff") {
			public Application getApplication() {
				return XMLDiffApplication.getXMLDiffApplication();
			}
		};
		frame.buildPanesForPage("FirstTool");
		frame.removePredefinedMenu("MPane");
		frame.removePredefinedMenu("MPage");
		frame.removePredefinedMenuItem("MiClose");
		frame.buildMenuBar();
		frame.buildToolBar();
		frame.setBounds(100, 100, 900, 600);
		frame.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		return frame;
	}

	/**
	 * The order matters: the application must exist before the splash icon and initialize() use
	 * it, and the splash stays up until the frame is fully built.
	 */
	public static void main(String argv[]) {
		new XMLDiffApplication(argv);
		showSplashScreen(true);
		XMLDiffApplication.getXMLDiffApplication().initialize();
		BrowserFrame frame = createApplicationFrame();
		frame.addWindowListener(new WindowHandler((PaneFrame) frame));
		showSplashScreen(false);
		frame.show();
	}

	/**
	 * A call with false must follow a call with true, because it disposes and clears the field
	 * that the true branch set.
	 */
	private static void showSplashScreen(boolean visible) {
		if (!visible) {
			splashScreen.setVisible(false);
			splashScreen.dispose();
			splashScreen = null;
		}
		else {
			splashScreen = new SplashScreen();
			// The icon is loaded relative to the application class.
			splashScreen.setIcon(ImageUtil.loadIcon(XMLDiffApplication.class,"images/adtoolse.gif"));
			splashScreen.setWaitCursor(true);
			splashScreen.setVisible(true);
		}
	}

}
