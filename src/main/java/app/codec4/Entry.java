/*
 * Plain mutable record pairing an index and value with a label; every field starts at its default.
 */
package app.codec4;

@SuppressWarnings("all")
public final class Entry {
	public int index;
	public int value;
	public String label;
	public static void cinitclone() {
	}
	static {
		Static.regClass(99);
		cinitclone();
	}
	public static void clears() {
	}
}
