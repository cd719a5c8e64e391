/**
 * Builds fixed integer tables when the class loads. The static block calls Static.regClass(8) and
 * then cinitclone. cinitclone fills the private consts pool through initConsts, then reads from it
 * to set eight public scalars, the jagged matrix and shiftTable. Every published value comes from
 * consts, so initConsts has to finish before any of them is read. clears is an empty hook.
 */
public final class ConstantTables {
    public static int valueA;
    public static int valueB;
    public static int valueC;
    public static int valueD;
    public static int valueE;
    public static int valueF;
    public static int valueG;
    public static int valueH;
    /**
     * Scratch pool written by initConsts. Every public field below gets its value from it, and it
     * stays referenced after initialization.
     */
    private static int[] consts;
    /**
     * Jagged table rebuilt by cinitclone. Each filled row has length consts[9]. Any outer slot not
     * named by one of the index constants used below stays null.
     */
    public static int[][] matrix;
    /**
     * Table of length consts[0]. Only the slots assigned below hold values; any other slot stays
     * 0.
     */
    public static int[] shiftTable;

    static {
        // Runs before the tables are built, so regClass sees the class with its statics still at
        // their defaults.
        Static.regClass(8);
        cinitclone();
    }

    /**
     * Public, so it can be called again. Each call rebuilds consts, reassigns the scalars and
     * replaces matrix and shiftTable with new arrays.
     */
    public static void cinitclone() {
        // Must come first. On the first call consts is still null, so any read before this line
        // would throw NullPointerException.
        initConsts();
        valueA = consts[0];
        valueB = consts[1];
        valueC = consts[2];
        valueD = consts[3];
        valueE = consts[4];
        valueF = consts[5];
        // valueH takes consts[6] (3) and valueG takes consts[7], which is the reverse of their
        // declaration order.
        valueH = consts[6];
        valueG = consts[7];
        {
            // The rows are built in a local and stored into matrix only at the end, so the field
            // moves from the old array to the finished one in a single assignment.
            int[][] rows = new int[consts[0]][];
            // Allocated but never written, so every entry in this row is 0. The row at consts[11]
            // (index 2) is treated the same way.
            rows[consts[8]] = new int[consts[9]];
            int index1 = consts[10];
            // Each built row writes four columns: consts[8], consts[10] (1), consts[11] (2) and
            // consts[6] (3). For example, row1 holds 1 in all four.
            int[] row1 = new int[consts[9]];
            row1[consts[8]] = consts[10];
            row1[consts[10]] = consts[10];
            row1[consts[11]] = consts[10];
            row1[consts[6]] = consts[10];
            rows[index1] = row1;
            rows[consts[11]] = new int[consts[9]];
            int index3 = consts[6];
            int[] row3 = new int[consts[9]];
            // row3 holds 2 in every written column, and row4 below holds 3.
            row3[consts[8]] = consts[11];
            row3[consts[10]] = consts[11];
            row3[consts[11]] = consts[11];
            row3[consts[6]] = consts[11];
            rows[index3] = row3;
            int index4 = consts[9];
            int[] row4 = new int[consts[9]];
            row4[consts[8]] = consts[6];
            row4[consts[10]] = consts[6];
            row4[consts[11]] = consts[6];
            row4[consts[6]] = consts[6];
            rows[index4] = row4;
            int index5 = consts[12];
            int[] row5 = new int[consts[9]];
            row5[consts[8]] = consts[9];
            // consts[13] is -1. Here row5 gets -1 in columns 1 and 2, and the outer columns get
            // consts[9].
            row5[consts[10]] = consts[13];
            row5[consts[11]] = consts[13];
            row5[consts[6]] = consts[9];
            rows[index5] = row5;
            int index6 = consts[7];
            int[] row6 = new int[consts[9]];
            row6[consts[8]] = consts[12];
            row6[consts[10]] = consts[12];
            row6[consts[11]] = consts[12];
            row6[consts[6]] = consts[13];
            rows[index6] = row6;
            int index7 = consts[14];
            int[] row7 = new int[consts[9]];
            row7[consts[8]] = consts[7];
            row7[consts[10]] = consts[7];
            row7[consts[11]] = consts[7];
            row7[consts[6]] = consts[12];
            rows[index7] = row7;
            int index8 = consts[15];
            int[] row8 = new int[consts[9]];
            row8[consts[8]] = consts[14];
            row8[consts[10]] = consts[14];
            row8[consts[11]] = consts[13];
            row8[consts[6]] = consts[13];
            rows[index8] = row8;
            int index9 = consts[16];
            int[] row9 = new int[consts[9]];
            row9[consts[8]] = consts[15];
            row9[consts[10]] = consts[15];
            row9[consts[11]] = consts[15];
            row9[consts[6]] = consts[14];
            rows[index9] = row9;
            int index10 = consts[17];
            int[] row10 = new int[consts[9]];
            row10[consts[8]] = consts[16];
            row10[consts[10]] = consts[13];
            row10[consts[11]] = consts[13];
            row10[consts[6]] = consts[15];
            rows[index10] = row10;
            int index11 = consts[18];
            int[] row11 = new int[consts[9]];
            row11[consts[8]] = consts[17];
            row11[consts[10]] = consts[13];
            row11[consts[11]] = consts[13];
            row11[consts[6]] = consts[16];
            rows[index11] = row11;
            int index12 = consts[19];
            int[] row12 = new int[consts[9]];
            row12[consts[8]] = consts[18];
            row12[consts[10]] = consts[13];
            row12[consts[11]] = consts[13];
            row12[consts[6]] = consts[13];
            rows[index12] = row12;
            int index13 = consts[20];
            int[] row13 = new int[consts[9]];
            row13[consts[8]] = consts[20];
            row13[consts[10]] = consts[20];
            row13[consts[11]] = consts[13];
            row13[consts[6]] = consts[13];
            rows[index13] = row13;
            int index14 = consts[21];
            int[] row14 = new int[consts[9]];
            row14[consts[8]] = consts[21];
            row14[consts[10]] = consts[21];
            row14[consts[11]] = consts[21];
            row14[consts[6]] = consts[13];
            rows[index14] = row14;
            int index15 = consts[22];
            int[] row15 = new int[consts[9]];
            row15[consts[8]] = consts[22];
            row15[consts[10]] = consts[22];
            row15[consts[11]] = consts[13];
            row15[consts[6]] = consts[13];
            rows[index15] = row15;
            int index16 = consts[23];
            int[] row16 = new int[consts[9]];
            row16[consts[8]] = consts[23];
            row16[consts[10]] = consts[23];
            row16[consts[11]] = consts[23];
            row16[consts[6]] = consts[13];
            rows[index16] = row16;
            matrix = rows;
        }
        {
            // Built in a local and published at the end, the same way as matrix.
            int[] table = new int[consts[0]];
            table[consts[8]] = consts[24];
            table[consts[10]] = consts[25];
            table[consts[11]] = consts[26];
            table[consts[6]] = consts[27];
            // Slots consts[6] and consts[9] share one value, as do slots consts[18] and consts[19]
            // further down.
            table[consts[9]] = consts[27];
            table[consts[7]] = consts[28];
            table[consts[14]] = consts[29];
            table[consts[15]] = consts[30];
            table[consts[16]] = consts[31];
            table[consts[18]] = consts[32];
            table[consts[19]] = consts[32];
            table[consts[21]] = consts[33];
            table[consts[22]] = consts[34];
            table[consts[23]] = consts[35];
            shiftTable = table;
        }
    }

