/*
 * Holds one buff entry: a template looked up by index in the static templates table, an offset, a
 * size, and a section value divided by a divisor set once at class load.
 */
package app.codec4;

public final class Buff {
  public int scaled;
  public short size;
  public int offset;
  private static int[] divisors;
  public BuffTemplate template;
  public static BuffTemplate[] templates;

  static {
    Static.regClass(58);
    // Sets divisors, which the constructor divides by.
    cinitclone();
  }

  private static void initDivisors() {
    int[] values = new int[1];
    // evaluates to 1000
    values[0] = ~0x5c16 & 0x5ffe;
    divisors = values;
  }

  public Buff(byte index, int offset, int section, short size) {
    // The templates must be filled first, and a negative index throws.
    this.template = templates[index];
    this.offset = offset;
    // Integer division truncates toward zero.
    this.scaled = (section) / (divisors[0]);
    this.size = size;
  }

  public static void cinitclone() {
    initDivisors();
  }

  public static void clears() {
  }
}
