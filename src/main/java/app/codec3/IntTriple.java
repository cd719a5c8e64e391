/*
 * Mutable holder of three public ints, filled by either constructor or by direct field writes.
 */
package app.codec3;

public final class IntTriple {

    public int first, second, third;

    static {
        Static.regClass(141);
        cinitclone();
    }

    public static void cinitclone() {

    }

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The third field stays at Java's default of zero.
     */
    public IntTriple(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static void clears() {}
}
