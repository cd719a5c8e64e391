/*
 * Builds fixed lookup data when the class initializes: the static block calls cinitclone, which
 * first fills a private 36-entry array through initConstants and then copies values from it into
 * the public scalar fields, a 17-row jagged transitions table and a 17-entry acceptCodes array.
 * Table entries and row indexes are read from that array, not written as literals, so
 * initConstants must run before any field is assigned.
 */
package d;

@SuppressWarnings("unused")
public final class ConstantTables {
    public static int sentinel;
    public static int startState;
    public static int errorState;
    public static int eofSymbol;
    public static int wordLength;
    public static int blankSymbol;
    public static int alphabetSize;
    public static int stateCount;
    /**
     * Each row holds four entries, each a row number from 0 to 16 or -1; rows 0 and 2 stay all
     * zero.
     */
    public static int[][] transitions;
    /**
     * Indexed like the rows of transitions; entries 3 and 4 share one value, as do 11 and 12.
     */
    public static int[] acceptCodes;
    /**
     * Private and read only by cinitclone, so calling cinitclone again rebuilds every field from a
     * fresh array.
     */
    private static int[] constants;
    static {
        Static.regClass(8);
        cinitclone();
    }
    public static void cinitclone() {
        initConstants();
        // Slots 0 to 7 give the scalars, e.g. wordLength 17, startState 20 and sentinel 6.
        wordLength = constants[0];
        startState = constants[1];
        alphabetSize = constants[2];
        stateCount = constants[3];
        errorState = constants[4];
        eofSymbol = constants[5];
        blankSymbol = constants[6];
        sentinel = constants[7];
        // constants[0] is 17, giving rows 0 to 16; each later line takes its row index and
        // contents from the array, e.g. row constants[12] = 5 becomes {4, -1, -1, 4}.
        transitions = new int[constants[0]][];
        // constants[9] is 4, so this row is four zeros, as wide as the others.
        transitions[constants[8]] = new int[constants[9]];
        transitions[constants[10]] = new int[]{constants[10], constants[10], constants[10], constants[10]};
        transitions[constants[11]] = new int[constants[9]];
        transitions[constants[6]] = new int[]{constants[11], constants[11], constants[11], constants[11]};
        transitions[constants[9]] = new int[]{constants[6], constants[6], constants[6], constants[6]};
        transitions[constants[12]] = new int[]{constants[9], constants[13], constants[13], constants[9]};
        transitions[constants[7]] = new int[]{constants[12], constants[12], constants[12], constants[13]};
        transitions[constants[14]] = new int[]{constants[7], constants[7], constants[7], constants[12]};
        transitions[constants[15]] = new int[]{constants[14], constants[14], constants[13], constants[13]};
        transitions[constants[16]] = new int[]{constants[15], constants[15], constants[15], constants[14]};
        transitions[constants[17]] = new int[]{constants[16], constants[13], constants[13], constants[15]};
        transitions[constants[18]] = new int[]{constants[17], constants[13], constants[13], constants[16]};
        transitions[constants[19]] = new int[]{constants[18], constants[13], constants[13], constants[13]};
        // Rows 13 to 16 lead back to themselves wherever the entry is not -1.
        transitions[constants[20]] = new int[]{constants[20], constants[20], constants[13], constants[13]};
        transitions[constants[21]] = new int[]{constants[21], constants[21], constants[21], constants[13]};
        transitions[constants[22]] = new int[]{constants[22], constants[22], constants[13], constants[13]};
        transitions[constants[23]] = new int[]{constants[23], constants[23], constants[23], constants[13]};
        // slots 5, 10 and 13 stay 0
        acceptCodes = new int[]{constants[24], constants[25], constants[26], constants[27], constants[27],
                0, constants[28], constants[29], constants[30],
                constants[31], 0, constants[32], constants[32], 0,
                constants[33], constants[34], constants[35]};
    }
    private static void initConstants() {
        constants = new int[36];
        constants[0] = 17;
        constants[1] = 20;
        constants[2] = 24;
        constants[3] = 33;
        constants[4] = 36;
        constants[5] = 40;
        constants[6] = 3;
        constants[7] = 6;
        constants[8] = 0;
        constants[9] = 4;
        constants[10] = 1 << 0;
        constants[11] = 2;
        constants[12] = 5;
        // Every -1 in transitions comes from this slot.
        constants[13] = -1;
        constants[14] = 7;
        constants[15] = 8;
        constants[16] = 9;
        constants[17] = 10;
        constants[18] = 11;
        constants[19] = 12;
        constants[20] = 13;
        constants[21] = 14;
        constants[22] = 15;
        constants[23] = 16;
        // Slots 24 to 35 feed only acceptCodes and never serve as indexes.
        constants[24] = 0x55AAEE;
        constants[25] = 0x4880F8;
        constants[26] = 0x101010;
        constants[27] = 0x1FC3F5;
        constants[28] = 0xA0D8F8;
        constants[29] = 0x268DC6;
        constants[30] = 0x171808;
        constants[31] = 0xFFBFBC;
        constants[32] = 0x139CAA;
        constants[33] = 0x4A7EB5;
        constants[34] = 0x2E100A;
        constants[35] = 0x426A84;
    }
    /**
     * The body is empty, so calling it leaves every table unchanged.
     */
    public static void clears() {
    }
}
