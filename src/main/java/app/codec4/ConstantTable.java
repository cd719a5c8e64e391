/*
 * Builds a lookup grid and a limits array once, when the class loads, from a private table of
 * integer constants. The static block first calls Static.regClass. It then runs cinitclone, which
 * calls initConstants to fill the table and copies its first eight entries into valueA through
 * valueH. Next it allocates the grid rows, writes four columns per row, and finally fills limits.
 * cinitclone is public, and calling it again rebuilds constants, grid and limits as new arrays.
 */
package app.codec4;

public final class ConstantTable {

    public static int valueA;
    public static int valueB;
    public static int valueC;
    public static int valueD;
    public static int valueE;
    public static int valueF;
    public static int valueG;
    public static int valueH;

    /**
     * Read as grid[row][column]; any outer index that cinitclone never allocates stays null, and
     * reading through it throws NullPointerException.
     */
    public static int[][] grid;
    /**
     * Same length as grid's outer array; any index cinitclone skips keeps the default 0.
     */
    public static int[] limits;
    /**
     * Filled by initConstants and read only inside cinitclone, at indexes 0 through 35.
     */
    private static int[] constants;

    static {
        // Registration comes before cinitclone, so it happens before any field is filled.
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
        // Must run first, because every line below reads constants, which is null until
        // initConstants allocates it.
        initConstants();

        valueA = constants[0];
        valueB = constants[1];
        valueC = constants[2];
        valueD = constants[3];
        valueE = constants[4];
        valueF = constants[5];
        valueG = constants[6];
        valueH = constants[7];

        // Rows 0 and 2 stay all zeros; unused cells hold -1
        int[][] table = new int[valueA][];
        // Outer length is valueA, which was copied from constants[0]; each allocated row has
        // length constants[9], so every column index written below must be smaller than that.
        table[constants[8]] = new int[constants[9]];
        table[constants[10]] = new int[constants[9]];
        table[constants[11]] = new int[constants[9]];
        table[constants[6]] = new int[constants[9]];
        // constants[9] is used here both as a row index and as the row length.
        table[constants[9]] = new int[constants[9]];
        table[constants[12]] = new int[constants[9]];
        table[constants[7]] = new int[constants[9]];
        table[constants[14]] = new int[constants[9]];
        table[constants[15]] = new int[constants[9]];
        table[constants[16]] = new int[constants[9]];
        table[constants[17]] = new int[constants[9]];
        table[constants[18]] = new int[constants[9]];
        table[constants[19]] = new int[constants[9]];
        table[constants[20]] = new int[constants[9]];
        table[constants[21]] = new int[constants[9]];
        table[constants[22]] = new int[constants[9]];
        table[constants[23]] = new int[constants[9]];

        // Each block writes four columns of one row, at constants[8], constants[10] (1),
        // constants[11] (2) and constants[6] (3); other columns keep 0. Row constants[11] is
        // allocated but never written, so it stays all zeros.
        table[constants[10]][constants[8]] = constants[10];
        table[constants[10]][constants[10]] = constants[10];
        table[constants[10]][constants[11]] = constants[10];
        table[constants[10]][constants[6]] = constants[10];

        // The first rows map every written column to a single value: row 1 to 1 here, row 3 to 2,
        // and row constants[9] to 3.
        table[constants[6]][constants[8]] = constants[11];
        table[constants[6]][constants[10]] = constants[11];
        table[constants[6]][constants[11]] = constants[11];
        table[constants[6]][constants[6]] = constants[11];

        table[constants[9]][constants[8]] = constants[6];
        table[constants[9]][constants[10]] = constants[6];
        table[constants[9]][constants[11]] = constants[6];
        table[constants[9]][constants[6]] = constants[6];

        // constants[13] is -1, and from this row on it appears in some columns; here columns 1 and
        // 2 get -1 while the other two get constants[9].
        table[constants[12]][constants[8]] = constants[9];
        table[constants[12]][constants[10]] = constants[13];
        table[constants[12]][constants[11]] = constants[13];
        table[constants[12]][constants[6]] = constants[9];

        table[constants[7]][constants[8]] = constants[12];
        table[constants[7]][constants[10]] = constants[12];
        table[constants[7]][constants[11]] = constants[12];
        table[constants[7]][constants[6]] = constants[13];

        table[constants[14]][constants[8]] = constants[7];
        table[constants[14]][constants[10]] = constants[7];
        table[constants[14]][constants[11]] = constants[7];
        table[constants[14]][constants[6]] = constants[12];

        table[constants[15]][constants[8]] = constants[14];
        table[constants[15]][constants[10]] = constants[14];
        table[constants[15]][constants[11]] = constants[13];
        table[constants[15]][constants[6]] = constants[13];

        table[constants[16]][constants[8]] = constants[15];
        table[constants[16]][constants[10]] = constants[15];
        table[constants[16]][constants[11]] = constants[15];
        table[constants[16]][constants[6]] = constants[14];

        table[constants[17]][constants[8]] = constants[16];
        table[constants[17]][constants[10]] = constants[13];
        table[constants[17]][constants[11]] = constants[13];
        table[constants[17]][constants[6]] = constants[15];

        table[constants[18]][constants[8]] = constants[17];
        table[constants[18]][constants[10]] = constants[13];
        table[constants[18]][constants[11]] = constants[13];
        table[constants[18]][constants[6]] = constants[16];

        table[constants[19]][constants[8]] = constants[18];
        table[constants[19]][constants[10]] = constants[13];
        table[constants[19]][constants[11]] = constants[13];
        table[constants[19]][constants[6]] = constants[13];

        // Rows constants[20] through constants[23] hold their own row index in the columns they
        // accept and -1 in the rest.
        table[constants[20]][constants[8]] = constants[20];
        table[constants[20]][constants[10]] = constants[20];
        table[constants[20]][constants[11]] = constants[13];
        table[constants[20]][constants[6]] = constants[13];

        table[constants[21]][constants[8]] = constants[21];
        table[constants[21]][constants[10]] = constants[21];
        table[constants[21]][constants[11]] = constants[21];
        table[constants[21]][constants[6]] = constants[13];

        table[constants[22]][constants[8]] = constants[22];
        table[constants[22]][constants[10]] = constants[22];
        table[constants[22]][constants[11]] = constants[13];
        table[constants[22]][constants[6]] = constants[13];

        table[constants[23]][constants[8]] = constants[23];
        table[constants[23]][constants[10]] = constants[23];
        table[constants[23]][constants[11]] = constants[23];
        table[constants[23]][constants[6]] = constants[13];

        // grid is assigned only after every cell above is written.
        grid = table;

        // Sized by constants[0], the same value as valueA, so limits and grid share one index
        // range.
        int[] limitArr = new int[constants[0]];
        limitArr[constants[8]] = constants[24];
        limitArr[constants[10]] = constants[25];
        limitArr[constants[11]] = constants[26];
        limitArr[constants[6]] = constants[27];
        // Two rows share one limit here, as do constants[18] and constants[19] below; indexes
        // constants[12], constants[17] and constants[20] are never set and stay 0.
        limitArr[constants[9]] = constants[27];
        limitArr[constants[7]] = constants[28];
        limitArr[constants[14]] = constants[29];
        limitArr[constants[15]] = constants[30];
        limitArr[constants[16]] = constants[31];
        limitArr[constants[18]] = constants[32];
        limitArr[constants[19]] = constants[32];
        limitArr[constants[21]] = constants[33];
        limitArr[constants[22]] = constants[34];
        limitArr[constants[23]] = constants[35];

        limits = limitArr;
    }

