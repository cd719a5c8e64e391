/*
 * Holds a mutable width and height, and calls Static.regClass(11) on class load.
 */
package app.codec2;

public final class IntPair {
  public int width, height;

  public static void clears() {}
  public static void cinitclone() {}

  static {
    Static.regClass(11);
    cinitclone();
  }
}
