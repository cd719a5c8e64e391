package app.codec4;

public final class ButtonImages implements ICoreConstants {
    /**
     * Stays null until initIntTable runs, so any read of it before cinitclone has been called
     * throws NullPointerException.
     */
    private static int[] intTable;

    // Fills the integer lookup table; every entry is built from an obfuscated constant expression.
    private static void initIntTable() {
        // Each call allocates a fresh 28-slot array, so valid indices are 0 to 27 and calling
        // again replaces earlier contents.
        intTable = new int[28];
        intTable[0] = (0x5a ^ 0x19 ^ (0x55 ^ 0x12)) & (0xd5 ^ 0xa8 ^ (0xe7 ^ 0x9e) ^ -" ".length());
        intTable[1] = 0x27 ^ 0x60;
        intTable[2] = " ".length();
        intTable[3] = "   ".length();
        intTable[4] = -(~0x2211 & 0x6e17) & (~0x10 & 0x4ffd);
        intTable[5] = -(~0x7460 & 0x757b) & (~0x1000 & 0x3ffb);
        intTable[6] = -(~0x2426 & 0x252f) & (~0x1001 & 0x3fef);
        intTable[7] = ~0x14 & 0x2efc;
        intTable[8] = 2 + 41 - -3 + 107 ^ 106 + 3 - 8 + 44;
        intTable[9] = "  ".length();
        intTable[10] = 121 + 46 - 162 + 160 ^ 20 + 18 - 33 + 166;
        intTable[11] = 0xa2 ^ 0xab ^ "   ".length();
        intTable[12] = 0x5a ^ 0x7f ^ (0x4e ^ 0x6e);
        intTable[13] = 0x64 ^ 0x73;
        intTable[14] = 0xf9 ^ 0xc7 ^ (0xa5 ^ 0x9f);
        intTable[15] = 83 + 67 - 8 + 45 ^ 24 + 150 - 119 + 134;
        intTable[16] = 0x53 ^ 0x3a ^ (0x12 ^ 0x77);
        intTable[17] = 0xb0 ^ 0xbd;
        intTable[18] = -" ".length();
        intTable[19] = -(~0x3416 & 0x37fe);
        intTable[20] = 0xae ^ 0xba;
        intTable[21] = -(0x16 ^ 0x1c);
        intTable[22] = 31 + 137 - 60 + 53 ^ 116 + 21 - -4 + 56;
        intTable[23] = 0x30 ^ 0x39;
        intTable[24] = -(0x77 ^ 0x13);
        intTable[25] = 25 + 19 - -46 + 40 ^ 28 + 131 - 132 + 114;
        intTable[26] = "   ".length() ^ (0x42 ^ 0x7d);
        intTable[27] = 0x3d ^ 0x22 ^ (0x5d ^ 0x70);
    }

    public static void cinitclone() {
        // Builds the table first; calling cinitclone again rebuilds it and loads both images
        // again.
        initIntTable();
        btn_L_0 = CommonGraphics.loadImage("/hd/btnlBig0.png");
        btn_L_1 = CommonGraphics.loadImage("/hd/btnlBig1.png");
    }
}
