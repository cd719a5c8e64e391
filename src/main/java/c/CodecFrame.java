/*
 * Plain holder for a tag byte, short value and flag byte; its static setup does nothing beyond the
 * registration call.
 */
package c;

public final class CodecFrame {
    public byte tag;
    public short value;
    public byte flag;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

}
