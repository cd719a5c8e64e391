/*
 * Holds one int marker; class loading registers it with number 133.
 */
package app.codec2;

public final class Marker {
  static {
    Static.regClass(133);
    cinitclone();
  }

  public int marker;

  public static void cinitclone() {}

  public static void clears() {}
}
