/**
 * Mutable holder of three public int coordinates, x, y and z.
 */
public final class Coordinates {

    public int x;
    public int y;
    public int z;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(121);
        cinitclone();
    }
}
