package com.ibm.ivb.jface;

import com.ibm.ivb.jface.plaf.JFaceLookAndFeel;
import com.ibm.ivb.jface.util.Profile;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The one application object: its display strings, its configuration and its help handler.
 */
public class Application
{
  /**
   * Made lazily by getApplication.
   */
  private static Application application;

  private ResourceBundle resources;
  private HelpHandler helpHandler;
  private String defaultConfigFileName;
  private String home;
  private String protectedHome;
  private boolean configurationVisible = true;
  private Profile configuration;

  /**
   *  Returns the application object, made on the first call.
   */
  public static synchronized Application getApplication()
  {
    if (application == null)
    {
      application = new Application();
    }
    return application;
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Strings
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  Display strings come from the resource bundle of this name.
   */
  public void setResourceFileName(String name)
  {
    // ResourceBundle.getBundle throws MissingResourceException when no bundle of this name exists.
    resources = ResourceBundle.getBundle(name);
  }

  /**
   *  Returns the string of the key, or the key itself when the bundle has none.
   */
  public String getString(String key)
  {
    try
    {
      // setResourceFileName must have run first. Otherwise resources is null and the
      // NullPointerException is not caught below.
      return resources.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  /**
   *  A menu item whose text is getString(key) and whose action command is the key.
   */
  public MenuItemData getMenuItemData(String key)
  {
    return new MenuItemData(getString(key), key);
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Help
//
////////////////////////////////////////////////////////////////////////////////

  public void setHelpHandler(HelpHandler helpHandler)
  {
    this.helpHandler = helpHandler;
  }

  public HelpHandler getHelpHandler()
  {
    return helpHandler;
  }

////////////////////////////////////////////////////////////////////////////////
//
//   Configuration
//
////////////////////////////////////////////////////////////////////////////////

  /**
   *  The file that names the look and feel and the tools of each page.
   */
  public void setDefaultConfigFileName(String name)
  {
    defaultConfigFileName = name;
  }

  /**
   *  The directory of the user's own configuration.
   */
  public void setHome(String dir)
  {
    home = dir;
  }

  /**
   *  The directory of the shipped configuration.
   */
  public void setProtectedHome(String dir)
  {
    protectedHome = dir;
  }

  /**
   *  Whether the user is offered the configuration in the menus.
   */
  public void setConfigurationVisible(boolean visible)
  {
    configurationVisible = visible;
  }

  /**
   *  The default configuration, read on first use; empty when the file can't be read.
   */
  synchronized Profile getConfiguration()
  {
    // Loaded only once. A failed read leaves an empty Profile that is kept, so later calls do not
    // retry the file.
    if (configuration == null)
    {
      configuration = new Profile();
      try
      {
        // If no file name was set, FileInputStream throws NullPointerException, and the catch
        // below handles it as a failed read.
        InputStream in = new FileInputStream(defaultConfigFileName);
        configuration.load(in);
        in.close();
      }
      catch (Exception e)
      {
        System.err.println(e.getMessage());
      }
    }
    return configuration;
  }

  /**
   *  Reads the default configuration and installs the jface look and feel it names
   *  (key LookAndFeel).
   */
  public void initialize()
  {
    String lookAndFeel = getConfiguration().getString("LookAndFeel");
    // Without a look and feel name, nothing is installed.
    if (lookAndFeel == null)
    {
      return;
    }
    try
    {
      JFaceLookAndFeel.installLookAndFeel(lookAndFeel);
    }
    catch (Exception e)
    {
      // An install failure is printed and not rethrown, so the application keeps running under the
      // current look and feel.
      System.err.println(e);
    }
  }
}
