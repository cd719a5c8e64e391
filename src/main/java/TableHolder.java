public final class TableHolder
        extends BaseTables
        implements TableProvider {
    private static int[] lookupTable;

    /**
     * Lazily creates the single instance on the first call, and every later call returns that same
     * object.
     */
    public static TableHolder getInstance() {
        if (instance == null) {
            instance = new TableHolder();
        }
        return instance;
    }

    /**
     * Builds the two-row table and the two value arrays from lookupTable entries and publishes
     * each through its static field. Every array is filled before its field is assigned, so a
     * reader of a field never sees a half-filled array from this method.
     */
    public static void cinitclone() {
        // This must come first because every size, index and value below is read from lookupTable,
        // which is still null until this call fills it.
        initLookupTable();
        int[][] rows = new int[lookupTable[5]][];
        int firstIndex = lookupTable[6];
        int[] firstRow = new int[lookupTable[7]];
        firstRow[lookupTable[6]] = lookupTable[8];
        firstRow[lookupTable[4]] = lookupTable[9];
        firstRow[lookupTable[5]] = lookupTable[10];
        firstRow[lookupTable[11]] = lookupTable[12];
        rows[firstIndex] = firstRow;
        int secondIndex = lookupTable[4];
        int[] secondRow = new int[lookupTable[7]];
        secondRow[lookupTable[6]] = lookupTable[5];
        secondRow[lookupTable[4]] = lookupTable[13];
        secondRow[lookupTable[5]] = lookupTable[14];
        secondRow[lookupTable[11]] = lookupTable[15];
        rows[secondIndex] = secondRow;
        // This is assigned only after both rows are stored, replacing any earlier table as a
        // whole.
        tables = rows;
        int[] thirdValues = new int[lookupTable[5]];
        thirdValues[lookupTable[6]] = lookupTable[16];
        tableThree = thirdValues;
        int[] fourthValues = new int[lookupTable[5]];
        fourthValues[lookupTable[6]] = lookupTable[17];
        fourthValues[lookupTable[4]] = lookupTable[4];
        tableFour = fourthValues;
    }

    // Fills the table of integer constants used by the static initialisation above.
    private static void initLookupTable() {
        // A fresh array is allocated on each call, so calling cinitclone again rebuilds every
        // entry instead of reusing old ones.
        lookupTable = new int[47];
        lookupTable[0] = -(32690 & ~0x5F00) & (16371 & ~0x2);
        lookupTable[1] = 8145 & ~0x90;
        lookupTable[2] = 32594 & ~0x6010;
        lookupTable[3] = 32751 & ~0x60AC;
        lookupTable[4] = " ".length();
        lookupTable[5] = "  ".length();
        lookupTable[6] = (164 ^ 141 ^ (228 ^ 149)) & (19 ^ 14 ^ (10 ^ 79) ^ -" ".length());
        lookupTable[7] = 35 ^ 39 ^ (93 ^ 127) & ~(26 ^ 56);
        lookupTable[8] = 79 ^ 68;
        lookupTable[9] = 127 ^ 107 ^ (23 ^ 25);
        lookupTable[10] = 108 ^ 119;
        lookupTable[11] = "   ".length();
        lookupTable[12] = 119 ^ 121 ^ (80 ^ 66);
        lookupTable[13] = 112 + 56 - 122 + 111 ^ 10 + 127 - 56 + 57;
        lookupTable[14] = 40 ^ 48;
        lookupTable[15] = 30 ^ 7;
        lookupTable[16] = 3 ^ 10;
        lookupTable[17] = 109 ^ 11 ^ (69 ^ 41);
        lookupTable[18] = 43 ^ 3;
        lookupTable[19] = 102 + 103 - 189 + 112;
        lookupTable[20] = 57 ^ 52 ^ (184 ^ 161);
        lookupTable[21] = 125 + 127 - 216 + 144 ^ 56 + 13 - -24 + 41;
        lookupTable[22] = -(10 ^ 15);
        lookupTable[23] = 21469 & ~0x5000;
        lookupTable[24] = 117 + 66 - 111 + 56 ^ 83 + 94 - 80 + 38;
        lookupTable[25] = 108 ^ 32;
        lookupTable[26] = 22 ^ 25;
        lookupTable[27] = 63 ^ 106;
        lookupTable[28] = 112 ^ 50;
        lookupTable[29] = 65 + 50 - -10 + 29 ^ 113 + 1 - -2 + 48;
        lookupTable[30] = 84 ^ 61 ^ (134 ^ 151);
        lookupTable[31] = 165 + 18 - 31 + 18;
        lookupTable[32] = 145 + 115 - 209 + 139;
        lookupTable[33] = 189 + 104 - 137 + 64;
        lookupTable[34] = 248 + 232 - 295 + 68 ^ 113 + 63 - 111 + 88;
        lookupTable[35] = 188 ^ 145;
        lookupTable[36] = 38 ^ 26;
        lookupTable[37] = 2 ^ 7 ^ (237 ^ 174);
        lookupTable[38] = 58 + 132 - 39 + 2 ^ 14 + 55 - -66 + 0;
        lookupTable[39] = 23905 & ~0x5C21;
        lookupTable[40] = (18 ^ 64) + (59 ^ 127) - (1 ^ 115) + (42 ^ 86);
        lookupTable[41] = 46 ^ 13;
        lookupTable[42] = 185 ^ 165 ^ (114 ^ 54);
        lookupTable[43] = 29 ^ 21;
        lookupTable[44] = 155 ^ 157;
        lookupTable[45] = 68 ^ 61 ^ (91 ^ 39);
        lookupTable[46] = 37 + 135 - -5 + 43 ^ 66 + 137 - 165 + 119;
    }

    public static void clears() {
    }
}
