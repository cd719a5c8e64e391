/*
 * Builds integer lookup tables once, when the class loads, from a private pool of computed
 * constants. The static block calls Static.regClass with 8 and then cinitclone. cinitclone fills
 * the pool through initPool, then copies pool entries into the public tag fields and the two
 * tables. Every value comes from pool, so initPool must run before any read of it.
 */
package app.codec2;

public final class ConstantTables {

    public static int keyTwo;
    /**
     * Holds the 36 constants cinitclone reads; it stays null until initPool runs.
     */
    private static int[] pool;
    public static int[][] tableTwo;
    public static int tagC;

    public static int tagA;

    public static int tagB;

    public static int tagD;

    public static int tagE;

    public static int tagG;

    public static int tagH;
    public static int[] tableOne;

    static {
        Static.regClass(8);
        // cinitclone is public, so calling it again rebuilds the pool and reassigns every field to
        // newly created arrays.
        cinitclone();
    }

    public static void cinitclone() {
        // This call must come first, because every later statement indexes pool and a read while
        // pool is null throws NullPointerException.
        initPool();
        tagA = pool[0];
        tagB = pool[1];
        tagC = pool[2];
        tagD = pool[3];
        tagE = pool[4];
        keyTwo = pool[5];
        tagG = pool[6];
        tagH = pool[7];
        int[][] rows;
        int[] row;
        // tableTwo and tableOne are both sized by pool[0], so every row or column index used below
        // must stay under pool[0].
        tableTwo = (rows = new int[pool[0]][]);
        // This row keeps pool[9] zeros, and so does rows[pool[11]] a few statements down.
        rows[pool[8]] = new int[pool[9]];
        (row = new int[pool[9]])[pool[8]] = pool[10];
        row[pool[10]] = pool[10];
        row[pool[11]] = pool[10];
        row[pool[6]] = pool[10];
        rows[pool[10]] = row;
        rows[pool[11]] = new int[pool[9]];
        (row = new int[pool[9]])[pool[8]] = pool[11];
        row[pool[10]] = pool[11];
        row[pool[11]] = pool[11];
        row[pool[6]] = pool[11];
        rows[pool[6]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[6];
        row[pool[10]] = pool[6];
        row[pool[11]] = pool[6];
        row[pool[6]] = pool[6];
        rows[pool[9]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[9];
        // pool[13] is the negated length of a one-space string, -1, and it fills columns 1 and 2
        // here. Columns pool[8] and 3 take pool[9].
        row[pool[10]] = pool[13];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[9];
        rows[pool[12]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[12];
        row[pool[10]] = pool[12];
        row[pool[11]] = pool[12];
        row[pool[6]] = pool[13];
        rows[pool[7]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[7];
        row[pool[10]] = pool[7];
        row[pool[11]] = pool[7];
        row[pool[6]] = pool[12];
        rows[pool[14]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[14];
        row[pool[10]] = pool[14];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[13];
        rows[pool[15]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[15];
        row[pool[10]] = pool[15];
        row[pool[11]] = pool[15];
        row[pool[6]] = pool[14];
        rows[pool[16]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[16];
        row[pool[10]] = pool[13];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[15];
        rows[pool[17]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[17];
        row[pool[10]] = pool[13];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[16];
        rows[pool[18]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[18];
        row[pool[10]] = pool[13];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[13];
        rows[pool[19]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[20];
        row[pool[10]] = pool[20];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[13];
        rows[pool[20]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[21];
        row[pool[10]] = pool[21];
        row[pool[11]] = pool[21];
        row[pool[6]] = pool[13];
        rows[pool[21]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[22];
        row[pool[10]] = pool[22];
        row[pool[11]] = pool[13];
        row[pool[6]] = pool[13];
        rows[pool[22]] = row;
        (row = new int[pool[9]])[pool[8]] = pool[23];
        row[pool[10]] = pool[23];
        row[pool[11]] = pool[23];
        row[pool[6]] = pool[13];
        rows[pool[23]] = row;
        (row = new int[pool[0]])[pool[8]] = pool[24];
        row[pool[10]] = pool[25];
        row[pool[11]] = pool[26];
        row[pool[6]] = pool[27];
        row[pool[9]] = pool[27];
        row[pool[7]] = pool[28];
        row[pool[14]] = pool[29];
        row[pool[15]] = pool[30];
        row[pool[16]] = pool[31];
        row[pool[18]] = pool[32];
        row[pool[19]] = pool[32];
        row[pool[21]] = pool[33];
        row[pool[22]] = pool[34];
        row[pool[23]] = pool[35];
        tableOne = row;
    }

    // Fills the constant pool read by cinitclone().
    private static void initPool() {
        // Holds 36 entries, matching pool[35], the highest index cinitclone reads.
        pool = new int[36];
        pool[0] = 0x1f ^ 0xe;
        pool[1] = 0x4b ^ 0x23 ^ (0xe3 ^ 0x9f);
        pool[2] = 0x31 ^ 0x29;
        pool[3] = 0xab ^ 0xa3 ^ (0x75 ^ 0x5c);
        pool[4] = 0x9d ^ 0xac ^ (0x8d ^ 0x98);
        pool[5] = 0xa6 ^ 0x8e;
        // A string-length entry equals the literal's space count, so this one is 3, pool[10] is 1
        // and pool[11] is 2.
        pool[6] = "   ".length();
        pool[7] = 0xc5 ^ 0xc3;
        pool[8] = (0x83 ^ 0xa4) & ~(6 ^ 0x21);
        // In Java + and - bind tighter than ^, so both sums are computed before the XOR, as in
        // pool[20] and pool[23].
        pool[9] = 88 + 106 - 178 + 127 ^ 32 + 111 - 129 + 125;
        pool[10] = " ".length();
        pool[11] = "  ".length();
        pool[12] = 0x7e ^ 0x7b;
        pool[13] = -" ".length();
        pool[14] = 0x85 ^ 0x82;
        pool[15] = 0x39 ^ 0x11 ^ (0x1c ^ 0x3c);
        pool[16] = 0x4c ^ 0x77 ^ (0x44 ^ 0x76);
        pool[17] = 0x5c ^ 0x56;
        pool[18] = 0x74 ^ 0x3a ^ (0x40 ^ 5);
        pool[19] = 0x4d ^ 0x41;
        pool[20] = 33 + 62 - 22 + 57 ^ 35 + 101 - 39 + 46;
        pool[21] = 0x4f ^ 0x41;
        pool[22] = 0x69 ^ 0x66;
        pool[23] = 124 + 40 - 101 + 110 ^ 141 + 49 - 173 + 172;
        // Entries from here on use NOT, AND and negation, and cinitclone reads them only as values
        // stored into tableOne.
        pool[24] = -(~0x6a & 0x157b) & (~0x4000 & 0x55fffe);
        pool[25] = -(~0x241c & 0x7f1e) & (~0x2006 & 0x48fbff);
        pool[26] = -(~0x1401 & 0x3d8b) & (~0x644 & 0x103fdd);
        pool[27] = -(~0x42e4 & 0x6eef) & (~0x1000 & 0x1fffff);
        pool[28] = -(~0x5c28 & 0x7c2b) & (~0x205 & 0xa0faff);
        pool[29] = -(~0x1c0d & 0x3e2f) & (~0x10 & 0x26aff7);
        pool[30] = ~0x4736 & 0x175f3e;
        pool[31] = ~0x4000 & 0xffffbc;
        pool[32] = -(~0x3dc4 & 0x7fd6) & (~4 & 0x13debf);
        pool[33] = ~0x4a & 0x4a7eff;
        pool[34] = ~0x6d30 & 0x2e7d3a;
        pool[35] = ~0x422 & 0x426ea6;
    }

    public static void clears() {
    }
}
