/*
 * Builds a shared int table during class loading and uses its entries to size and fill arrays.
 * initTable must run first, because the constructor and every later step of cinitclone index into
 * table. cinitclone sizes a byte array, an int array and an index array from table entries, and
 * writes table-derived values at table-derived positions. Each Tables instance gets its own int
 * buffer whose length is one table entry.
 */
package codec3;

public final class Tables {
  public int[] buffer;
  private static int[] table;

  static {
    Static.regClass(0x4f);
    cinitclone();
  }

  public Tables() {
    // table is filled by the static initializer before any constructor runs, and each instance
    // gets a fresh zero-filled buffer that no other instance shares.
    buffer = new int[table[0]];
  }

  public static void cinitclone() {
    // Must come first, since every array size, position and value below reads table, which stays
    // null until initTable runs.
    initTable();
    // The local arrays below are filled but not kept
    byte[] bytes = new byte[table[1]];
    bytes[table[2]] = (byte) table[2];
    bytes[table[3]] = (byte) table[3];
    bytes[table[0]] = (byte) table[2];
    bytes[table[4]] = (byte) table[2];
    bytes[table[5]] = (byte) table[3];
    bytes[table[6]] = (byte) table[2];
    bytes[table[7]] = (byte) table[2];
    bytes[table[8]] = (byte) table[3];
    bytes[table[9]] = (byte) table[2];
    bytes[table[10]] = (byte) table[2];
    bytes[table[11]] = (byte) table[3];
    bytes[table[12]] = (byte) table[2];
    bytes[table[13]] = (byte) table[2];
    bytes[table[14]] = (byte) table[3];
    bytes[table[15]] = (byte) table[2];
    bytes[table[16]] = (byte) table[2];
    bytes[table[17]] = (byte) table[3];
    bytes[table[18]] = (byte) table[2];
    // Both the size and the slots written come from table entries, and any slot left unwritten
    // stays zero.
    int[] ints = new int[table[14]];
    ints[table[2]] = table[12];
    ints[table[3]] = table[19];
    ints[table[0]] = table[20];
    ints[table[21]] = table[22];
    ints[table[4]] = table[23];
    ints[table[5]] = table[24];
    ints[table[6]] = table[25];
    ints[table[26]] = table[27];
    ints[table[7]] = table[28];
    ints[table[8]] = table[29];
    ints[table[9]] = table[30];
    ints[table[31]] = table[32];
    ints[table[10]] = table[33];
    ints[table[11]] = table[34];
    ints[table[12]] = table[35];
    ints[table[36]] = table[37];
    ints[table[13]] = table[38];
    // Its length and its values both come from table.
    int[] indexes = new int[table[36]];
    indexes[table[0]] = table[6];
    indexes[table[21]] = table[5];
    indexes[table[4]] = table[5];
    indexes[table[5]] = table[5];
    indexes[table[6]] = table[3];
    indexes[table[26]] = table[3];
    indexes[table[7]] = table[0];
    indexes[table[8]] = table[0];
    indexes[table[9]] = table[21];
    indexes[table[31]] = table[4];
    indexes[table[10]] = table[4];
    indexes[table[11]] = table[4];
    indexes[table[12]] = table[2];
  }

  // Fills the sizes, indexes and values used by this class
  private static void initTable() {
    // Allocates 39 slots, which covers the highest index read anywhere in this class, table[38].
    table = new int[39];
    // Each entry comes from string lengths or from bit and arithmetic operations on literals, so
    // every value is fixed at class load.
    table[0] = "   ".length();
    table[1] = 0xDF ^ 0xC6;
    table[2] = " ".length();
    table[3] = "  ".length();
    table[4] = 3 ^ 6;
    table[5] = 0x1F ^ 0x19;
    // Exclusive or is associative and commutative, so the parentheses do not change the result.
    table[6] = 0x64 ^ 0xe ^ (0xe8 ^ 0x85);
    table[7] = 0x78 ^ 0x71;
    table[8] = 0x2F ^ 0x25;
    // Addition and subtraction bind tighter than exclusive or, so each side is summed first and
    // only then are the two sums combined.
    table[9] = 186 + 71 - 151 + 81 ^ 147 + 76 - 184 + 137;
    table[10] = 0xB7 ^ 0xBA;
    table[11] = 0xc8 ^ 0x9c ^ (0x42 ^ 0x18);
    table[12] = 0x72 ^ 0x24 ^ 0xF2 ^ 0xAB;
    table[13] = 4 ^ 0x15;
    table[14] = 26 + 104 - -60 + 18 ^ 33 + 5 - -5 + 151;
    table[15] = 87 + 154 - 74 + 12 ^ 133 + 29 - 38 + 36;
    table[16] = 0x28 ^ 0xc ^ (0x30 ^ 1);
    table[17] = 0xA9 ^ 0xBF;
    table[18] = 0x76 ^ 0x60 ^ " ".length();
    table[19] = 0xD8 ^ 0xAF ^ 0x79 ^ 0x2B;
    table[20] = 0x65 ^ 0x51;
    table[21] = " ".length() ^ (0x3a ^ 0x3f);
    table[22] = 0x43 ^ 0x28 ^ (0x34 ^ 0x14);
    table[23] = 9 ^ 0x60;
    table[24] = (0xff ^ 0xaa) + (0xf1 ^ 0x94) - (98 + 60 - 49 + 42) + (0x76 ^ 0x2a);
    table[25] = 119 + 40 - 148 + 131;
    table[26] = 0xc7 ^ 0x95 ^ (0xe2 ^ 0xb8);
    table[27] = (0x6a ^ 0x25) + (0xa4 ^ 0x9f) - (70 + 25 - 49 + 81) + (9 + 137 - 63 + 71);
    table[28] = (0x6e ^ 0x36) + (0x2d ^ 0x1f) - (10 + 29 - -5 + 90) + (76 + 4 - 11 + 122);
    table[29] = (0xdc ^ 0x95) + (89 + 81 - 18 + 4) - (99 + 128 - 95 + 31) + (125 + 14 - 111 + 123);
    table[30] = 29 + 132 - 124 + 195;
    table[31] = 0x7f ^ 0x29 ^ (0x39 ^ 0x63);
    table[32] = 171 + 100 - 146 + 130;
    // Unary minus applies to the first masked value before the bitwise and with the second mask,
    // so the sign and the bit layout both shape the result.
    table[33] = -(~0x4f00 & 0x7f63) & (~0x4800 & 0x797f);
    table[34] = -(~0x1030 & 0x7efd) & (~0 & 0x6fff);
    table[35] = -(~0x2d40 & 0x7df1) & (~0x280d & 0x79ff);
    table[36] = 35 + 2 - -58 + 57 ^ 121 + 49 - 135 + 101;
    table[37] = -(~0x5998 & 0x7b9f) & (~0x5800 & 0x7b5f);
    table[38] = ~0x7881 & 0x79f3;
  }

  /**
   * Empty, so calling it changes no state in this class.
   */
  public static void clears() {

  }
}
