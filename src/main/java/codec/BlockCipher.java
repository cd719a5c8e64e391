package codec;

public final class BlockCipher extends CipherBase {

    private static int[] constants4;

    /**
     * constants4 is assigned only in initConstants, so that must have run before any instance is
     * built; otherwise every read of the table here throws NullPointerException.
     */
    private BlockCipher(final int generation, final int unit, final KeyState input) {
        this.unit = BlockCipher.constants4[1];
        this.unit01 = generation;
        // The unit parameter is stored in length, while the unit field takes a table value.
        this.length = unit;
        this.input = input;
        // A null input throws here. The comparison is strict, so a generation equal to input.limit
        // takes the else branch.
        if (generation > input.limit) {
            process(BlockCipher.constants4[5]);
        } else {
            process(BlockCipher.constants4[6]);
        }
        // The short cast keeps only the low 16 bits of the table value, sign-extended, before
        // current is used in the products below.
        this.current = (short) BlockCipher.constants4[0];
        this.offset = BlockCipher.constants4[49];
        // fixed-point products of current and the two table lookups at offset
        this.v2 = this.current * TrigTable.cos(this.offset) >> BlockCipher.constants4[13];
        this.v3 = this.current * TrigTable.sin(this.offset) >> BlockCipher.constants4[13];
    }

