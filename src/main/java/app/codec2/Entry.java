/*
 * Plain record of a name, kind and index with public fields.
 */
package app.codec2;

public final class Entry {
	public String name;
	public int kind;
	public int index;

	static {
		Static.regClass(99);
		cinitclone();
	}
	public static void cinitclone() {
		
	}
	public static void clears() {
		
	}
}
