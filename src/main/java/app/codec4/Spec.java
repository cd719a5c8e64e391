/*
 * Plain value holder for a spec, with every field set once by the constructor and no checks.
 */
package app.codec4;

public final class Spec {
  public short code;
  public boolean enabled;
  public byte kind;
  public short width;
  public byte level;
  public String title;
  public String subtitle;
  public byte mode;
  public short height;

  static {
    Static.regClass(3);
    cinitclone();
  }

  public static void cinitclone() {
  }

  /**
   * Parameters come in a different order from the fields, so callers follow this signature.
   */
  public Spec(short code, byte level, byte kind, String title, String subtitle, byte mode, short width, short height, boolean enabled) {
    this.code = code;
    this.level = level;
    this.kind = kind;
    this.title = title;
    this.subtitle = subtitle;
    this.mode = mode;
    this.width = width;
    this.height = height;
    this.enabled = enabled;
  }

  public static void clears() {
  }
}
