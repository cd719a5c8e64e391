/*
 * Plain holder pairing a label string with a count.
 */
package app.codec4;

public final class Label {
  public String label;
  public int count;

  static {
    Static.regClass(139);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
