package app.codec2;

public final class ItemDef {
  private static int[] constants;

  public short code;
  public byte kind;
  public String name;
  public boolean enabled;
  public int count;
  public String title;

  public ItemDef(String title, String name, short code, byte kind, int count, boolean enabled) {
    this.name = name;
    this.title = title;
    this.code = code;
    this.kind = kind;
    this.count = count;
    // constants[0] is zero, so the enabled argument is not used and the flag starts out false
    this.enabled = constants[0] != 0;
  }

  /**
   * Leaves every field at its default: null strings, zero numbers and a false flag.
   */
  public ItemDef() {}

  private static void initConstants() {
    constants = new int[1];
    constants[0] = ((0x75 ^ 0x30) & ~(0x84 ^ 0xc1));
  }

  static {
    // This runs before any constructor call, so constants is already filled when the constructor
    // reads it.
    Static.regClass(132);
    cinitclone();
  }

  public static void cinitclone() {
    initConstants();
  }

  public static void clears() {}
}
