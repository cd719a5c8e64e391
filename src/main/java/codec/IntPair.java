package codec;

/**
 * Holds two public ints; nothing here checks their range.
 */
public final class IntPair {

    public int first;
    public int second;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
