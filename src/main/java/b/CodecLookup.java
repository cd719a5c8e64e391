/*
 * Holds two Element arrays and a size. Loading calls Static.regClass(57); the other hooks do
 * nothing.
 */
package b;

public final class CodecLookup {
    public Element[] elementsA;
    public Element[] elementsB;
    public int size;

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
