/*
 * Creates an empty ItemEntry array sized by kind, with sizes and kind codes read from a static
 * table filled at class load.
 */
package app.codec2;

public final class ItemFactory {
	private static int[] constants;
	public ItemEntry[] entries;
	
	static {
		Static.regClass(115);
		cinitclone();
	}
	public static void cinitclone() {
		initConstants();
	}
	
	/**
	 * Runs from the static initializer, so the table is filled before any constructor reads it.
	 */
	private static void initConstants() {
		constants = new int[6];
		constants[0] = 0x9f ^ 0x85 ^ (0xa5 ^ 0xb7);
		constants[1] = " ".length();
		constants[2] = 147 + 92 - 127 + 101 ^ 118 + 169 - 258 + 170;
		constants[3] = "  ".length();
		constants[4] = 0x56 ^ 0x63 ^ (0x4d ^ 0x72);
		constants[5] = "   ".length();
	}
	
	// The entry array size depends on the kind (0..3); other kinds leave it unset.
	public ItemFactory(final int kind) {
		if(kind == 0)
			this.entries = new ItemEntry[constants[0]];
		if(kind == constants[1])
			this.entries = new ItemEntry[constants[2]];
		if(kind == constants[3])
			this.entries = new ItemEntry[constants[4]];
		// Kind 3 reuses constants[3], a two-space string's length, so it gets two slots.
		if(kind == constants[5])
			this.entries = new ItemEntry[constants[3]];
	}
	
	public static void clears() {
		
	}
}
