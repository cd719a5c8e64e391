/**
 * Holds one quest: the constructor splits label and text into lines with the title and main fonts,
 * and keeps the given strings, codes and mask arrays by reference.
 */
public final class Quest {
	public short[] codes;
	public String[] labels;
	public String[] texts;
	public int index;
	public short mask;
	
	public String[] strings;

	// Limit handed to the wrapper when the label and text are split into lines
	private static int[] table;

	static {
		Static.regClass(83);
		// Fills table at class load, so table[0] is set before any constructor reads it.
		cinitclone();
	}

	private static void initTable() {
		table = new int[1];
		// Evaluates to 155: 20 + 142 - 155 + 148.
		table[0] = (0xad ^ 0xb9) + (21 + 44 - -34 + 43) - (57 + 113 - 33 + 18) + (16 + 40 - 2 + 94);
	}

	public static void cinitclone() {
		initTable();
	}

	public Quest(byte index, String label, String text, String[] strings, short[] codes, short mask) {
		this.index = index;
		labels = TextFont.title.wrap(label, table[0]);
		texts = TextFont.main.wrap(text, table[0]);
		this.strings = strings;
		this.codes = codes;
		this.mask = mask;
	}

	public static void clears() {}
}
