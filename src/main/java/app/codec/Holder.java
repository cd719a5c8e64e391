/*
 * Plain mutable pair of text and count; its class-load hooks do nothing beyond the regClass call.
 */
package app.codec;

public final class Holder {

    public String text;
    public int count;

    static {
        Static.regClass(139);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
