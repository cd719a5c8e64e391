/*
 * Pairs a text with an integer code; class loading registers the class under number 139.
 */
package app.codec2;

public final class Label 
 
{

  public String text;
  public int code;
  
  static
  {
    Static.regClass(139);
    cinitclone();
  }
  
  public static void cinitclone() 
  {
  }
  public static void clears()
  {
  }
}
