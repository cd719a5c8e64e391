/*
 * Fills a static constant array when the class loads, then builds a byte table, an int table and a
 * size table whose indices, lengths and stored values all come from that array. Instances get a
 * slots array sized from the first constant. The static block calls Static.regClass, then
 * cinitclone, which fills values before any table is built.
 */
package app.codec;

public final class Tables {
  /**
   * This reads values[0] at construction, after class initialization has filled values.
   */
  public int[] slots = new int[values[0]];
  private static int[] values;

  public static void clears() {
  }

  public static void cinitclone() {
    // This replaces values on every call, so a repeated call rebuilds the array before building
    // the tables.
    initConstants();
    // Local tables are built here but not kept.
    byte[] byteTable = new byte[values[1]];
    // Each index here must stay below the byte table's length, values[1]. Changing a constant can
    // otherwise throw ArrayIndexOutOfBoundsException.
    byteTable[values[2]] = (byte) values[2];
    byteTable[values[3]] = (byte) values[3];
    byteTable[values[0]] = (byte) values[2];
    byteTable[values[4]] = (byte) values[2];
    byteTable[values[5]] = (byte) values[3];
    byteTable[values[6]] = (byte) values[2];
    byteTable[values[7]] = (byte) values[2];
    byteTable[values[8]] = (byte) values[3];
    byteTable[values[9]] = (byte) values[2];
    byteTable[values[10]] = (byte) values[2];
    byteTable[values[11]] = (byte) values[3];
    byteTable[values[12]] = (byte) values[2];
    byteTable[values[13]] = (byte) values[2];
    byteTable[values[14]] = (byte) values[3];
    byteTable[values[15]] = (byte) values[2];
    byteTable[values[16]] = (byte) values[2];
    byteTable[values[17]] = (byte) values[3];
    byteTable[values[18]] = (byte) values[2];
    // values[14] sets this length and is also a byte-table index above, so changing it affects
    // both.
    int[] intTable = new int[values[14]];
    intTable[values[2]] = values[12];
    intTable[values[3]] = values[19];
    intTable[values[0]] = values[20];
    intTable[values[21]] = values[22];
    intTable[values[4]] = values[23];
    intTable[values[5]] = values[24];
    intTable[values[6]] = values[25];
    intTable[values[26]] = values[27];
    intTable[values[7]] = values[28];
    intTable[values[8]] = values[29];
    intTable[values[9]] = values[30];
    intTable[values[31]] = values[32];
    intTable[values[10]] = values[33];
    intTable[values[11]] = values[34];
    intTable[values[12]] = values[35];
    intTable[values[36]] = values[37];
    intTable[values[13]] = values[38];
    // values[36] sets this length and also indexes the int table above.
    int[] sizeTable = new int[values[36]];
    sizeTable[values[0]] = values[6];
    sizeTable[values[21]] = values[5];
    sizeTable[values[4]] = values[5];
    sizeTable[values[5]] = values[5];
    sizeTable[values[6]] = values[3];
    sizeTable[values[26]] = values[3];
    sizeTable[values[7]] = values[0];
    sizeTable[values[8]] = values[0];
    sizeTable[values[9]] = values[21];
    sizeTable[values[31]] = values[4];
    sizeTable[values[10]] = values[4];
    sizeTable[values[11]] = values[4];
    sizeTable[values[12]] = values[2];
  }

  private static void initConstants() {
    // There are thirty-nine entries, indices 0 through 38. Each is computed from literals or
    // string-literal lengths alone, so their order does not matter.
    values = new int[39];
    values[0] = "   ".length();
    values[1] = 0xdf ^ 0xc6;
    values[2] = " ".length();
    values[3] = "  ".length();
    values[4] = 3 ^ 6;
    values[5] = 0x1f ^ 0x19;
    values[6] = 0x64 ^ 0xe ^ (0xe8 ^ 0x85);
    values[7] = 0x78 ^ 0x71;
    values[8] = 0x2f ^ 0x25;
    // Additive operators bind tighter than ^, so this is the XOR of two sums, not one running
    // total.
    values[9] = 186 + 71 - 151 + 81 ^ 147 + 76 - 184 + 137;
    values[10] = 0xb7 ^ 0xba;
    values[11] = 0xc8 ^ 0x9c ^ (0x42 ^ 0x18);
    values[12] = 0x72 ^ 0x24 ^ (0xf2 ^ 0xab);
    values[13] = 4 ^ 0x15;
    values[14] = 26 + 104 - -60 + 18 ^ 33 + 5 - -5 + 151;
    values[15] = 87 + 154 - 74 + 12 ^ 133 + 29 - 38 + 36;
    values[16] = 0x28 ^ 0xc ^ (0x30 ^ 1);
    values[17] = 0xa9 ^ 0xbf;
    values[18] = 0x76 ^ 0x60 ^ " ".length();
    values[19] = 0xd8 ^ 0xaf ^ (0x79 ^ 0x2b);
    values[20] = 0x65 ^ 0x51;
    values[21] = " ".length() ^ (0x3a ^ 0x3f);
    values[22] = 0x43 ^ 0x28 ^ (0x34 ^ 0x14);
    values[23] = 9 ^ 0x60;
    values[24] = (0xff ^ 0xaa) + (0xf1 ^ 0x94) - (98 + 60 - 49 + 42) + (0x76 ^ 0x2a);
    values[25] = 119 + 40 - 148 + 131;
    values[26] = 0xc7 ^ 0x95 ^ (0xe2 ^ 0xb8);
    values[27] = (0x6a ^ 0x25) + (0xa4 ^ 0x9f) - (70 + 25 - 49 + 81) + (9 + 137 - 63 + 71);
    values[28] = (0x6e ^ 0x36) + (0x2d ^ 0x1f) - (10 + 29 - -5 + 90) + (76 + 4 - 11 + 122);
    values[29] = (0xdc ^ 0x95) + (89 + 81 - 18 + 4) - (99 + 128 - 95 + 31) + (125 + 14 - 111 + 123);
    values[30] = 29 + 132 - 124 + 195;
    values[31] = 0x7f ^ 0x29 ^ (0x39 ^ 0x63);
    values[32] = 171 + 100 - 146 + 130;
    // Unary minus and ~ apply first, then the two masked sides are combined with &.
    values[33] = -(~0x4f00 & 0x7f63) & (~0x4800 & 0x797f);
    values[34] = -(~0x1030 & 0x7efd) & (~0 & 0x6fff);
    values[35] = -(~0x2d40 & 0x7df1) & (~0x280d & 0x79ff);
    values[36] = 35 + 2 - -58 + 57 ^ 121 + 49 - 135 + 101;
    values[37] = -(~0x5998 & 0x7b9f) & (~0x5800 & 0x7b5f);
    values[38] = ~0x7881 & 0x79f3;
  }

  static {
    // Class initialization runs cinitclone once here; later explicit calls repeat the work.
    Static.regClass(79);
    cinitclone();
  }
}
