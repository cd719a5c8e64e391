/*
 * Holds two byte fields and one short field, and calls Static.regClass(66) when the class is
 * initialised.
 */
package d;

public final class Holder {
    public byte value1;

    public short value2;

    public byte value3;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
