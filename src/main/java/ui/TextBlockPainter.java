/*
 * Keeps a private static table of integer codes and a helper that prepares a drawing surface.
 * loadCodeTable builds the table as a new 28-entry array, and setClip applies a colour and then a
 * clip rectangle to the surface it is given.
 */
package ui;

import javax.microedition.lcdui.Image;

public final class TextBlockPainter {
	/**
	 * Null until loadCodeTable runs; each call replaces the array with a new one rather than
	 * refilling the old one.
	 */
	private static int[] initCommandCodes;

	// Fills the table of numeric constants used by the drawing code
	private static void loadCodeTable() {
		// Indexes 0 to 27 are each assigned exactly once below.
		initCommandCodes = new int[28];
		initCommandCodes[0] = (13 + 80 - 68 + 139 ^ 46 + 24 - -6 + 60)
				& (44 + 95 - -21 + 4 ^ 13 + 81 - 78 + 120 ^ -" ".length());
		// Entries 1, 2 and 4 come from the lengths of space-only string literals, and the rest
		// from integer literals, so no entry depends on any other state.
		initCommandCodes[1] = "  ".length();
		initCommandCodes[2] = "   ".length();
		initCommandCodes[3] = -(~0x201a & 0x2a3e) & (~8 & 0xd4deff);
		initCommandCodes[4] = " ".length();
		initCommandCodes[5] = -(~0x570 & 0x37f7) & (~0x400 & 0x577fcf);
		initCommandCodes[6] = 0xbf ^ 0xbb;
		initCommandCodes[7] = 19 + 130 - 89 + 110 ^ 39 + 90 - 31 + 92;
		initCommandCodes[8] = 0x14 ^ 0x45;
		initCommandCodes[9] = 0x67 ^ 0x7a;
		initCommandCodes[10] = 0xfc ^ 0xb1 ^ (0xda ^ 0x8c);
		initCommandCodes[11] = (0x37 ^ 0x3f) + (0xde ^ 0x86) - (0xac ^ 0x8d)
				+ (0xfd ^ 0xb5);
		initCommandCodes[12] = 40 + 27 - -55 + 103 ^ 90 + 123 - 99 + 27;
		initCommandCodes[13] = 9 ^ 0x33;
		initCommandCodes[14] = 1 + 149 - 24 + 54 ^ 89 + 14 - 42 + 69;
		initCommandCodes[15] = 123 + 76 - 139 + 116 ^ 159 + 76 - 155 + 101;
		initCommandCodes[16] = 0x71 ^ 0x11 ^ (0x67 ^ 0xc);
		initCommandCodes[17] = 42 + 42 - 2 + 51 ^ 4 + 41 - -78 + 20;
		initCommandCodes[18] = 0x12 ^ 0x31;
		initCommandCodes[19] = 0x82 ^ 0xc5;
		initCommandCodes[20] = 23 + 119 - 31 + 16 ^ (0x27 ^ 0x79);
		initCommandCodes[21] = ~0x653 & 0x888edb;
		initCommandCodes[22] = ~0xd66 & 0x642f66;
		initCommandCodes[23] = ~0xca9 & 0x923ea9;
		initCommandCodes[24] = ~0x4160 & 0x3c5560;
		initCommandCodes[25] = ~0x106d & 0xe85f6d;
		initCommandCodes[26] = ~0 & 0xffffff;
		initCommandCodes[27] = 0xf6 ^ 0x9c ^ (0xb7 ^ 0xc5);
	}

    /**
     * A null surface fails at the first call, before the clip is touched.
     */
    public static void setClip(int x, int y, int width,
    		int height, Surface surface) {
		surface.setColor(defaultColor);
		surface.setClip(x, y, width, height);
	}

        
}
