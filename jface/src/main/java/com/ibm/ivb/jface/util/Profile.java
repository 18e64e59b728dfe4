package com.ibm.ivb.jface.util;

import java.util.Properties;

/**
 * A settings file of key=value lines.
 */
public class Profile extends Properties
{
  /**
   *  Returns the value of the key, or null when the profile has none.
   */
  public String getString(String key)
  {
    // getProperty also looks in the defaults Properties, if there are any.
    return getProperty(key);
  }
}
