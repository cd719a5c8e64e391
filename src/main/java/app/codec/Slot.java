/*
 * Holds one count; loading the class calls Static.regClass(133).
 */
package app.codec;

public final class Slot {
  public int count;

  public static void clears() {
  }

  static {
    Static.regClass(133);
    cinitclone();
  }

  public static void cinitclone() {
  }
}
