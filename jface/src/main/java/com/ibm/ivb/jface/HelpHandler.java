package com.ibm.ivb.jface;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Shows help pages in a browser. The help file (<base name><help file name>.properties) maps
 * help keys to page file names in the base directory; the current browser's program is started
 * with the page.
 */
public class HelpHandler
{
  private String baseName = "";
  private String helpFileName;
  private Properties pages;
  private Map browsers = new LinkedHashMap();
  private String currentBrowser;

  /**
   *  The directory (or URL prefix) of the help pages and the help file, ending in a separator.
   */
  public void setBaseName(String baseName)
  {
    this.baseName = baseName;
  }

  public void setHelpFileName(String name)
  {
    helpFileName = name;
    // Clearing the table makes the next getURLName load the new file.
    pages = null;
  }

  /**
   *  Returns the page of the help key with the base name before it, or null for an unknown key.
   */
  public synchronized String getURLName(String key)
  {
    // The file is loaded on the first lookup. A failed load leaves an empty table, not null, so it
    // is not retried until setHelpFileName, and every key returns null.
    if (pages == null)
    {
      pages = new Properties();
      try
      {
        // Example: base "help/" and file name "ivb" read help/ivb.properties.
        InputStream in = new FileInputStream(baseName + helpFileName + ".properties");
        pages.load(in);
        in.close();
      }
      catch (Exception e)
      {
        System.err.println(e.getMessage());
      }
    }
    String page = pages.getProperty(key);
    // Example: a key mapped to "intro.html" under base "help/" gives "help/intro.html".
    return page == null ? null : baseName + page;
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Browsers
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  Names a browser and its program (a path, or a name looked up on PATH).
   */
  public void setBrowserPath(String name, String path)
  {
    browsers.put(name, path);
  }

  public void setCurrentBrowser(String name)
  {
    currentBrowser = name;
  }

  public String getCurrentBrowser()
  {
    return currentBrowser;
  }

  public String getCurrentBrowserPath()
  {
    // This is null when no browser is current or the current name was never given a path.
    return (String)browsers.get(currentBrowser);
  }

  public String[] getBrowserList()
  {
    // Names come in the order they were first set; setting a path again keeps a name's place.
    return (String[])browsers.keySet().toArray(new String[0]);
  }

  /**
   *  Whether a page goes to a new browser window rather than the last one; a started program
   *  opens its own.
   */
  public boolean isNewBrowserWindow()
  {
    return true;
  }

  /**
   *  Whether pages can be shown in the same browser window; a started program can't.
   */
  public boolean isSameWindowAvailable()
  {
    return false;
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Showing pages
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  Shows the page; false when no browser could show it.
   */
  public boolean showURL(String url)
  {
    return showURLExternal(url);
  }

  /**
   *  Starts the current browser's program with the URL. On failure calls browserLaunchFailed and
   *  returns false.
   */
  protected synchronized boolean showURLExternal(String url)
  {
    try
    {
      // The URL is passed as one argument with no shell in between. The call does not wait for the
      // browser, and its output goes to this process's console. A null program path makes start
      // throw, which is caught below.
      new ProcessBuilder(getCurrentBrowserPath(), url).inheritIO().start();
      return true;
    }
    catch (Exception e)
    {
      browserLaunchFailed(e);
      return false;
    }
  }

  /**
   *  Called when the browser could not be started.
   */
  protected void browserLaunchFailed(Exception e)
  {
    System.err.println("Browser " + getCurrentBrowserPath() + " could not be started: " + e.getMessage());
  }

  /**
   *  Called when the application ends.
   */
  public void shutdown()
  {
  }
}
