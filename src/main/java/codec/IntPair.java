package codec;

/**
 * Holds two public sizes; nothing here checks their range.
 */
public final class IntPair {

    public int blockSize;
    public int bufferSize;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
