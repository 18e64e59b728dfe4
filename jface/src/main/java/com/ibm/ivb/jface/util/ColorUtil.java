package com.ibm.ivb.jface.util;

import java.awt.Color;

/**
 * Derives shades of a colour.
 */
public class ColorUtil
{

/**
 * Returns c made darker steps times.
 */
public static Color getDarkerColor(Color c, int steps)
{
  // Zero or negative steps return c unchanged; each step darkens the previous result.
  for (int i = 0; i < steps; i++)
  {
    c = c.darker();
  }
  return c;
}

/**
 * Returns c made brighter steps times.
 */
public static Color getBrighterColor(Color c, int steps)
{
  for (int i = 0; i < steps; i++)
  {
    c = c.brighter();
  }
  return c;
}

}
