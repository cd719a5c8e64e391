/*
 * Holds four public int fields with no behavior; class loading calls Static.regClass with 137.
 */
package app.codec4;

public
final class FrameRegion {


    static {
	Static.regClass( 137 );
	cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {

    }

    public int    first;
    public int    second;
    public int    third;
    public int    fourth;
}
