package app.codec4;

public final class ResourceCache extends BaseCache implements Cacheable {
	private static int[] constants40;

	// Registers the string at the current index if present, otherwise flushes the cache manager.
	private void loadStrings() {
		// Throws if stringIndex is outside the strings array; the index is not range-checked here.
		if (strings[this.stringIndex] != null) {
			this.currentString = strings[this.stringIndex];
			StringRegistry.getInstance().register(strings[this.stringIndex]);
			ViewState.apply(Mode.DEFAULT);
			// Needs cinitclone to have run first, or constants40 is still null. Entry 1 is "
			// ".length(), so visible is set to true.
			ViewState.visible = constants40[1] != 0;
			return;
		}
		CacheManager.getInstance().flush();
	}

	public final void clearCache() {
		ResourcePool.releaseAll();
		System.gc();
		super.clearCache();

		// One non-null entry is enough to clear pendingFlush, so the flush below is skipped. With
		// no non-null entry, the flag keeps its earlier value.
		for (String s : strings) {
			if (s != null) {
				this.pendingFlush = false;
				break;
			}
		}

		if (this.pendingFlush) {
			CacheManager.getInstance().flush();
		}

	}

	public static void cinitclone() {
		initConstants();
	}

	// 1000 loads the current string, 1001 cancels the running load.
	public final void handleMessage(int messageId, Object data) {
		switch (messageId) {
			case 1000:
				this.loadStrings();
				return;
			case 1001:
				LoadTask.getInstance().cancel();
				ViewState.controller.refresh();
				return;
			// Any other message id is ignored.
			default:
		}
	}

	private static void initConstants() {
		constants40 = new int[31];
		constants40[0] = (0x96 ^ 0x90 ^ (0x90 ^ 0xa0)) & (0x57 ^ 0x75 ^ (0x39 ^ 0x2d) ^ -" ".length());
		constants40[1] = " ".length();
		constants40[2] = ~0x2001 & 0x23e9;
		constants40[3] = ~0x12 & 0x3fb;
		constants40[4] = "   ".length();
		constants40[5] = 0x4f ^ 0x47;
		constants40[6] = "  ".length();
		constants40[7] = 0x58 ^ 0x48;
		constants40[8] = 0x4a ^ 0x67;
		constants40[9] = 0xc7 ^ 0x8a ^ (0x78 ^ 0x29);
		constants40[10] = 133 + 9 - 6 + 47 ^ 63 + 56 - -36 + 23;
		constants40[11] = 0x73 ^ 0x39 ^ (0x9d ^ 0xc1);
		constants40[12] = (0x37 ^ 0xa) + (5 + 153 - 102 + 134) - (120 + 83 - 143 + 71) + (0x75 ^ 0x25);
		constants40[13] = 0x76 ^ 0x2b ^ 73 + 4 - -22 + 28;
		constants40[14] = 0xe7 ^ 0x83;
		constants40[15] = 0x2e ^ 0x1e;
		constants40[16] = 0x17 ^ 0x42;
		constants40[17] = 112 + 68 - 117 + 97;
		constants40[18] = 0xc4 ^ 0x99 ^ (3 ^ 0x7e);
		constants40[19] = 0xf4 ^ 0x98 ^ (0xf8 ^ 0x93);
		constants40[20] = 0x79 ^ 0x3f ^ (0x69 ^ 0x25);
		constants40[21] = 0x70 ^ 4 ^ (0x85 ^ 0xbb);
		constants40[22] = 0xd8 ^ 0xbc ^ (0xbe ^ 0xc3);
		constants40[23] = 0x58 ^ 0x36;
		constants40[24] = 0xbb ^ 0xaf ^ (0xc ^ 0x50) & ~(4 ^ 0x58);
		constants40[25] = -(~0x7148 & 0x7ff9) & (~0x1005 & 0x1ff5);
		constants40[26] = 30 + 69 - -35 + 1 ^ 51 + 21 - -26 + 31;
		constants40[27] = 194 + 89 - 194 + 122 ^ 102 + 117 - 108 + 28;
		constants40[28] = 0x94 ^ 0x8e;
		constants40[29] = 0x57 ^ 0x53;
		constants40[30] = -" ".length();
	}
}
