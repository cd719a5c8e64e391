/*
 * Computes integer sine, cosine and arctangent from lookup tables, and offers helpers for
 * distances, random numbers, sleeping, stack-trace printing, duration text, string splitting and
 * resetting a DrawContext. Class loading runs initConstants and then fills the sine quadrant
 * table. Nearly every other method reads the constants5 table for its indices, bounds, divisors
 * and shifts. sineOf and cosOf fold a normalized angle onto one quadrant and set the sign per
 * quadrant, and scaledSin and scaledCos multiply by a radius and shift the fixed-point result
 * back. initTables2 derives the mirrored quadrant and the ratio table that cosOf and atanDegrees
 * read, so it has to run after class loading and before those calls.
 */
package app.codec3;

import java.util.Random;

/**
 * Integer lookup-table trigonometry with timing, formatting and splitting helpers. All of it
 * depends on the tables built in static initialization, and initTables2 must also be called for
 * cosine and arctangent.
 */
public final class MathUtil {

    static {
        Static.regClass(140);
    }

    /**
     * Filled by initConstants. Almost every index, table size, loop bound, divisor and shift in
     * the class is read from here, so nothing else works until this array exists.
     */
    private static int[] constants5;
    /**
     * Sine values for one quadrant, written by initTables and read by sineOf and initTables2.
     * Slots that initTables does not list keep the default zero.
     */
    private static short[] waveShorts;
    /**
     * Quadrant table reversed, so index i holds the waveShorts entry at constants5[2] - i. It
     * stays null until initTables2 runs.
     */
    private static short[] waveMirror;

    /**
     * Per-index ratio of waveShorts to waveMirror, shifted left by constants5[0] so that it
     * compares directly with the slope computed in atanDegrees.
     */
    private static int[] waveRatio;
    /**
     * Shared generator for randomBetween and randomInt, created at the end of initTables.
     */
    private static Random random;

    static {
        // Runs when the class loads, so constants5, waveShorts and random are set before any
        // static method can be reached.
        initTables();
    }

