/*
 * Describes a grid tile by x and y position, a kind, a byte code and a level; kind and level start
 * from the VALUES table, which the static block fills before any Tile is made.
 */
package app.codec2;

public final class Tile {
    public int x, y;
    public byte kind = (byte) VALUES[0];
    public byte code;
    public short level = (short) VALUES[1];

    public Tile() {
    }

    public Tile(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Tile(int x, int y, int code) {
        this.x = x;
        this.y = y;
        // The cast keeps only the low 8 bits, so a code of 300 is stored as 44.
        this.code = (byte) code;
    }

    private static int[] VALUES;

    static {
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
    }

    public static void clears() {
    }

    // Fills the table holding the default kind and level.
    private static void initValues() {
        VALUES = new int[2];
        VALUES[0] = (160 + 88 - 232 + 186 ^ 38 + 14 - 5 + 94) & (0x32 ^ 0x70 ^ (0x4f ^ 0x4a) ^ -" ".length());
        VALUES[1] = -" ".length();
    }
}
