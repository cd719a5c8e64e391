/**
 * Holds a mutable point with x, y, level, tick, period and sign fields. A static initializer
 * registers the class and fills a one-entry constant table, which the level field initializer and
 * the no-argument constructor read, so the table must be filled before any instance is built.
 */
public final class Position {
    private static int[] constants;
    public int x;
    public int tick;
    public int period;
    public int level = Position.constants[0];
    public int sign;
    public int y;

    static {
        Static.regClass(55);
        cinitclone();
    }

    /**
     * x, y and level all start from the same constant.
     */
    public Position() {
        this.x = constants[0];
        this.y = constants[0];
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x92 ^ 0xc1 ^ (0x51 ^ 0x1a)) & (0x74 ^ 0x79 ^ (0x78 ^ 0x6d) ^ -" ".length());
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Level still takes the table value here; only x and y come from the arguments.
     */
    public Position(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public static void clears() {
    }
}
