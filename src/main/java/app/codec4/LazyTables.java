/*
 * Creates a Table array whose length is picked by a kind code from a static sizes array, which the
 * class initializer fills before any constructor runs.
 */
package app.codec4;

@SuppressWarnings("all")
public final class LazyTables {
	private static int[] sizes;
	public Table[] tables;
	public static void cinitclone() {
		initSizes();
	}
	static {
		Static.regClass(115);
		cinitclone();
	}
	public static void clears() {
	}
	private static void initSizes() {
		sizes = new int[6];
		sizes[0] = 0x9f ^ 0x85 ^ (0xa5 ^ 0xb7);
		sizes[1] = " ".length();
		sizes[2] = 147 + 92 - 127 + 101 ^ 118 + 169 - 258 + 170;
		sizes[3] = "  ".length();
		sizes[4] = 0x56 ^ 0x63 ^ (0x4d ^ 0x72);
		sizes[5] = "   ".length();
	}
	// Allocates the table array sized for the given kind; other kinds leave it null
	public LazyTables(final int kind) {
		if (kind == 0) {
			tables = new Table[sizes[0]];
		}
		if (kind == sizes[1]) {
			tables = new Table[sizes[2]];
		}
		if (kind == sizes[3]) {
			tables = new Table[sizes[4]];
		}
		if (kind == sizes[5]) {
			// Kind 3 reuses sizes[3], which is 2, so new LazyTables(3) gets a two-slot array.
			tables = new Table[sizes[3]];
		}
	}
}
