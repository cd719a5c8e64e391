/*
 * Holds one item's span state. The constructors record the origins (offset, pos), a handle looked
 * up by id, and an index/count pair. setRange later derives start and end from those origins. tag
 * is 1 after the four-argument constructor, 0 after the six-argument one and 2 after setRange.
 */
package app.codec4;

public final class MapItem {
	static {
		Static.regClass(78);
		initConstants();
	}
	// Small lookup table of shift amounts and marker values used below
	private static int[] constants14;
	private static void fillConstants() {
		// The entries compute to 2, 0, 5 and 1.
		constants14 = new int[4];
		constants14[0] = " ".length() + " ".length();
		constants14[1] = (0x8C ^ 0x96) & ~(0x23 ^ 0x39);
		constants14[2] = 0x81 ^ 0x84;
		constants14[3] = " ".length();
	}
	public static void initConstants() {
		fillConstants();
	}
	public int pos;
	public int start;
	public int end;
	public long total;
	public int count;
	public EffectHandle helper;
	public int offset;
	public EffectRef ref;
	public int lo;
	public int index;
	/**
	 * Entry 1 is zero, so flag starts false.
	 */
	public boolean flag = constants14[1] != 0;
	public byte tag;

	// Start and end are the distances from the stored origins, divided by four
	public final void setRange(int n, int n2) {
		index = n;
		count = n2;
		// The arithmetic shift floors: n=20, offset=4 gives 4, but n=1, offset=6 gives -2.
		start = (n - offset >> constants14[0]);
		end = (n2 - pos >> constants14[0]);
		tag = (byte)constants14[0];
	}

	public MapItem(final short s, final short n, final int n2, final int n3, final int i, final int count) {
		total = 0L;
		lo = s;
		helper = EffectRegistry.byId(n);
		offset = i;
		pos = n3;
		index = i;
		this.count = count;
		// The distance here is taken from n2, not from the stored offset, and end starts at 5.
		start = (i - n2 >> constants14[0]);
		end = constants14[2];
	}

	public MapItem(final short s, final short n, final int n2, final int n3) {
		total = 0L;
		lo = s;
		helper = EffectRegistry.byId(n);
		index = n2;
		offset = n2;
		count = n3;
		pos = n3;
		tag = (byte)constants14[3];
	}

	public static void clears() {}
}
