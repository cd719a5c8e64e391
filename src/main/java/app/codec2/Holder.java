/*
 * Mutable pair of an index and a FrameItem array, registered with Static on class load.
 */
package app.codec2;

public final class Holder {
    public int index;
    public FrameItem[] items;
    static {
        Static.regClass(81);
        Holder.initStatics();
    }

    public static void initStatics() {}

    public static void clears() {
    }
}
