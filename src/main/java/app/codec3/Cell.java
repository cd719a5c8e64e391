/*
 * Holds two ints, a tag byte, a mark byte and a size short; mark and size default from a static
 * table that the static block fills before any instance exists.
 */
package app.codec3;

public final class Cell {

    public int right;
    public int left;
    public byte tag;
    /**
     * Field initializers run before each constructor body, so every constructor leaves mark and
     * size at the table values.
     */
    public byte mark = (byte) table[0];
    public short size = (short) table[1];
    private static int[] table;

    static {
        Static.regClass(15);
        initStatics();
    }

    private static void initTable() {
        Cell.table = new int[2];
        Cell.table[0] = (160 + 88 - 232 + 186 ^ 38 + 14 - 5 + 94) & (0x32 ^ 0x70
                ^ (0x4f ^ 0x4a) ^ -" ".length());
        // " ".length() is 1, so size defaults to -1.
        Cell.table[1] = -" ".length();
    }

    public static void initStatics() {
        initTable();
    }

    public static void reset() {
    }

    public Cell(final int right, final int left, final int tag) {
        this.right = right;
        this.left = left;
        this.tag = (byte) tag;
    }

    /**
     * tag keeps its default of 0 here.
     */
    public Cell(final int right, final int left) {
        this.right = right;
        this.left = left;
    }

    public Cell() {
    }

}
