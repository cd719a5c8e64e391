/*
 * Holds a String grid with row and column counts, start and end positions and a label, all set by
 * callers.
 */
package app.codec3;

public final class Table {
    public String[][] table;
    public int rows, cols;
    public int start, end;
    public String label;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {}
}
