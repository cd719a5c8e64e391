/*
 * Mutable holder for one byte array, exposed as a public field.
 */
package app.codec2;

public final class Payload {
  public byte[] data;

  static {
    Static.regClass(56);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
