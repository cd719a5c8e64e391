/*
 * Describes an option with a label, summary, code, kind, count and enabled flag, all held in
 * public fields. The static initializer fills a shared constants array through cinitclone before
 * any instance can be built. The full constructor then reads constants[0] to set enabled for every
 * new option.
 */
package codec3;

public final class Option {
  public String label;
  public byte kind;
  private static int[] constants;
  public boolean enabled;
  public String summary;
  public int count;
  public short code;

  static {
    Static.regClass(0x84);
    cinitclone();
  }

  public Option(String label,
                String summary, short code, byte kind, int count, boolean flag) {
    this.label = label;
    this.summary = summary;
    this.code = code;
    this.kind = kind;
    this.count = count;
    // constants is created during class initialization, which finishes before any constructor
    // runs, so this read never meets a null array.
    this.enabled = 0 != constants[0];
  }

  /**
   * Leaves every field at its Java default: null strings, zero numbers and enabled false.
   */
  public Option() {

  }

  // constants[0] evaluates to 0, so new options start disabled
  private static void initConstants() {
    constants = new int[1];
    // Built only from literal bit operations, so the value is fixed once at class load and shared
    // by every Option.
    constants[0] = (0x75 ^ 0x30) & ~(0x84 ^ 0xc1);
  }

  public static void cinitclone() {
    initConstants();
  }

  public static void clears() {

  }
}
