/*
 * Named, mutable group of items; nothing here keeps count equal to items.length.
 */
package app.codec4;

@SuppressWarnings("all")
public final class Group {
	public GroupItem[] items;
	public int count;
	public String name;
	public static void cinitclone() {
	}
	static {
		Static.regClass(138);
		cinitclone();
	}
	public static void clears() {
	}
}
