/*
 * Public-field holder for a labelled two-dimensional string table with its row and column counts,
 * spacing and padding.
 */
package app.codec2;

public final class TextTable {
	public String label;
	public String[][] table;
	public int rowCount;
	public int columnCount;
	public int spacing;
	public int padding;
	
	static {
		Static.regClass(18);
		cinitclone();
	}
	
	public static void cinitclone() {}
	
	public static void clears() {
		
	}
}
