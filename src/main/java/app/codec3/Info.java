/*
 * Mutable holder pairing a label with a count, registered with Static on load.
 */
package app.codec3;

public final class Info {
	public String label;
	public int count;

	static {
		Static.regClass(139);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
