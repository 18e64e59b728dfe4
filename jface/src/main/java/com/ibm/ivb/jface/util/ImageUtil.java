package com.ibm.ivb.jface.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads images from class resources and builds gradient images.
 */
public class ImageUtil
{

/**
 * Returns an icon of the resource name relative to the class c, or null if it is missing.
 */
public static Icon loadIcon(Class c, String name)
{
  URL url = c.getResource(name);
  // An ImageIcon built from a URL waits until the image is loaded.
  return url == null ? null : new ImageIcon(url);
}

/**
 * Returns the fully loaded image of the resource name relative to the class c, or null if it is
 * missing.
 */
public static Image loadImage(Class c, String name)
{
  // The cast holds because loadIcon only returns an ImageIcon or null.
  ImageIcon icon = (ImageIcon) loadIcon(c, name);
  return icon == null ? null : icon.getImage();
}

/**
 * Returns a w by h image shading from the colour from on the left to to on the right; a width or
 * height below 1 gives a one-pixel side.
 */
public static Image createGradientBanner(int w, int h, Color from, Color to)
{
  // BufferedImage rejects a width or height below 1, hence the clamp.
  w = Math.max(w, 1);
  h = Math.max(h, 1);
  BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
  Graphics2D g = image.createGraphics();
  // Shading runs along x only: with w 100, column 0 is from and the colour nears to at column 100;
  // every row is alike.
  g.setPaint(new GradientPaint(0, 0, from, w, 0, to));
  g.fillRect(0, 0, w, h);
  g.dispose();
  return image;
}

}
