/*
 * Holds one entry's descriptive fields, all set by the constructor in a single call and left
 * public so callers may change them afterwards.
 */
package app.codec3;

public final class Spec {
	public short id;
	public boolean visible;
	public byte mode;
	public short height;
	public byte kind;
	public String title;
	public String label;
	public byte level;
	public short weight;

	static {
		// Runs once at class load, before any Spec is built.
		Static.regClass(3);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public Spec(short id, byte kind, byte mode, String title, String label, byte level, short height, short weight, boolean visible) {
		this.id = id;
		this.kind = kind;
		this.mode = mode;
		this.title = title;
		this.label = label;
		this.level = level;
		this.height = height;
		this.weight = weight;
		this.visible = visible;
	}

	public static void clears() {
	}
}
