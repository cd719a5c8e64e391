/*
 * Mutable string table with size fields; no code here ties rows or cols to the table's real
 * dimensions.
 */
package app.codec4;

@SuppressWarnings("all")
public final class Grid {
	public String[][] table;
	public int rows;
	public int cols;
	public int start;
	public int length;
	public String title;
	public static void cinitclone() {
	}
	static {
		Static.regClass(18);
		cinitclone();
	}
	public static void clears() {
	}
}
