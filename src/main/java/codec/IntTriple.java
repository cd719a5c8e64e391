/*
 * Plain mutable holder of three public int fields, with empty cinitclone and clears hooks.
 */
package codec;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    static {
        Static.regClass(121);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