    private static void initConstants() {
        // Length 36 covers index 35, the highest one read in cinitclone.
        constants = new int[36];

        constants[0] = 31 ^ 14;
        constants[1] = 75 ^ 35 ^ (227 ^ 159);
        constants[2] = 49 ^ 41;
        constants[3] = 171 ^ 163 ^ (117 ^ 92);
        constants[4] = 157 ^ 172 ^ (141 ^ 152);
        constants[5] = 166 ^ 142;
        // The string-length entries are plain small values: index 6 is 3, index 10 is 1, index 11
        // is 2, and index 13 is -1.
        constants[6] = "   ".length();
        constants[7] = 197 ^ 195;
        constants[8] = (131 ^ 164) & ~(6 ^ 33);
        // Because + binds tighter than ^, each side is summed left to right first, and the two
        // sums are then XORed.
        constants[9] = (88 + 106 - 178 + 127 ^ 32 + 111 - 129 + 125);
        constants[10] = " ".length();
        constants[11] = "  ".length();
        constants[12] = 126 ^ 123;
        constants[13] = -" ".length();
        constants[14] = 133 ^ 130;
        constants[15] = 57 ^ 17 ^ (28 ^ 60);
        constants[16] = 76 ^ 119 ^ (68 ^ 118);
        constants[17] = 92 ^ 86;
        constants[18] = 116 ^ 58 ^ (64 ^ 5);
        constants[19] = 77 ^ 65;
        constants[20] = (33 + 62 - 22 + 57 ^ 35 + 101 - 39 + 46);
        constants[21] = 79 ^ 65;
        constants[22] = 105 ^ 102;
        constants[23] = (124 + 40 - 101 + 110 ^ 141 + 49 - 173 + 172);
        // Precedence here is ~ first, then & inside each bracket, then the unary minus, then the
        // outer &; entries 24 to 35 feed only limits.
        constants[24] = -(~106 & 5499) & (~16384 & 5636094);
        constants[25] = -(~9244 & 32542) & (~8198 & 4783103);
        constants[26] = -(~5121 & 15755) & (~1604 & 1064925);
        constants[27] = -(~17124 & 28399) & (~4096 & 2097151);
        constants[28] = -(~23592 & 31787) & (~517 & 10550015);
        constants[29] = -(~7181 & 15919) & (~16 & 2535415);
        // The ~a & b form keeps the bits of b that are clear in a.
        constants[30] = ~18230 & 1531710;
        constants[31] = ~16384 & 16777148;
        constants[32] = -(~15812 & 32726) & (~4 & 1302207);
        constants[33] = ~74 & 4882175;
        constants[34] = ~27952 & 3046714;
        constants[35] = ~1058 & 4353702;
    }

    /**
     * Has an empty body, so grid, limits and valueA through valueH keep their values after a call.
     */
    public static void clears() {
    }
}
