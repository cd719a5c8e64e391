/*
 * Holds a code byte, a short value and a flag byte as public mutable fields.
 */
package app.codec4;

public final class Header {
  public byte code;
  public short value;
  public byte flag;

  static {
    Static.regClass(66);
    cinitclone();
  }

  public static void cinitclone() {

  }

  public static void clears() {

  }

}
