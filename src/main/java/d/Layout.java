/*
 * Plain holder for width, height and margin values; loading the class passes 121 to
 * Static.regClass.
 */
package d;

public final class Layout {
    public int width;
    public int height;
    public int margin;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(121);
        cinitclone();
    }
}
