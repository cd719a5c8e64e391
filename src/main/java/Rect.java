/**
 * Holds four short coordinates. The constructor takes them as x1, y1, x2, y2, which differs from
 * the field order. Loading the class registers it under 1.
 */
public final class Rect {

    static {
        Static.regClass(1);
        cinitclone();
    }

    public short x2;

    public short y2;

    public short x1;

    public short y1;

    public static void cinitclone() {}

    public Rect(final short x1, final short y1, final short x2, final short y2) {

        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public static void clears() {}

}