    // Fills the constant pool that the static initializer reads from.
    private static void initConsts() {
        // Sized to 36 entries. Indices 0 to 7 feed the scalars, 8 to 23 act as indices and cell
        // values for matrix and shiftTable, and 24 to 35 are used only as shiftTable values.
        consts = new int[36];
        consts[0] = 0x1f ^ 0xe;
        consts[1] = 0x4b ^ 0x23 ^ (0xe3 ^ 0x9f);
        consts[2] = 0x31 ^ 0x29;
        consts[3] = 0xab ^ 0xa3 ^ (0x75 ^ 0x5c);
        consts[4] = 0x9d ^ 0xac ^ (0x8d ^ 0x98);
        consts[5] = 0xa6 ^ 0x8e;
        // The lengths of space strings give 3 here, 1 at consts[10] and 2 at consts[11]. Negating
        // the one-space length gives -1 at consts[13].
        consts[6] = "   ".length();
        consts[7] = 0xc5 ^ 0xc3;
        consts[8] = (0x83 ^ 0xa4) & ~(6 ^ 0x21);
        consts[9] = (88 + 106 - 178 + 127 ^ 32 + 111 - 129 + 125);
        consts[10] = " ".length();
        consts[11] = "  ".length();
        consts[12] = 0x7e ^ 0x7b;
        consts[13] = -" ".length();
        consts[14] = 0x85 ^ 0x82;
        consts[15] = 0x39 ^ 0x11 ^ (0x1c ^ 0x3c);
        consts[16] = 0x4c ^ 0x77 ^ (0x44 ^ 0x76);
        consts[17] = 0x5c ^ 0x56;
        consts[18] = 0x74 ^ 0x3a ^ (0x40 ^ 0x5);
        consts[19] = 0x4d ^ 0x41;
        consts[20] = (33 + 62 - 22 + 57 ^ 35 + 101 - 39 + 46);
        consts[21] = 0x4f ^ 0x41;
        consts[22] = 0x69 ^ 0x66;
        consts[23] = (124 + 40 - 101 + 110 ^ 141 + 49 - 173 + 172);
        consts[24] = -(~0x6a & 0x157b) & (~0x4000 & 0x55fffe);
        consts[25] = -(~0x241c & 0x7f1e) & (~0x2006 & 0x48fbff);
        consts[26] = -(~0x1401 & 0x3d8b) & (~0x644 & 0x103fdd);
        consts[27] = -(~0x42e4 & 0x6eef) & (~0x1000 & 0x1fffff);
        consts[28] = -(~0x5c28 & 0x7c2b) & (~0x205 & 0xa0faff);
        consts[29] = -(~0x1c0d & 0x3e2f) & (~0x10 & 0x26aff7);
        consts[30] = ~0x4736 & 0x175f3e;
        consts[31] = ~0x4000 & 0xffffbc;
        consts[32] = -(~0x3dc4 & 0x7fd6) & (~0x4 & 0x13debf);
        consts[33] = ~0x4a & 0x4a7eff;
        consts[34] = ~0x6d30 & 0x2e7d3a;
        consts[35] = ~0x422 & 0x426ea6;
    }

    /**
     * Empty, so calling it changes no field.
     */
    public static void clears() {
    }
}