    /**
     * Sets each entry to a fixed integer expression. The values never change afterwards, and the
     * array is replaced only when initTables runs again.
     */
    private static void initConstants() {
        constants5 = new int[179];
        constants5[0] = 0xb7 ^ 0xc7 ^ (0x25 ^ 0x5f);
        constants5[1] = (50 + 69 - 31 + 39 ^ (0xac ^ 0x99)) & (0x3b ^ 0x7d ^ (0x54 ^ 0x58) ^ -" ".length());
        constants5[2] = 0x21 ^ 0xa ^ (0x2a ^ 0x5b);
        constants5[3] = 26 + 152 - 11 + 13;
        constants5[4] = ~0x7296 & 0x73fe;
        constants5[5] = -(~0x33c5 & 0x7fc7) & (~0x1260 & 0x5f6f);
        constants5[6] = 0xd6 ^ 0x8d;
        constants5[7] = " ".length();
        constants5[8] = 0x32 ^ 0x20;
        constants5[9] = "  ".length();
        constants5[10] = 0x9c ^ 0xb8;
        constants5[11] = "   ".length();
        constants5[12] = 0xd5 ^ 0x83 ^ (0x7 ^ 0x67);
        constants5[13] = 0x4d ^ 0x49;
        constants5[14] = 0x73 ^ 0x75 ^ (0xe7 ^ 0xa6);
        constants5[15] = 0xdc ^ 0x91 ^ (0x67 ^ 0x2f);
        constants5[16] = 115 + 55 - -63 + 0 ^ 145 + 163 - 170 + 38;
        constants5[17] = 42 + 75 - 49 + 68 ^ 128 + 127 - 246 + 133;
        constants5[18] = 0xdd ^ 0xaf ^ (0xac ^ 0xb5);
        constants5[19] = 25 + 86 - 56 + 86 ^ 73 + 33 - 49 + 81;
        constants5[20] = 0x5a ^ 0x27;
        constants5[21] = 0x7d ^ 0x75;
        constants5[22] = 51 + 100 - 75 + 67;
        constants5[23] = 0xf7 ^ 0xbe ^ (0xe6 ^ 0xa6);
        constants5[24] = (0x7f ^ 0x42) + (0xa1 ^ 0xbe) - (0x98 ^ 0xa7) + (86 + 28 - 45 + 62);
        constants5[25] = 176 + 17 - 143 + 128;
        constants5[26] = 0x30 ^ 0x3b;
        constants5[27] = 106 + 56 - 154 + 119 + (0x3e ^ 0x7e) - (76 + 151 - 165 + 109) + (110 + 17 - -24 + 24);
        constants5[28] = 0xce ^ 0xc2;
        constants5[29] = 22 + 86 - 90 + 195;
        constants5[30] = 0x7e ^ 0x73;
        constants5[31] = 112 + 151 - 96 + 63;
        constants5[32] = 0x44 ^ 0x4a;
        constants5[33] = 148 + 37 - -1 + 62;
        constants5[34] = 0x2a ^ 0x25;
        constants5[35] = -(~0x408 & 0x1eef) & (~0x410 & 0x1fff);
        constants5[36] = 0xad ^ 0xbd;
        constants5[37] = -(~0x2028 & 0x3eee) & (~0 & 0x1fdf);
        constants5[38] = 0xab ^ 0xba;
        constants5[39] = -(~0x100 & 0x7515) & (~0x200 & 0x773f);
        constants5[40] = ~0x5e81 & 0x5fbd;
        constants5[41] = 0xb9 ^ 0xaa;
        constants5[42] = -(~0x2924 & 0x7fa7) & (~0x20 & 0x57ef);
        constants5[43] = 42 + 120 - 25 + 29 ^ 30 + 3 - -109 + 36;
        constants5[44] = ~0x3021 & 0x317f;
        constants5[45] = 0x80 ^ 0x8a ^ (0xb7 ^ 0xa8);
        constants5[46] = -(~0x29c6 & 0x7dd7) & (~0x280 & 0x57ff);
        constants5[47] = 0xbd ^ 0xab;
        constants5[48] = ~0x3c19 & 0x3d99;
        constants5[49] = 0x4c ^ 0x6a ^ (0x6c ^ 0x5d);
        constants5[50] = -(0x89 ^ 0xa7) & (~0x1600 & 0x17bd);
        constants5[51] = 0x8a ^ 0x92;
        constants5[52] = -(~0xd6 & 0x6af6) & (~0x1000 & 0x7bbf);
        constants5[53] = 0x1c ^ 0x32 ^ (0x1c ^ 0x2b);
        constants5[54] = -(~0x8 & 0x7a4f) & (~0 & 0x7bf7);
        constants5[55] = 0x33 ^ 0x29;
        constants5[56] = ~0x3410 & 0x35d1;
        constants5[57] = 150 + 111 - 199 + 96 ^ 44 + 23 - 22 + 88;
        constants5[58] = ~0x3426 & 0x35f7;
        constants5[59] = 0x9f ^ 0x80 ^ "   ".length();
        constants5[60] = -(~0x6340 & 0x6b55) & (~0x6202 & 0x6bf7);
        constants5[61] = 0xbc ^ 0xa1;
        constants5[62] = -(~0x11a7 & 0x5baf) & (~0x2400 & 0x6ff7);
        constants5[63] = 0x2 ^ 0x15 ^ (0x74 ^ 0x7d);
        constants5[64] = -(~0x161 & 0x756f) & (~0x832 & 0x7e3f);
        constants5[65] = 0x39 ^ 0x26;
        constants5[66] = -(~0x4a10 & 0x4f51) & (~0x4000 & 0x474f);
        constants5[67] = 0x14 ^ 0x55 ^ (0x35 ^ 0x54);
        constants5[68] = -(~0x1810 & 0x3891) & (~0x5c20 & 0x7ebf);
        constants5[69] = 83 + 91 - 169 + 167 ^ 131 + 122 - 134 + 22;
        constants5[70] = -(~0xc & 0x2ddd) & (~0x4001 & 0x6fff);
        constants5[71] = 0x25 ^ 0x7;
        constants5[72] = -(~0x2426 & 0x65e7) & (~0 & 0x43fd);
        constants5[73] = 0xab ^ 0x88;
        constants5[74] = ~0x2494 & 0x26df;
        constants5[75] = -(~0x5202 & 0x7f27) & (~0x5081 & 0x7fff);
        constants5[76] = 0x4b ^ 0x66 ^ (0xa6 ^ 0xae);
        constants5[77] = ~0x4d92 & 0x4ffa;
        constants5[78] = 0x51 ^ 0x77;
        constants5[79] = ~0x2008 & 0x227e;
        constants5[80] = 0x92 ^ 0xb6 ^ "   ".length();
        constants5[81] = -(~0x1d2 & 0x65db) & (~0x1031 & 0x76bd);
        constants5[82] = 0xc ^ 0x56 ^ (0xe7 ^ 0x95);
        constants5[83] = ~0x6c04 & 0x6e96;
        constants5[84] = 41 + 43 - 61 + 167 ^ 92 + 125 - 216 + 150;
        constants5[85] = ~0x2806 & 0x2aa6;
        constants5[86] = 0x96 ^ 0xbc;
        constants5[87] = -(~0x2a8 & 0x5bfb) & (~0x400 & 0x5fff);
        constants5[88] = 0x20 ^ 0xb;
        constants5[89] = -(~0x10aa & 0x5def) & (~0x2000 & 0x6ffe);
        constants5[90] = 0x12 ^ 0x23 ^ (0x36 ^ 0x2b);
        constants5[91] = ~0x7100 & 0x73c7;
        constants5[92] = 0x95 ^ 0xb8;
        constants5[93] = ~0x392b & 0x3bff;
        constants5[94] = 0x1 ^ 0x2f;
        constants5[95] = ~0x1414 & 0x16f5;
        constants5[96] = 0xa5 ^ 0x8a;
        constants5[97] = ~0x5002 & 0x52ef;
        constants5[98] = 0x45 ^ 0x75;
        constants5[99] = ~0x2904 & 0x2bfd;
        constants5[100] = 0x88 ^ 0xb9;
        constants5[101] = ~0x7008 & 0x730d;
        constants5[102] = 52 + 90 - 101 + 142 ^ 128 + 13 - 89 + 81;
        constants5[103] = ~0x6cac & 0x6fbc;
        constants5[104] = 130 + 45 - 116 + 88 ^ 65 + 90 - 150 + 155;
        constants5[105] = -(~0x1200 & 0x3ee4) & (~0 & 0x2fff);
        constants5[106] = 65 + 98 - 137 + 134 ^ 69 + 27 - 38 + 90;
        constants5[107] = ~0x1c08 & 0x1f2f;
        constants5[108] = 0x91 ^ 0xa4;
        constants5[109] = ~0x24c4 & 0x27f6;
        constants5[110] = -(~0x2f6 & 0x7ef7) & (~0xc2 & 0x7ffe);
        constants5[111] = 0x48 ^ 0x62 ^ (0xa9 ^ 0xb4);
        constants5[112] = -(~0x50e & 0x65bf) & (~0x400 & 0x67f7);
        constants5[113] = 0x7f ^ 0x47;
        constants5[114] = -(~0x718 & 0x7fbf) & (~0x408 & 0x7fff);
        constants5[115] = 0x9f ^ 0xa6;
        constants5[116] = -(~0x154 & 0x3975) & (~0x484 & 0x3fff);
        constants5[117] = 54 + 108 - 97 + 70 ^ 64 + 156 - 202 + 171;
        constants5[118] = ~0x7c0a & 0x7f6e;
        constants5[119] = 0x4c ^ 0x77;
        constants5[120] = ~0x2090 & 0x23fe;
        constants5[121] = 91 + 32 - 2 + 34 ^ 31 + 22 - -43 + 71;
        constants5[122] = -(~0x1a3a & 0x5abb) & (~0x400 & 0x47f7);
        constants5[123] = 0x4 ^ 0x55 ^ (0xce ^ 0xa2);
        constants5[124] = -(~0x3343 & 0x377f) & (~0x4804 & 0x4fbf);
        constants5[125] = 0x30 ^ 0xe;
        constants5[126] = -(~0xb18 & 0x5f7f) & (~0x800 & 0x5fee);
        constants5[127] = 55 + 64 - 94 + 146 ^ 43 + 95 - 110 + 120;
        constants5[128] = ~0x6829 & 0x6bb9;
        constants5[129] = 0xe7 ^ 0xa7;
        constants5[130] = -(~0xa9a & 0x2abb) & (~0x1804 & 0x3bbc);
        constants5[131] = 0xee ^ 0xaf;
        constants5[132] = ~0x540a & 0x57aa;
        constants5[133] = 231 + 27 - 139 + 125 ^ 48 + 108 - 107 + 133;
        constants5[134] = ~0x1c18 & 0x1fbf;
        constants5[135] = 0xea ^ 0xa9;
        constants5[136] = -(~0x4016 & 0x6c57) & (~0x4010 & 0x6fff);
        constants5[137] = 0xf1 ^ 0xb5;
        constants5[138] = -(~0x5798 & 0x7fd9) & (~0x540a & 0x7fff);
        constants5[139] = 0x5c ^ 0x19;
        constants5[140] = -(~0x451c & 0x4d5f) & (~0x1000 & 0x1bfe);
        constants5[141] = 0x45 ^ 0x71 ^ (0xfe ^ 0x8c);
        constants5[142] = -(~0x342 & 0x7f6f) & (~0x10 & 0x7ffe);
        constants5[143] = -(~0x150 & 0x7557) & (~0x801 & 0x7fcf);
        constants5[144] = 0x57 ^ 0x1f;
        constants5[145] = ~0x7c31 & 0x7fff;
        constants5[146] = 0xb ^ 0x42;
        constants5[147] = ~0x1c00 & 0x1fd3;
        constants5[148] = 45 + 216 - 177 + 152 ^ 47 + 61 - 46 + 104;
        constants5[149] = -(~0x388 & 0x67ab) & (~0x804 & 0x6ffe);
        constants5[150] = 0x9d ^ 0xa3 ^ (0x18 ^ 0x6d);
        constants5[151] = ~0x3400 & 0x37dd;
        constants5[152] = 0x16 ^ 0x3d ^ (0xff ^ 0x98);
        constants5[153] = -(~0x29a & 0x7e9b) & (~0x11 & 0x7ff3);
        constants5[154] = 0xd6 ^ 0x9b;
        constants5[155] = -(~0x3104 & 0x7d1d) & (~0x2001 & 0x6fff);
        constants5[156] = 0xd8 ^ 0x96;
        constants5[157] = -(~0x781 & 0x4793) & (~0xc04 & 0x4fff);
        constants5[158] = 45 + 64 - -75 + 52 ^ 53 + 100 - 127 + 137;
        constants5[159] = -(~0x204 & 0x5e05) & (~0x10 & 0x5ffd);
        constants5[160] = 0xfc ^ 0xac;
        constants5[161] = ~0 & 0x3f0;
        constants5[162] = 0xf2 ^ 0x80 ^ (0xa5 ^ 0x86);
        constants5[163] = ~0x1004 & 0x13f7;
        constants5[164] = 0x4a ^ 0x3d ^ (0x3f ^ 0x1a);
        constants5[165] = -(~0x2d8 & 0x32da) & (~0x4c00 & 0x7ff7);
        constants5[166] = 0xa0 ^ 0x86 ^ (0x7d ^ 0x8);
        constants5[167] = -(~0x2f0 & 0x3af5) & (~0x400 & 0x3ffc);
        constants5[168] = 0x2b ^ 0x7f;
        constants5[169] = -(~0x5228 & 0x562a) & (~0x6800 & 0x6ffb);
        constants5[170] = 0x41 ^ 0x14;
        constants5[171] = -(~0x664b & 0x7e4f) & (~0x4000 & 0x5bff);
        constants5[172] = 0x12 ^ 0x44;
        constants5[173] = -(~0x3032 & 0x7833) & (~0x401 & 0x4fff);
        constants5[174] = 0x51 ^ 0x6;
        constants5[175] = -(~0x4b2 & 0x7cb3) & (~0 & 0x7bff);
        constants5[176] = 0x20 ^ 0x78;
        constants5[177] = -(~0x448 & 0x77cf) & (~0x801 & 0x7f87);
        constants5[178] = ~0 & 0x7fffffff;
    }

