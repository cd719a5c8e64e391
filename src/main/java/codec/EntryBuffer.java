package codec;

/**
 * Buffer of text lines that keeps at most a fixed number of lines.
 */
public final class EntryBuffer {

	public String label;

	public int mode;

	public LineList items = new LineList();

	private static int[] limits2;

	static {
		Static.regClass(13);
		initStatics();
	}

	public EntryBuffer(String label, int mode) {
		this.label = label;
		this.mode = mode;
	}

	public static void initStatics() {
		initLimits();
	}

	/**
	 * The follow check runs before anything is appended, so it compares the selection with the old
	 * last index.
	 */
	public final void addEntry(String key, String value) {
		int skip = limits2[0];
		// follow the new lines if the selection is on the last line of this buffer
		if (ChatScreen.autoScroll
				&& Navigator.get().currentBuffer() == this
				&& ChatScreen.selectedIndex == items.size() - limits2[1]) {
			skip = limits2[1];
		}
		items.addElement("c3@" + key);
		// The key goes on its own line ahead of the wrapped value lines.
		LineList parts = TextWrapper.defaultWrapper.wrap(value, limits2[2]);
		for (int k = limits2[0]; k < parts.size(); k++) {
			items.addElement("c0" + parts.elementAt(k));
		}
		// Scrolling happens before trimming, while the new lines are still counted.
		if (skip != 0) {
			ChatScreen.getScreen().scrollToEnd();
		}
		trimItems();
	}

	public EntryBuffer() {
	}

	private void trimItems() {
		// Removal is always at index limits2[1], so lines below it are kept and the oldest lines
		// above it are dropped until the size is at most limits2[3].
		while (items.size() > limits2[3])
			items.removeElementAt(limits2[1]);
	}

	public final void addEntry(String val) {
		int skip = limits2[0];
		// follow the new lines if the selection is on the last line of this buffer
		if (ChatScreen.autoScroll
				&& Navigator.get().currentBuffer() == this
				&& ChatScreen.selectedIndex == items.size() - limits2[1]) {
			skip = limits2[1];
		}
		LineList parts = TextWrapper.defaultWrapper.wrap(val, limits2[2]);
		for (int k = limits2[0]; k < parts.size(); k++) {
			items.addElement(parts.elementAt(k));
		}
		if (skip != 0) {
			ChatScreen.getScreen().scrollToEnd();
		}
		trimItems();
	}

	private static void initLimits() {
		limits2 = new int[4];
		limits2[0] = (181 + 167 - 323 + 209 ^ 62 + 78 - -18 + 6) & (7 ^ 0x28 ^ (0x7c ^ 0x1d) ^ -" ".length());
		limits2[1] = " ".length();
		limits2[2] = 141 + 61 - 201 + 159;
		limits2[3] = 0x82 ^ 0xa2 ^ (0x75 ^ 0x67);
	}

	public static void clears() {
	}

}
