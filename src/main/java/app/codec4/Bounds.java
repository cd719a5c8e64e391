/*
 * Plain holder for four mutable short edges, set by the constructor.
 */
package app.codec4;

public final class Bounds {

    public short right;
    public short bottom;

    public short left;
    public short top;
    static {
        Static.regClass(1);
        cinitclone();
    }

    public static void cinitclone(){}

    /**
     * Arguments run left, top, right, bottom, not in field declaration order.
     */
    public Bounds(final short left, final short top, final short right, final short bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static void clears(){}

}
