/*
 * Holds a mutable cell of tag, offset and size, plus flag and ratio defaults read from a static
 * lookup table that is built when the class loads.
 */
package app.codec;

public final class Cell {
    public byte tag;
    public int offset;
    public int size;
    /**
     * The static block fills lookup before any constructor runs, so this read never sees null.
     */
    public byte flag = (byte) lookup[0];
    public short ratio = (short) lookup[1];
    private static int[] lookup;

    static {
        Static.regClass(15);
        cinitclone();
    }

    public Cell() {
    }

    public Cell(final int offset, final int size) {
        this.offset = offset;
        this.size = size;
    }

    public Cell(final int offset, final int size, final int tag) {
        this.offset = offset;
        this.size = size;
        // Casting to byte keeps only the low eight bits, so 300 becomes 44.
        this.tag = (byte) tag;
    }

    public static void cinitclone() {
        initLookup();
    }

    private static void initLookup() {
        Cell.lookup = new int[2];
        Cell.lookup[0] = 0;
        Cell.lookup[1] = -" ".length();
    }

    public static void clears() {
    }
}
