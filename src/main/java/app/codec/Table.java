/*
 * Plain holder for a labeled grid of string cells, with row and column counts plus width and
 * height.
 */
package app.codec;

public final class Table {

    public String label;
    public String[][] cells;
    public int rows;
    public int columns;
    public int width;
    public int height;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
