/*
 * Gives each instance an int array whose length comes from a static constant table. When the class
 * initializes, its static block registers the class through Static.regClass and then calls
 * cinitclone, which fills the constants and builds three local tables from them. The constructor
 * reads constants[0], so it depends on that static setup having finished first.
 */
package app.codec2;

public final class Tables {
  private static int[] constants;
  /**
   * Sized in the constructor; its elements start at zero and nothing in this class writes them.
   */
  public int[] data;

  /**
   * The length is constants[0], the length of a three-character string, so each instance gets a
   * three-element array.
   */
  public Tables() {
    data = new int[constants[0]];
  }

  /**
   * Fills 39 slots from integer or string-length arithmetic; later code uses these entries both as
   * table sizes and as positions, so changing one entry changes every table built from it.
   */
  private static void initConstants() {
    constants = new int[39];
    constants[0] = "   ".length();
    constants[1] = 0xdf ^ 0xc6;
    constants[2] = " ".length();
    constants[3] = "  ".length();
    constants[4] = 3 ^ 6;
    constants[5] = 0x1f ^ 0x19;
    constants[6] = 0x64 ^ 0xe ^ (0xe8 ^ 0x85);
    constants[7] = 0x78 ^ 0x71;
    constants[8] = 0x2f ^ 0x25;
    constants[9] = 186 + 71 - 151 + 81 ^ 147 + 76 - 184 + 137;
    constants[10] = 0xb7 ^ 0xba;
    constants[11] = 0xc8 ^ 0x9c ^ (0x42 ^ 0x18);
    constants[12] = 0x72 ^ 0x24 ^ (0xf2 ^ 0xab);
    constants[13] = 4 ^ 0x15;
    constants[14] = 26 + 104 - -60 + 18 ^ 33 + 5 - -5 + 151;
    constants[15] = 87 + 154 - 74 + 12 ^ 133 + 29 - 38 + 36;
    constants[16] = 0x28 ^ 0xc ^ (0x30 ^ 1);
    constants[17] = 0xa9 ^ 0xbf;
    constants[18] = 0x76 ^ 0x60 ^ " ".length();
    constants[19] = 0xd8 ^ 0xaf ^ (0x79 ^ 0x2b);
    constants[20] = 0x65 ^ 0x51;
    constants[21] = " ".length() ^ (0x3a ^ 0x3f);
    constants[22] = 0x43 ^ 0x28 ^ (0x34 ^ 0x14);
    constants[23] = 9 ^ 0x60;
    constants[24] = (0xff ^ 0xaa) + (0xf1 ^ 0x94) - (98 + 60 - 49 + 42) + (0x76 ^ 0x2a);
    constants[25] = 119 + 40 - 148 + 131;
    constants[26] = 0xc7 ^ 0x95 ^ (0xe2 ^ 0xb8);
    constants[27] = (0x6a ^ 0x25) + (0xa4 ^ 0x9f) - (70 + 25 - 49 + 81) + (9 + 137 - 63 + 71);
    constants[28] = (0x6e ^ 0x36) + (0x2d ^ 0x1f) - (10 + 29 - -5 + 90) + (76 + 4 - 11 + 122);
    constants[29] = (0xdc ^ 0x95) + (89 + 81 - 18 + 4) - (99 + 128 - 95 + 31) + (125 + 14 - 111 + 123);
    constants[30] = 29 + 132 - 124 + 195;
    constants[31] = 0x7f ^ 0x29 ^ (0x39 ^ 0x63);
    constants[32] = 171 + 100 - 146 + 130;
    constants[33] = -(~0x4f00 & 0x7f63) & (~0x4800 & 0x797f);
    constants[34] = -(~0x1030 & 0x7efd) & (~0 & 0x6fff);
    constants[35] = -(~0x2d40 & 0x7df1) & (~0x280d & 0x79ff);
    constants[36] = 35 + 2 - -58 + 57 ^ 121 + 49 - 135 + 101;
    constants[37] = -(~0x5998 & 0x7b9f) & (~0x5800 & 0x7b5f);
    constants[38] = ~0x7881 & 0x79f3;
  }

  static {
    // Registration runs before cinitclone, so constants is still null during Static.regClass; no
    // Tables can be constructed until cinitclone returns.
    Static.regClass(79);
    cinitclone();
  }

  /**
   * Public, so calling it again reallocates constants and rebuilds the local tables.
   */
  public static void cinitclone() {
    initConstants();
    // the tables built below are local and not kept
    byte[] byteTable = new byte[constants[1]];
    byteTable[constants[2]] = (byte) constants[2];
    byteTable[constants[3]] = (byte) constants[3];
    byteTable[constants[0]] = (byte) (constants[2]);
    byteTable[constants[4]] = (byte) constants[2];
    byteTable[constants[5]] = (byte) constants[3];
    byteTable[constants[6]] = (byte) constants[2];
    byteTable[constants[7]] = (byte) constants[2];
    byteTable[constants[8]] = (byte) constants[3];
    byteTable[constants[9]] = (byte) constants[2];
    byteTable[constants[10]] = (byte) constants[2];
    byteTable[constants[11]] = (byte) constants[3];
    byteTable[constants[12]] = (byte) constants[2];
    byteTable[constants[13]] = (byte) constants[2];
    byteTable[constants[14]] = (byte) constants[3];
    byteTable[constants[15]] = (byte) constants[2];
    byteTable[constants[16]] = (byte) constants[2];
    byteTable[constants[17]] = (byte) constants[3];
    byteTable[constants[18]] = (byte) constants[2];
    // Sized by constants[14]; positions and values both come from constants, and any slot not
    // written stays zero.
    int[] intTable = new int[constants[14]];
    intTable[constants[2]] = constants[12];
    intTable[constants[3]] = constants[19];
    intTable[constants[0]] = constants[20];
    intTable[constants[21]] = constants[22];
    intTable[constants[4]] = constants[23];
    intTable[constants[5]] = constants[24];
    intTable[constants[6]] = constants[25];
    intTable[constants[26]] = constants[27];
    intTable[constants[7]] = constants[28];
    intTable[constants[8]] = constants[29];
    intTable[constants[9]] = constants[30];
    intTable[constants[31]] = constants[32];
    intTable[constants[10]] = constants[33];
    intTable[constants[11]] = constants[34];
    intTable[constants[12]] = constants[35];
    intTable[constants[36]] = constants[37];
    intTable[constants[13]] = constants[38];
    // Sized by constants[36]; its values reuse small entries from constants that also serve as
    // indices above.
    int[] countTable = new int[constants[36]];
    countTable[constants[0]] = constants[6];
    countTable[constants[21]] = constants[5];
    countTable[constants[4]] = constants[5];
    countTable[constants[5]] = constants[5];
    countTable[constants[6]] = constants[3];
    countTable[constants[26]] = constants[3];
    countTable[constants[7]] = constants[0];
    countTable[constants[8]] = constants[0];
    countTable[constants[9]] = constants[21];
    countTable[constants[31]] = constants[4];
    countTable[constants[10]] = constants[4];
    countTable[constants[11]] = constants[4];
    countTable[constants[12]] = constants[2];
  }

  /**
   * The body is empty, so calling it resets nothing.
   */
  public static void clears() {}
}
