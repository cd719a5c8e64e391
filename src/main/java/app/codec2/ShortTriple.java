/*
 * Holds three short coordinates and two byte tags.
 */
package app.codec2;

public final class ShortTriple {
    public short depth;
    public short x;
    public short y;
    private static int[] initLookup;
    public byte tagA = (byte) initLookup[0];
    public byte tagB = 0;

    private static void setupLookup() {
        initLookup = new int[1];
        // Both XORs give 37, and 37 & ~37 is 0, so tagA starts at 0.
        initLookup[0] = (140 ^ 169) & ((117 ^ 80) ^ (-1));
    }

    public static void cinitclone() {
        setupLookup();
    }

    public static void clears() {
    }

    static {
        Static.regClass(84);
        cinitclone();
    }

    /**
     * Arguments are narrowed to short, so 40000 wraps to -25536.
     */
    public ShortTriple(int x, int y, int depth) {
        this.depth = (short) depth;
        this.x = (short) x;
        this.y = (short) y;
    }
}
