/*
 * Builds a table of 39 ints when the class loads, then takes every length, index and value of
 * three local arrays from it: one byte array and two int arrays, none of which is kept in a field.
 * The static block calls Static.regClass(79) and then cinitclone, which must run initCodes before
 * anything reads codes. Instances only get a tokens array whose length also comes from that table.
 */
package codec;

public final class CodecTable {
    /**
     * Length is codes[0], read in the constructor; this class never writes its elements, so they
     * stay 0.
     */
    public int[] tokens;
    /**
     * Null until initCodes runs; every array length and index in cinitclone is read from it, so
     * changing one entry moves or resizes those arrays.
     */
    private static int[] codes;
    
    public CodecTable() {
        this.tokens = new int[CodecTable.codes[0]];
    }
    
    /**
     * initCodes has to come first, since every codes read below would otherwise hit a null array
     * and throw NullPointerException.
     */
    public static void cinitclone() {
        initCodes();
        // Length is codes[1], 25; each store below writes codes[2] or codes[3] at an index taken
        // from codes, and slots not listed keep 0.
        final byte[] array = new byte[CodecTable.codes[1]];
        array[CodecTable.codes[2]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[3]] = (byte)CodecTable.codes[3];
        array[CodecTable.codes[0]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[4]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[5]] = (byte)CodecTable.codes[3];
        array[CodecTable.codes[6]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[7]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[8]] = (byte)CodecTable.codes[3];
        array[CodecTable.codes[9]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[10]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[11]] = (byte)CodecTable.codes[3];
        array[CodecTable.codes[12]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[13]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[14]] = (byte)CodecTable.codes[3];
        array[CodecTable.codes[15]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[16]] = (byte)CodecTable.codes[2];
        array[CodecTable.codes[17]] = (byte)CodecTable.codes[3];
        array[CodecTable.codes[18]] = (byte)CodecTable.codes[2];
        // Length codes[14] is 18 and the largest index written, codes[13], is 17, the last slot;
        // the literal values stored rise from 15 through 370.
        final int[] array2 = new int[CodecTable.codes[14]];
        array2[CodecTable.codes[2]] = CodecTable.codes[12];
        array2[CodecTable.codes[3]] = CodecTable.codes[19];
        array2[CodecTable.codes[0]] = CodecTable.codes[20];
        array2[CodecTable.codes[21]] = CodecTable.codes[22];
        array2[CodecTable.codes[4]] = CodecTable.codes[23];
        array2[CodecTable.codes[5]] = CodecTable.codes[24];
        array2[CodecTable.codes[6]] = CodecTable.codes[25];
        array2[CodecTable.codes[26]] = CodecTable.codes[27];
        array2[CodecTable.codes[7]] = CodecTable.codes[28];
        array2[CodecTable.codes[8]] = CodecTable.codes[29];
        array2[CodecTable.codes[9]] = CodecTable.codes[30];
        array2[CodecTable.codes[31]] = CodecTable.codes[32];
        array2[CodecTable.codes[10]] = CodecTable.codes[33];
        array2[CodecTable.codes[11]] = CodecTable.codes[34];
        array2[CodecTable.codes[12]] = CodecTable.codes[35];
        array2[CodecTable.codes[36]] = CodecTable.codes[37];
        array2[CodecTable.codes[13]] = CodecTable.codes[38];
        // Length codes[36] is 16; only indices taken from codes are written, the rest keep 0, and
        // each value is itself one of the small index entries.
        final int[] array3 = new int[CodecTable.codes[36]];
        array3[CodecTable.codes[0]] = CodecTable.codes[6];
        array3[CodecTable.codes[21]] = CodecTable.codes[5];
        array3[CodecTable.codes[4]] = CodecTable.codes[5];
        array3[CodecTable.codes[5]] = CodecTable.codes[5];
        array3[CodecTable.codes[6]] = CodecTable.codes[3];
        array3[CodecTable.codes[26]] = CodecTable.codes[3];
        array3[CodecTable.codes[7]] = CodecTable.codes[0];
        array3[CodecTable.codes[8]] = CodecTable.codes[0];
        array3[CodecTable.codes[9]] = CodecTable.codes[21];
        array3[CodecTable.codes[31]] = CodecTable.codes[4];
        array3[CodecTable.codes[10]] = CodecTable.codes[4];
        array3[CodecTable.codes[11]] = CodecTable.codes[4];
        array3[CodecTable.codes[12]] = CodecTable.codes[2];
    }
    
    /**
     * Sets all 39 slots once; most are literals, while a few come from string lengths or bit
     * operations that are still fixed when the class loads.
     */
    private static void initCodes() {
        (CodecTable.codes = new int[39])[0] = "   ".length();
        CodecTable.codes[1] = 25;
        CodecTable.codes[2] = " ".length();
        CodecTable.codes[3] = "  ".length();
        CodecTable.codes[4] = 5;
        CodecTable.codes[5] = (24 & ~31 | (31 & ~25 & -" ".length()));
        CodecTable.codes[6] = 7;
        CodecTable.codes[7] = 9;
        CodecTable.codes[8] = 10;
        CodecTable.codes[9] = 11;
        CodecTable.codes[10] = 13;
        CodecTable.codes[11] = 14;
        CodecTable.codes[12] = 15;
        CodecTable.codes[13] = 17;
        CodecTable.codes[14] = 18;
        CodecTable.codes[15] = 19;
        CodecTable.codes[16] = 21;
        CodecTable.codes[17] = 22;
        CodecTable.codes[18] = 23;
        CodecTable.codes[19] = 37;
        CodecTable.codes[20] = 52;
        CodecTable.codes[21] = 4;
        CodecTable.codes[22] = 75;
        CodecTable.codes[23] = 105;
        CodecTable.codes[24] = 127;
        CodecTable.codes[25] = 142;
        CodecTable.codes[26] = 8;
        CodecTable.codes[27] = 165;
        CodecTable.codes[28] = 195;
        CodecTable.codes[29] = 217;
        CodecTable.codes[30] = 232;
        CodecTable.codes[31] = 12;
        CodecTable.codes[32] = 255;
        CodecTable.codes[33] = 285;
        CodecTable.codes[34] = 307;
        CodecTable.codes[35] = 322;
        CodecTable.codes[36] = 16;
        CodecTable.codes[37] = 345;
        CodecTable.codes[38] = 370;
    }

    public static void clears() {
    }
    
    static {
        // regClass runs before cinitclone, so codes is still null while it executes.
        Static.regClass(79);
        cinitclone();
    }
}