    /**
     * Calls initConstants first because every index and value below is read from constants5. The
     * table is filled in a local array and assigned to the field only at the end, so sineOf never
     * sees an array that this method has only partly written. Each call builds a new constants5, a
     * new table and a new Random, and waveMirror and waveRatio stay as initTables2 last built
     * them.
     */
    public static void initTables() {
        initConstants();
        short[] waveShorts = new short[constants5[6]];

        waveShorts[constants5[7]] = (short) constants5[8];
        waveShorts[constants5[9]] = (short) constants5[10];
        waveShorts[constants5[11]] = (short) constants5[12];
        waveShorts[constants5[13]] = (short) constants5[14];
        waveShorts[constants5[15]] = (short) constants5[16];
        waveShorts[constants5[17]] = (short) constants5[18];
        waveShorts[constants5[19]] = (short) constants5[20];
        waveShorts[constants5[21]] = (short) constants5[22];
        waveShorts[constants5[23]] = (short) constants5[24];
        waveShorts[constants5[0]] = (short) constants5[25];
        waveShorts[constants5[26]] = (short) constants5[27];
        waveShorts[constants5[28]] = (short) constants5[29];
        waveShorts[constants5[30]] = (short) constants5[31];
        waveShorts[constants5[32]] = (short) constants5[33];
        waveShorts[constants5[34]] = (short) constants5[35];
        waveShorts[constants5[36]] = (short) constants5[37];
        waveShorts[constants5[38]] = (short) constants5[39];
        waveShorts[constants5[8]] = (short) constants5[40];
        waveShorts[constants5[41]] = (short) constants5[42];
        waveShorts[constants5[43]] = (short) constants5[44];
        waveShorts[constants5[45]] = (short) constants5[46];
        waveShorts[constants5[47]] = (short) constants5[48];
        waveShorts[constants5[49]] = (short) constants5[50];
        waveShorts[constants5[51]] = (short) constants5[52];
        waveShorts[constants5[53]] = (short) constants5[54];
        waveShorts[constants5[55]] = (short) constants5[56];
        waveShorts[constants5[57]] = (short) constants5[58];
        waveShorts[constants5[59]] = (short) constants5[60];
        waveShorts[constants5[61]] = (short) constants5[62];
        waveShorts[constants5[63]] = (short) constants5[64];
        waveShorts[constants5[65]] = (short) constants5[66];
        waveShorts[constants5[67]] = (short) constants5[68];
        waveShorts[constants5[69]] = (short) constants5[70];
        waveShorts[constants5[71]] = (short) constants5[72];
        waveShorts[constants5[73]] = (short) constants5[74];
        waveShorts[constants5[10]] = (short) constants5[75];
        waveShorts[constants5[76]] = (short) constants5[77];
        waveShorts[constants5[78]] = (short) constants5[79];
        waveShorts[constants5[80]] = (short) constants5[81];
        waveShorts[constants5[82]] = (short) constants5[83];
        waveShorts[constants5[84]] = (short) constants5[85];
        waveShorts[constants5[86]] = (short) constants5[87];
        waveShorts[constants5[88]] = (short) constants5[89];
        waveShorts[constants5[90]] = (short) constants5[91];
        waveShorts[constants5[92]] = (short) constants5[93];
        waveShorts[constants5[94]] = (short) constants5[95];
        waveShorts[constants5[96]] = (short) constants5[97];
        waveShorts[constants5[98]] = (short) constants5[99];
        waveShorts[constants5[100]] = (short) constants5[101];
        waveShorts[constants5[102]] = (short) constants5[103];
        waveShorts[constants5[104]] = (short) constants5[105];
        waveShorts[constants5[106]] = (short) constants5[107];
        waveShorts[constants5[108]] = (short) constants5[109];
        waveShorts[constants5[12]] = (short) constants5[110];
        waveShorts[constants5[111]] = (short) constants5[112];
        waveShorts[constants5[113]] = (short) constants5[114];
        waveShorts[constants5[115]] = (short) constants5[116];
        waveShorts[constants5[117]] = (short) constants5[118];
        waveShorts[constants5[119]] = (short) constants5[120];
        waveShorts[constants5[121]] = (short) constants5[122];
        waveShorts[constants5[123]] = (short) constants5[124];
        waveShorts[constants5[125]] = (short) constants5[126];
        waveShorts[constants5[127]] = (short) constants5[128];
        waveShorts[constants5[129]] = (short) constants5[130];
        waveShorts[constants5[131]] = (short) constants5[132];
        waveShorts[constants5[133]] = (short) constants5[134];
        waveShorts[constants5[135]] = (short) constants5[136];
        waveShorts[constants5[137]] = (short) constants5[138];
        waveShorts[constants5[139]] = (short) constants5[140];
        waveShorts[constants5[141]] = (short) constants5[142];
        waveShorts[constants5[14]] = (short) constants5[143];
        waveShorts[constants5[144]] = (short) constants5[145];
        waveShorts[constants5[146]] = (short) constants5[147];
        waveShorts[constants5[148]] = (short) constants5[149];
        waveShorts[constants5[150]] = (short) constants5[151];
        waveShorts[constants5[152]] = (short) constants5[153];
        waveShorts[constants5[154]] = (short) constants5[155];
        waveShorts[constants5[156]] = (short) constants5[157];
        waveShorts[constants5[158]] = (short) constants5[159];
        waveShorts[constants5[160]] = (short) constants5[161];
        waveShorts[constants5[162]] = (short) constants5[163];
        waveShorts[constants5[164]] = (short) constants5[165];
        waveShorts[constants5[166]] = (short) constants5[167];
        waveShorts[constants5[168]] = (short) constants5[169];
        waveShorts[constants5[170]] = (short) constants5[171];
        waveShorts[constants5[172]] = (short) constants5[173];
        waveShorts[constants5[174]] = (short) constants5[175];
        // Takes the same value as the slot above it, and the two slots after it also share one
        // value, constants5[177].
        waveShorts[constants5[176]] = (short) constants5[175];
        waveShorts[constants5[16]] = (short) constants5[177];
        waveShorts[constants5[2]] = (short) constants5[177];
        MathUtil.waveShorts = waveShorts;
        random = new Random();
    }

