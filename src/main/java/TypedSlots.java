/**
 * Holds an Element array sized by a constructor mode. Loading registers the class and fills codes,
 * which the constructor reads. Modes 1, 2 and 3 match codes entries set from string lengths; mode
 * 3 reuses codes[3], giving two slots, and unmatched modes leave values null.
 */
public final class TypedSlots {
  private static int[] codes;
  public Element[] values;

  static {
    Static.regClass(115);
    cinitclone();
  }

  public static void cinitclone() {
    constants20();
  }

  public static void clears() {
   }

 private static void constants20() {
  codes = new int[6];
    codes[0] = 0x9f ^ 0x85 ^ (0xa5 ^ 0xb7);
    codes[1] = " ".length();
    codes[2] = 147 + 92 - 127 + 101 ^ 118 + 169 - 258 + 170;
    codes[3] = "  ".length();
    codes[4] = 0x56 ^ 0x63 ^ (0x4d ^ 0x72);
    codes[5] = "   ".length();
}

  // Sizes the element table according to the given mode (0 to 3).
  public TypedSlots(int i) {
    if (i == 0) {
      values = new Element[codes[0]];
    }
    if (i == codes[1]) {
      values = new Element[codes[2]];
    }
    if (i == codes[3]) {
      values = new Element[codes[4]];
    }
    if (i == codes[5]) {
      values = new Element[codes[3]];
    }
  }

}