    /**
     * Each slot is a fixed compile-time value reached through mixed arithmetic. Code elsewhere
     * reads slots by index, so moving or renumbering an entry changes the value that code sees.
     */
    private static void initConstants() {
        BlockCipher.constants4 = new int[72];
        BlockCipher.constants4[0] = ~0x306b & 0x316b;
        BlockCipher.constants4[1] = " ".length();
        BlockCipher.constants4[2] = (0x28 ^ 0x5b ^ (0xcd ^ 0x8f)) & (98 + 87 - 54 + 4 ^ 124 + 147 - 93 + 4 ^ -" ".length());
        BlockCipher.constants4[3] = 0x13 ^ 5 ^ (0x78 ^ 0x34);
        BlockCipher.constants4[4] = "   ".length();
        BlockCipher.constants4[5] = 35 + 87 - 8 + 52 + (0xd6 ^ 0x9e) - (129 + 114 - 115 + 96) + (39 + 39 - 74 + 222);
        BlockCipher.constants4[6] = -(~0x6525 & 0x6767) & (~0x82 & 0x3ef);
        BlockCipher.constants4[7] = 0xbe ^ 0xa7 ^ (0x18 ^ 0x4c) & ~(4 ^ 0x50);
        BlockCipher.constants4[8] = "  ".length();
        BlockCipher.constants4[9] = 8 ^ 0xd;
        BlockCipher.constants4[10] = 0xb4 ^ 0xb2;
        BlockCipher.constants4[11] = 0x2f ^ 0x28;
        BlockCipher.constants4[12] = 0x5d ^ 0x54;
        BlockCipher.constants4[13] = 0xaf ^ 0xa5;
        BlockCipher.constants4[14] = 0xa2 ^ 0xa9 ^ (0x47 ^ 0x7a) & ~(0x56 ^ 0x6b);
        BlockCipher.constants4[15] = 0x28 ^ 0x25;
        BlockCipher.constants4[16] = 0x58 ^ 0x1f ^ (0x8a ^ 0xc3);
        BlockCipher.constants4[17] = 0x69 ^ 0x66;
        BlockCipher.constants4[18] = 192 + 119 - 221 + 122 ^ 84 + 34 - -41 + 38;
        BlockCipher.constants4[19] = 0xa2 ^ 0xc5 ^ (0xe5 ^ 0x90);
        BlockCipher.constants4[20] = 0xb6 ^ 0xa6 ^ "   ".length();
        BlockCipher.constants4[21] = 0xeb ^ 0xa9 ^ (0x54 ^ 3);
        BlockCipher.constants4[22] = 6 ^ 0x10;
        BlockCipher.constants4[23] = 0xb4 ^ 0xa3;
        BlockCipher.constants4[24] = 0x59 ^ 0x49;
        BlockCipher.constants4[25] = 0x7b ^ 0x5f ^ (0xb4 ^ 0x94);
        BlockCipher.constants4[26] = 0x69 ^ 6 ^ (0x46 ^ 0x21);
        BlockCipher.constants4[27] = 0x52 ^ 0x4d ^ (0x6f ^ 0x7c);
        BlockCipher.constants4[28] = 0x17 ^ 0x32;
        BlockCipher.constants4[29] = 7 ^ 0x33;
        BlockCipher.constants4[30] = 0xe2 ^ 0xa9;
        BlockCipher.constants4[31] = 0xe ^ 0x6b ^ (0x2f ^ 0x23);
        BlockCipher.constants4[32] = 67 + 91 - 61 + 30;
        BlockCipher.constants4[33] = (0x67 ^ 0x79) + (0xa ^ 0x50) - (0x20 ^ 0x57) + (80 + 33 - 89 + 117);
        BlockCipher.constants4[34] = 43 + 30 - 72 + 164;
        BlockCipher.constants4[35] = 96 + 18 - 4 + 85;
        BlockCipher.constants4[36] = 77 + 54 - 114 + 136 + (98 + 191 - 94 + 1) - (~0x7050 & 0x715b) + (71 + 110 - 101 + 55);
        BlockCipher.constants4[37] = (0xbb ^ 0x9e) + (53 + 192 - 91 + 51) - (0x3f ^ 0x19) + (0x3d ^ 0x21);
        BlockCipher.constants4[38] = 107 + 175 - 253 + 226;
        BlockCipher.constants4[39] = -(~0x113a & 0x7bfb) & (~0x420 & 0x6ffd);
        BlockCipher.constants4[40] = -(~0x2ab8 & 0x6abd) & (~0x688 & 0x47bf);
        BlockCipher.constants4[41] = ~0xb8 & 0x1fa;
        BlockCipher.constants4[42] = -(~0x10a & 0x298f) & (~0x5422 & 0x7dff);
        BlockCipher.constants4[43] = -(~0x8c9 & 0x6ecb) & (~0x800 & 0x6f73);
        BlockCipher.constants4[44] = 0x2f ^ 0x4b;
        BlockCipher.constants4[45] = 0x56 ^ 0x64;
        BlockCipher.constants4[46] = 0x45 ^ 0x5b;
        BlockCipher.constants4[47] = 0x24 ^ 0x18;
        BlockCipher.constants4[48] = -(~0x5010 & 0x5edf) & (~0x2121 & 0x3fef);
        BlockCipher.constants4[49] = 155 + 94 - 141 + 72;
        BlockCipher.constants4[50] = -(10 + 17 - 15 + 168);
        BlockCipher.constants4[51] = -(~0x2000 & 0x3bbc) & (~0x4444 & 0x7fff);
        BlockCipher.constants4[52] = ~0x19a0 & 0x1da0;
        BlockCipher.constants4[53] = 0x67 ^ 0x15;
        BlockCipher.constants4[54] = -(~0x6510 & 0x679d) & (~0x7060 & 0x77ff);
        BlockCipher.constants4[55] = -(~0x2c4c & 0x7e6d) & (~0x8c4 & 0x5fff);
        BlockCipher.constants4[56] = 0xb5 ^ 0xb0 ^ (7 ^ 0x71);
        BlockCipher.constants4[57] = 0x1a ^ 0x17 ^ (0xa0 ^ 0xb9);
        BlockCipher.constants4[58] = -(~0x5564 & 0x57fd) & (~0x3800 & 0x3ffb);
        BlockCipher.constants4[59] = ~0x400b & 0x456f;
        BlockCipher.constants4[60] = -(~0x4286 & 0x529f) & (~0x2a80 & 0x3ffe);
        BlockCipher.constants4[61] = 0xbd ^ 0xc6 ^ (0x1d ^ 0x12);
        BlockCipher.constants4[62] = ~0x7808 & 0x7d7f;
        BlockCipher.constants4[63] = -(~0x9e2 & 0x7be3) & (~0x886 & 0x7ffe);
        BlockCipher.constants4[64] = -(~0x100 & 0x7305) & (~0x800 & 0x7f7d);
        BlockCipher.constants4[65] = -(~0x47b5 & 0x67b7) & (~0x80 & 0x25fb);
        BlockCipher.constants4[66] = (0x5b ^ 4) + (119 + 35 - 120 + 100) - (0x62 ^ 2) + (0x15 ^ 0x13);
        BlockCipher.constants4[67] = ~0x2248 & 0x27fb;
        BlockCipher.constants4[68] = -(~0x41b4 & 0x53f5) & (~0x4802 & 0x5ff7);
        BlockCipher.constants4[69] = 81 + 73 - 53 + 34 + (0xa0 ^ 0x98) - (0x69 ^ 0x3c) + (0xa6 ^ 0x80);
        BlockCipher.constants4[70] = (0x4f ^ 0x54) + (0x5f ^ 0x38) - -(0xa0 ^ 0xb0) + (0x87 ^ 0x96);
        BlockCipher.constants4[71] = 0xb8 ^ 0xa7;
    }

    public static void clears() {
    }
}