    public static void clears() {
    }

    /**
     * Reads the wall clock, so a change to the system clock moves it. formatRemaining reads the
     * same clock.
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * An interrupt ends the sleep early and is swallowed, so the caller resumes without seeing it
     * and the thread's interrupt flag is left cleared. A negative time makes sleep throw
     * IllegalArgumentException, which is swallowed too.
     */
    public static void pause(long time) {
        try {
            Thread.sleep(time);
        } catch (Exception err) {
        }
    }

    /**
     * Squares and sums in int arithmetic, then widens to double for the square root. For example,
     * (0,0) to (3,4) gives 9 + 16 = 25 and a result of 5.0.
     */
    public static double distance(int x1, int y1, int x2, int y2) {
        return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    /**
     * Prints a separator, then one tab-indented line per stack frame starting at index
     * constants5[1], then the same separator. The exception's message and cause are not printed.
     */
    public static void printTrace(Exception caught) {
        System.out.println("========================================================================================================================");
        StackTraceElement[] stackTrace;
        int length = (stackTrace = caught.getStackTrace()).length;

        for (int i = constants5[1]; i < length; ++i) {
            System.out.println(String.valueOf(new StringBuilder("\t").append(stackTrace[i])));
        }

        System.out.println("========================================================================================================================");
    }

    /**
     * Zero takes the else branch and returns -0, which is 0. Integer.MIN_VALUE has no positive
     * counterpart in int, so its negation wraps back to Integer.MIN_VALUE.
     */
    public static int absolute(int to) {
        if (to > 0) {
            return to;
        } else {
            return -to;
        }
    }

    /**
     * Carries seconds into minutes and minutes into hours with the same divisor, constants5[121],
     * and then hours into days with constants5[51]. Each carry happens only when the count is
     * strictly greater than its divisor.
     */
    public static String formatTime(int totalSeconds) {
        String result = "";

        int minutes = constants5[1];
        int seconds = totalSeconds;
        if (seconds > constants5[121]) {
            minutes = seconds / constants5[121];
            seconds %= constants5[121];
        }

        int hours = constants5[1];
        if (minutes > constants5[121]) {
            hours = minutes / constants5[121];
            minutes %= constants5[121];
        }

        int days = constants5[1];
        if (hours > constants5[51]) {
            days = hours / constants5[51];
            hours %= constants5[51];
        }

        // Shows only the two largest units: days with hours, or hours with minutes followed by an
        // apostrophe. Otherwise it shows minutes and seconds separated by a colon.
        if (days > 0) {
            result = String.valueOf(new StringBuilder().append(days).append("d").
                    append(hours).append("h"));
        } else if (hours > 0) {
            result = String.valueOf(new StringBuilder().append(hours).append("h").append(minutes).append("'"));
        } else {
            String minutesPrefix;
            // Counts not above constants5[23] get a leading zero, and the same rule pads the
            // seconds below.
            if (minutes > constants5[23]) {
                minutesPrefix = String.valueOf(new StringBuilder().append(minutes));
            } else {
                minutesPrefix = String.valueOf(new StringBuilder("0").append(minutes));
            }

            result = String.valueOf(new StringBuilder(String.valueOf(minutesPrefix)).append(":"));

            if (seconds > constants5[23]) {
                result = String.valueOf(new StringBuilder(String.valueOf(result)).append(seconds));
            } else {
                result = String.valueOf(new StringBuilder(String.valueOf(result)).append("0").append(seconds));
            }
        }
        return result;
    }

    /**
     * Normalizes the angle, then picks one of four ranges bounded by constants5[2], constants5[3]
     * and constants5[5]. The first range reads the table directly, and the second reads it
     * mirrored from constants5[3]. The third subtracts constants5[3] and negates, and the last
     * mirrors from constants5[4] and negates. Only waveShorts is needed, so sineOf works right
     * after class loading.
     */
    public static final int sineOf(int angle) {
        int deg = normalizeDegrees(angle);
        if (deg >= 0 && deg < constants5[2]) {
            return waveShorts[deg];
        } else if (deg >= constants5[2] && deg < constants5[3]) {
            return waveShorts[constants5[3] - deg];
        } else if (deg >= constants5[3] && deg < constants5[5]) {
            return -waveShorts[deg - constants5[3]];
        } else {
            return -waveShorts[constants5[4] - deg];
        }
    }

    /**
     * Returns an angle in the same degree units as sineOf, found by searching waveRatio rather
     * than by calling a library arctangent.
     */
    public static final int atanDegrees(int dx, int dy) {

        int deg;
        if (dx != 0) {
            // fixed-point slope, looked up in the ratio table
            int slope = Math.abs((dy << constants5[0]) / dx);

            int c = constants5[1];
            // Scans linearly for the first index whose ratio is at least the slope. If no entry up
            // to constants5[2] is large enough, deg falls back to constants5[1].
            while (true) {
                if (c <= constants5[2]) {
                    if (waveRatio[c] < slope) {
                        c++;
                        continue;
                    }
                    deg = c;
                    break;
                } else {
                    deg = constants5[1];
                    break;
                }
            }

            // Mirrors or offsets the first-quadrant angle according to the signs of the inputs. A
            // dy of zero with a negative dx counts as the upper-left case.
            if (dy >= 0 && dx < 0) {
                deg = constants5[3] - deg;
            }
            if (dy < 0 && dx < 0) {
                deg += constants5[3];
            }
            if (dy < 0 && dx >= 0) {
                deg = constants5[4] - deg;
            }
        } else {
            // With dx == 0, dy == 0 also takes the constants5[5] branch. The origin
            // therefore has a defined angle and no division occurs.
            deg = dy > 0 ? constants5[2] : constants5[5];
        }

        return deg;
    }

    /**
     * Must run after initTables, which fills waveShorts. Nothing in this class calls it, so
     * cosOf, scaledCos and atanDegrees throw a NullPointerException until it has been called.
     * Only indices constants5[1] through constants5[2] are filled, and the rest of both tables
     * stay zero.
     */
    public static void initTables2() {
        waveMirror = new short[constants5[6]];
        waveRatio = new int[constants5[6]];

        // Each waveRatio entry divides the sine entry at an index by the mirrored entry at the
        // same index, so waveMirror[i] has to be written before the division on the same pass.
        for (int i = constants5[1]; i <= constants5[2]; i++) {
            waveMirror[i] = waveShorts[constants5[2] - i];

            // A zero divisor gets the sentinel constants5[178] instead of a division, which would
            // throw ArithmeticException.
            if (waveMirror[i] == 0) {
                waveRatio[i] = constants5[178];
            } else {
                waveRatio[i] = (waveShorts[i] << constants5[0]) / waveMirror[i];
            }

        }
    }

    /**
     * Reads waveMirror, the reversed copy of the quadrant, so cosine is sine shifted by a quarter
     * period. The sign pattern per quadrant differs from sineOf.
     */
    public static final int cosOf(int angle) {
        int deg = normalizeDegrees(angle);
        // Uses the same four ranges as sineOf, but here the second and third ranges are negated
        // and the fourth is not.
        if (deg >= 0 && deg < constants5[2]) {
            return waveMirror[deg];
        } else if (deg >= constants5[2] && deg < constants5[3]) {
            return -waveMirror[constants5[3] - deg];
        } else if (deg >= constants5[3] && deg < constants5[5]) {
            return -waveMirror[deg - constants5[3]];
        } else {
            return waveMirror[constants5[4] - deg];
        }
    }

    /**
     * Multiplies the table value by radius and shifts right by constants5[0] to remove the table's
     * fixed-point scale. The arithmetic shift rounds negative products toward negative infinity
     * rather than toward zero, and a large radius can overflow the int product.
     */
    public static int scaledCos(int angle, int radius) {
        return (cosOf(normalizeDegrees(angle)) * radius) >> constants5[0];
    }

    /**
     * Sine counterpart of scaledCos, with the same shift and rounding. It reads only waveShorts,
     * so it works before initTables2 has run.
     */
    public static int scaledSin(int angle, int radius) {
        return (sineOf(normalizeDegrees(angle)) * radius) >> constants5[0];
    }

    /**
     * Applies at most one step up and one step down by constants5[4] - constants5[1]. An angle
     * more than one step outside the range therefore stays out of range, so callers keep angles
     * within one step of it.
     */
    public static final int normalizeDegrees(int deg) {
        if (deg >= constants5[4]) {
            deg -= constants5[4] - constants5[1];
        }

        if (deg < 0) {
            deg += constants5[4] - constants5[1];
        }
        return deg;
    }

    public static int randomBetween(int min, int max) {
        // The upper bound is exclusive. max must be greater than min, or nextInt throws
        // IllegalArgumentException, and the difference must not overflow int.
        return min + random.nextInt(max - min);
    }

    /**
     * limit must be positive, or nextInt throws IllegalArgumentException. The result lies between
     * 0 and limit - 1.
     */
    public static int randomInt(int limit) {
        return random.nextInt(limit);
    }

    /**
     * Shows the time left until targetMillis, corrected by serverOffsetMillis. It uses the largest
     * non-zero unit and the next one down, with the second unit padded to two digits.
     */
    public static String formatRemaining(long targetMillis, int serverOffsetMillis) {
        String result = "";

        // Gives the whole seconds left, since the long division truncates toward zero. Values not
        // above constants5[1] return the empty string, which covers a target that has already
        // passed.
        long total = (targetMillis + serverOffsetMillis - System.currentTimeMillis()) / 1000L;
        if (total <= constants5[1]) {
            return result;
        }

        long days, hours, minutes, seconds;

        days = constants5[1];
        hours = constants5[1];
        // minutes starts as total / 60, so it is already set on the days path, though that path
        // never prints it.
        minutes = total / 60L;
        seconds = total;

        // Each tier fills only the units its output needs: days with hours, hours with minutes, or
        // minutes with seconds.
        if (total >= 86400L) {
            days = total / 86400L;
            hours = total % 86400L / 3600L;
        } else if (total >= 3600L) {

            hours = total / 3600L;
            minutes = total % 3600L / 60L;

        } else if (total >= 60L) {
            minutes = total / 60L;
            seconds = total % 60L;
        } else {
            seconds = total;
        }


        // For 11 days and 5 hours, total is 968400, so days is 11 and hours is 5. Ten or more days
        // build the text in the inner block, and the code below rebuilds the same pattern unless
        // the constants5[0] check returns first. Both routes give 11d05h.
        if (days > constants5[1]) {
            if (days >= 10L) {
                if (hours < 1L) {

                    result = String.valueOf(new StringBuilder(String.valueOf(days)).append("d"));
                } else if (hours < 10L) {
                    result = String.valueOf(new StringBuilder(String.valueOf(days)).append("d").append("0").append(hours).append("h"));
                } else {
                    result = String.valueOf(new StringBuilder(String.valueOf(days)).append("d").append(hours).append("h"));
                }
            }
            if (days >= constants5[0]) {
                return result;
            }

            if (hours < 1L) {
                result = String.valueOf(new StringBuilder(String.valueOf(days)).append("d"));
            } else if (hours < 10L) {
                result = String.valueOf(new StringBuilder(String.valueOf(days)).append("d").append("0").append(hours).append("h"));
            } else {
                result = String.valueOf(new StringBuilder(String.valueOf(days)).append("d").append(hours).append("h"));
            }

        } else if (hours > 0L) {
            if (hours >= 10L) {
                if (minutes < 1L) {

                    result = String.valueOf(new StringBuilder(String.valueOf(hours)).append("h"));
                } else if (minutes < 10L) {
                    result = String.valueOf(new StringBuilder(String.valueOf(hours)).append("h").append("0").append(minutes).append("m"));
                } else {
                    result = String.valueOf(new StringBuilder(String.valueOf(hours)).append("h").append(minutes).append("m"));
                }
            }
            if (hours >= constants5[0]) {
                return result;
            }

            if (minutes < 1L) {
                result = String.valueOf(new StringBuilder(String.valueOf(hours)).append("h"));
            } else if (minutes < 10L) {
                result = String.valueOf(new StringBuilder(String.valueOf(hours)).append("h").append("0").append(minutes).append("m"));
            } else {
                result = String.valueOf(new StringBuilder(String.valueOf(hours)).append("h").append(minutes).append("m"));
            }

        } else if (minutes > 0L) {
            if (minutes >= 10L) {
                if (seconds >= 10L) {
                    result = String.valueOf(new StringBuilder(String.valueOf(minutes)).append("m").
                            append(seconds).append("s"));
                }
                if (seconds >= 10L) {
                    return result;
                }

                result = String.valueOf(new StringBuilder(String.valueOf(minutes)).append("m").
                        append("0").append(seconds).append("s"));
            }
            if (minutes >= 10L) {
                return result;
            }

            if (seconds >= 10L) {
                result = String.valueOf(new StringBuilder(String.valueOf(minutes)).append("m").append(seconds).append("s"));
            }
            if (seconds >= 10L) {
                return result;
            }

            result = String.valueOf(new StringBuilder(String.valueOf(minutes)).append("m").append("0").append(seconds).append("s"));
        } else {
            // Under a minute only the seconds are shown, padded to two digits, so seven seconds
            // reads 07s.
            if (seconds < 10L) {
                result = String.valueOf(new StringBuilder("0").
                        append(seconds).append("s"));
            } else {
                result = String.valueOf(new StringBuilder(String.valueOf(seconds)).append("s"));
            }
        }
        return result;
    }

    /**
     * Splits v on every occurrence of d, with c as the slot for the first piece. Each call finds
     * the first delimiter, recurses on the remainder with slot c + constants5[7], then stores the
     * text before the delimiter. The deepest call finds no delimiter, allocates the array sized
     * for all slots and keeps the whole remaining text as the last piece. A trailing delimiter
     * therefore yields an empty last element, and recursion depth grows with the number of
     * delimiters.
     */
    public static String[] splitParts(String v, String d, int c) {
        String[] r;

        int i = v.indexOf(d);
        if (i >= 0) {
            r = splitParts(v.substring(i + d.length()), d, c + constants5[7]);
        } else {
            r = new String[c + constants5[7]];
            i = v.length();
        }

        r[c] = v.substring(constants5[1], i);
        return r;
    }

    public static int intDistance(int x1, int y1, int x2, int y2) {
        int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // Coincident points return constants5[1] here. A squared sum that overflows int to a
        // negative value also takes this branch.
        if (squared <= 0) {
            return constants5[1];
        } else {

            // integer square root by Newton iteration
            int c = (squared + constants5[7]) / constants5[9];

            do {
                int l = c;
                c = (c + squared / c) / constants5[9];
                // The loop ends when two successive estimates differ by no more than
                // constants5[7], and the last estimate is returned.
                if (!(Math.abs(l - c) > constants5[7])) {
                    break;
                }
            } while (true);

            return c;
        }
    }

    /**
     * Undoes the active translation by translating by its negation, then sets the clip to the full
     * Screen.width by Screen.height area.
     */
    public static void resetTranslateAndClip(DrawContext g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(constants5[1], constants5[1], Screen.width, Screen.height);
    }
}
