/*
 * Pairs a long time value with an Image, and passes 97 to Static.regClass when the class loads.
 */
package c;

import javax.microedition.lcdui.Image;

public final class CachedImage
{
	public long frameTime;
	public Image frameImage;

	public static void clears()
  {
  }

  public static void cinitclone()
  {
  }

  static
  {
    Static.regClass(97);
    cinitclone();
  }
  
}
