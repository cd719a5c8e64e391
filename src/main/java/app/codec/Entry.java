/*
 * Holds one record's name, title, code, kind, count and enabled flag. A private constant table,
 * filled by the static initializer through cinitclone, is read by the six-argument constructor to
 * set enabled.
 */
package app.codec;

public final class Entry {
  public String name;
  public int count;
  private static int[] constants;
  public short code;
  public byte kind;
  public String title;
  public boolean enabled;

  public Entry(String name, String title, short code, byte kind, int count, boolean enabled) {
    this.name = name;
    this.title = title;
    this.code = code;
    this.kind = kind;
    this.count = count;
    // The flag argument is not used; the field always starts from the constant table.
    this.enabled = constants[0] != 0;
  }

  public Entry() {
  }

  /**
   * This must run before the six-argument constructor, which reads constants[0].
   */
  private static void initConstants() {
    constants = new int[1];
    constants[0] = (0x75 ^ 0x30) & ~(0x84 ^ 0xc1);
  }

  public static void clears() {
  }

  static {
    Static.regClass(132);
    cinitclone();
  }

  public static void cinitclone() {
    initConstants();
  }
}
