/*
 * Holds a mutable point with x and y plus size, level, kind and flag fields; static initialization
 * fills a one-element constants array that the no-argument constructor and the flag initializer
 * read.
 */
package app.codec3;

/**
 * Only x and y are set by the constructors. The other fields stay at their defaults.
 */
public final class Position {
    private static int[] constants;
    public int x;
    public int size;
    public int level;
    public int flag = Position.constants[0];
    public int kind;
    public int y;

    static {
        Static.regClass(55);
        // Runs before any instance can exist, so the flag initializer and the no-argument
        // constructor always see a filled array.
        cinitclone();
    }

    public Position() {
        this.x = constants[0];
        this.y = constants[0];
    }

    private static void initConstantArray() {
        constants = new int[1];
        constants[0] = (0x92 ^ 0xC1 ^ (0x51 ^ 0x1A)) & (0x74 ^ 0x79 ^ (0x78 ^ 0x6D) ^ -" ".length());
    }

    public static void cinitclone() {
        // Each call replaces the array with a new one holding the same computed value.
        initConstantArray();
    }

    /**
     * Stores the coordinates as given, with no range check.
     */
    public Position(final int x, final int y) {

        this.x = x;
        this.y = y;
    }

    public static void clears() {
    }
}
