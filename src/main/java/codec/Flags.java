/*
 * Per-instance flags whose starting values come from a static table that initFlags fills when the
 * class loads.
 */
package codec;

public final class Flags {
  public boolean enabled;
  private static  int[] flags;
  /**
   * This works because the static block fills flags before any instance is built; " ".length() is
   * 1, so index starts at -1.
   */
  public int index = flags[0];
  public boolean debug = flags[1] != 0;

  static {
    Static.regClass(128);
    cinitclone();
  }

  public static void cinitclone() {
    initFlags();
  }

  public static void clears(){
  }

  private static void initFlags() {
    flags = new int[2];
    flags[0] = -" ".length();
    // Both XOR terms equal 0x5D, so this is 0x5D & ~0x5D = 0, making debug start false.
    flags[1] = (0x2C ^ 0x71) & ~(0x98 ^ 0xC5);
  }


}
