package com.ibm.ivb.xmldiff.system;

import com.ibm.ivb.jface.HelpHandler;
import com.ibm.ivb.xmldiff.Platform;
import com.ibm.ivb.xmldiff.XMLDiffApplication;
import com.ibm.ivb.xmldiff.XMLDiffConstants;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *  The class handles the native calls and maintains a list of supported
 *  applications that can handle HTML.
 *
 *  @see com.ibm.ivb.jface.HelpHandler
 */
public class HTMLHelpHandler extends HelpHandler implements XMLDiffConstants {

    private static final String kCBIBMCopyright = 
        "(c) Copyright IBM Corporation 1998";    

    /**
     *  Flag to internally track if the library was loaded.
     */
    private static boolean isLoaded_ = false;

    static {
        // A missing or forbidden library is not fatal: isLoaded_ stays false and every method
        // defers to HelpHandler.
        try {
            System.loadLibrary("diffstub");
            isLoaded_ = true;
        }
        catch (SecurityException s) {
            isLoaded_ = false;
        } 
        catch (UnsatisfiedLinkError ule) {
            isLoaded_ = false;
        }
    }

    /**
     *  0 if a new browser window is preferred.
     */
    private static final int openNewWindow_ = 0;

    /**
     *  1 if use the current browser window is preferred.
     */
    private static final int reuseWindow_ = 1;

    /**
     *  Maps the browser name to the dll or executable name.
     */
    private Hashtable servHash_ = null;

    /**
     *  Calls the DLL to show the given URL in the current browser, falling
     *  back to the default browser and then to the superclass.
     */
    protected synchronized boolean showURLExternal(String url) {
        /**  Only let Windows call the native function. */
        if (Platform.isWindows() && isLoaded_) {
            // Only the two names put into servHash_ by getBrowserList map to a native server name;
            // any other current browser gives null and goes straight to the default launch.
            // servHash_ is filled by the constructor whenever this branch can run.
            String server_name = 
                (String)servHash_.get(getCurrentBrowser());
            int window_style = isNewBrowserWindow() ? openNewWindow_ :
                                                      reuseWindow_;
            int native_val;
            if (server_name == null) {
                // Strings are passed as bytes in the platform default charset with an explicit
                // length, since the native side receives raw arrays rather than Java strings.
                byte[] url_bytes = url.getBytes();
                native_val = 
                    showURLNativeDefault(url_bytes, url_bytes.length, 
                                         window_style);
            }
            else {
                byte[] client_bytes = 
                    getCurrentBrowserPath().getBytes();
                byte[] server_bytes = server_name.getBytes();
                byte[] url_bytes = url.getBytes();    
                native_val = 
                    showURLNative(client_bytes, client_bytes.length, 
                                  server_bytes, server_bytes.length,
                                  url_bytes, url_bytes.length,
                                  window_style);
                // A nonzero result from the named-browser call is treated as failure, so the
                // default browser is tried with the same url and window style before giving up.
                if (native_val != 0) {
                    native_val = 
                        showURLNativeDefault(url_bytes, url_bytes.length, 
                                             window_style);
                }
            }
            // Zero from either native call means the page was shown; any other value falls through
            // to the superclass launcher.
            if (native_val == 0) {
                return true;
            }    
        }
        return super.showURLExternal(url);
    }

    /**
     *  Updates the user if there was a browser start-up problem.
     */
    protected void browserLaunchFailed(Exception e) {
        super.browserLaunchFailed(e);
        // The dialog is shown after the superclass has handled the failure, using a new unowned
        // frame as its parent, which is disposed once the dialog is closed.
        JFrame parent = new JFrame();
        JOptionPane.showMessageDialog(parent, 
                        XMLDiffApplication.getXMLDiffApplication().getString("HTML_HELP_ERROR"));
        parent.dispose();
    }

    /**
     *  Calls the DLL to launch the named client/server with the given url.
     */
    private native int showURLNative(byte[] client_name, 
                                        int client_name_length,
                                        byte[] server_name,
                                        int server_name_length,
                                        byte[] url, int url_length,
                                        int window_style);

    /**
     *  Calls the DLL to launch the default server with the given url.
     */
    private native int showURLNativeDefault(byte[] url, int url_length,
                                            int window_style);

    /**
     *  Called to free local memory in the DLL.
     */
    private native void nativeCleanup();

    /**
     *  The one and only constructor for this class.
     */
    public HTMLHelpHandler() {
        if (Platform.isWindows() && isLoaded_) {
            getBrowserList();
        }
    }

    /**
     *  Returns the supported browsers and sets up the name map on first use.
     */
    public String[] getBrowserList() {
        if (Platform.isWindows() && isLoaded_) {
            String[] list = new String[2];
            list[0] = "Netscape Navigator";
            list[1] = "Internet Explorer";

            //  The list is immutable, so once it is setup we're done
            if (servHash_ == null) {
                servHash_ = new Hashtable();
                servHash_.put(list[0], "netscape");
                servHash_.put(list[1], "iexplore");
            }
            return list;
        }
        else {
            return super.getBrowserList();
        }
    }

    /**  True on Windows when the native library is loaded. */
    public boolean isSameWindowAvailable() {
        if (Platform.isWindows() && isLoaded_) {
            return true;
        }
        else {
            return super.isSameWindowAvailable();
        }
    }

    /** 
     *  The call to release memory.
     */
    public void shutdown() {
        // nativeCleanup is only reachable when the library loaded, since calling a native method
        // without it would throw UnsatisfiedLinkError; the superclass shutdown runs in either
        // case.
        if(isLoaded_) {
            nativeCleanup();
        }
        super.shutdown();
    }

}
