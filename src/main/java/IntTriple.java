/**
 * Holds two or three int values.
 */
public final class IntTriple {

    public int first;
    public int second;
    public int third;

    static {
        // Runs once, when the class is first initialized.
        Static.regClass(141);
        cinitclone();
    }

    public static void cinitclone() {}

    public IntTriple(int a, int b, int c) {
        first = a;
        second = b;
        third = c;
    }

    /**
     * Leaves third at the int default of 0, so this triple reads as (a, b, 0).
     */
    public IntTriple(int a, int b) {
        first = a;
        second = b;
    }

    public static void clears() {}
}
