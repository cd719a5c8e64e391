/*
 * Stores one record whose type byte selects a shared TableKind and whose length is kept scaled
 * down by a divisor built once at class load.
 */
package app.codec3;

public final class Buff {
	public int scaled;
	public short code;
	public int offset;
	private static int[] divisors;
	public TableKind entry;
	public static TableKind[] entries;

	static {
		Static.regClass(58);
		cinitclone();
	}

	static private void buildDivisors() {
		divisors = new int[1];
		// evaluates to 1000
		divisors[0] = ~0x5c16 & 0x5ffe;
	}

	public Buff(byte type, int offset, int length, short code) {
		entry = entries[type];
		this.offset = offset;
		// Integer division truncates toward zero; the static block must have built divisors before
		// any constructor runs.
		scaled = length / divisors[0];
		this.code = code;
	}

	public static void cinitclone() {
		buildDivisors();
	}

	public static void clears() {
	}
}
