package app.codec2;

public final class ChatTab {
	
	private static int[] limits2;

	public LineList lines = new LineList();
	public String name;
	public int index;
	
	public ChatTab (final String name, final int index) {
		this.name = name;
		this.index = index;
	}
	
	public void addMessage (final String s, final String s2) {
		int flushMode = limits2[0];
		// Must run before anything is appended, because it compares registry.count with the line
		// count as it was on entry.
		if (registry.active && host.current().owner() == this && registry.count == this.lines.size() - limits2[1]) {
			flushMode = limits2[1];
		}
		// A message is stored as one "c3@" marker entry followed by the encoded parts of s2,
		// each prefixed "c0".
		this.lines.addElement("c3@" + s);
		final LineList encode = codec.instance.encode(s2, limits2[2]);
		for (int i = limits2[0]; i < encode.size(); ++i) {
			this.lines.addElement("c0" + encode.elementAt(i));
		}
		if (flushMode != 0) {
			registry.instance().flush();
		}
		this.trim();
	}

	// Drops entries after the first one until at most limits2[3] remain.
	private void trim() {
		while (this.lines.size() > limits2[3]) {
			this.lines.removeElementAt(limits2[1]);
		}
	}
	
	public void addText (final String s) {
		int flushMode = limits2[0];
		if (registry.active && host.current().owner() == this && registry.count == this.lines.size() - limits2[1]) {
			flushMode = limits2[1];
		}
		final LineList encode = codec.instance.encode(s, limits2[2]);
		for (int i = limits2[0]; i < encode.size(); ++i) {
			this.lines.addElement(encode.elementAt(i));
		}
		if (flushMode != 0) {
			registry.instance().flush();
		}
		this.trim();
		
	}
	
	/**
	 * The add methods index this array, so it is filled from the static initializer before any
	 * instance is used.
	 */
	private static void initLimits() {
		(ChatTab.limits2 = new int[4])[0] = ((181 + 167 - 323 + 209 ^ 62 + 78 - -18 + 6) & (7 ^ 0x28 ^ (0x7c ^ 0x1d) ^ -" ".length()));
		ChatTab.limits2[1] = " ".length();
		ChatTab.limits2[2] = (141 + 61 - 201 + 159);
		ChatTab.limits2[3] = (0x82 ^ 0xa2 ^ (0x75 ^ 0x67));
	}
	
	public static void cinitclone () {
		initLimits();
	}
	
	public static void clears () {
	}
	
	static {
		Static.regClass(13);
		cinitclone();
	}
	
	public ChatTab () { super(); }
	
}
