/*
 * Holds one timestamped record: a name, a label, a tag, a level, an index, base and extra numbers,
 * a flag byte and a Node. The static block registers the class through Static and fills lookup
 * before any instance exists, so field initialisers can read lookup[0].
 */
package app.codec;

public final class TimedEntry {

	public static void clears() {
	}

	private static int[] lookup;

	public static void initStatics() {
		TimedEntry.initLookup();
	}

	static {
		Static.regClass(0x72);
		initStatics();
	}

	public short tag;

	public String name = "";

	public String label;

	public short level;

	public long time;

	/**
	 * The default is lookup[0], which is -1. It works only because the static block has already
	 * run.
	 */
	public int index = lookup[0];

	public byte flag;

	public int base;

	public int extra;

	public Node node;

	public TimedEntry(String name, byte flag, short tag, short level, int index, String label,
			Node node, int base, int extra) {
		// These defaults are all overwritten below, so label and node end up exactly as passed,
		// including null.
		this.label = "";
		this.node = new Node();
		this.base = lookup[0];
		this.extra = lookup[0];

		this.name = name;
		this.tag = tag;
		this.level = level;
		this.index = index;
		this.label = label;
		this.node = node;

		this.base = base;
		this.extra = extra;
		// Records the creation time in epoch milliseconds.
		this.time = System.currentTimeMillis();
		this.flag = flag;
	}

	// Default value for the index, base and extra fields
	private static void initLookup() {
		lookup = new int[1];
		// A one-character string has length 1, so this is -1.
		lookup[0] = -" ".length();
	}
}
