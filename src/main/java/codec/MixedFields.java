/*
 * Plain holder of two byte flags around an int count, registered under 14 when loaded.
 */
package codec;

public final class MixedFields {
    public byte flagA;
    public int count;
    public byte flagB;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
