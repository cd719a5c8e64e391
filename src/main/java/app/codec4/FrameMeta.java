/*
 * Holds a frame's x and y offset and delay as public fields callers set directly.
 */
package app.codec4;

public final class FrameMeta {
    public int offsetX;
    public int offsetY;
    public int frameDelay;

    static {
        Static.regClass(121);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {
    }
}
