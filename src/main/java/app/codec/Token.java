/*
 * Small record holding an id, a size, a tag, a kind and a mode. The static block fills constants
 * before any instance is built, so the kind and mode field initialisers can read them.
 */
package app.codec;

public final class Token {

	public static void initStatics() {
		Token.initConstants();
	}

	public static void clears() {
	}

	public byte tag;

	static {
		Static.regClass(0x0f);
		initStatics();
	}

	/**
	 * The cast keeps only the low 8 bits of constants[0].
	 */
	public byte kind = (byte) constants[0];

	public int id;

	public int size;

	public short mode = (short) constants[1];

	private static int[] constants;

	public Token(int id, int size, int tag) {
		this.id = id;
		this.size = size;
		// Only the low 8 bits are kept, so a tag of 300 is stored as 44.
		this.tag = (byte) tag;
	}

	// Default values for the kind and mode fields
	private static void initConstants() {
		constants = new int[2];
		constants[0] = (160 + 88 - 232 + 186 ^ 38 + 14 - 5 + 94) & (0x32 ^ 0x70 ^ (0x4f ^ 0x4a) ^ -" ".length());
		// The mode default is -1.
		constants[1] = -" ".length();
	}

	public Token() {}

	/**
	 * The tag stays 0 here.
	 */
	public Token(int id, int size) {
		this.id = id;
		this.size = size;
	}
}
