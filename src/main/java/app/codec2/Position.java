/*
 * Holds a mutable point with x and y, an offset pair, a count and a state. The static block builds
 * a one-element constant table, which the default constructor and the count field read as their
 * starting value.
 */
package app.codec2;

public final class Position {
    private static int[] initConstants10;
    public int x;
    public int y;
    /**
     * This read works because class initialization fills the table before any instance field
     * initializer runs.
     */
    public int count = initConstants10[0x0];
    public int state;
    public int offsetX;
    public int offsetY;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public Position() {
        this.x = initConstants10[0x0];
        this.y = initConstants10[0x0];
    }

    private static void initConstants() {
        (initConstants10 = new int[1])[0x0] = ((0x92 ^ 0xC1 ^ (0x51 ^ 0x1A)) & (0x74 ^ 0x79 ^ (0x78 ^ 0x6D) ^ -" ".length()));
    }
    
    public static void clears() {
    	
    }
    
    public static void cinitclone() {
        initConstants();
    }

    public Position(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
}
