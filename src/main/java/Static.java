/**
 * Every class calls Static.regClass(id) from its static block when it loads; this keeps which
 * ids have loaded.
 */
public final class Static {
    private static final boolean[] loaded = new boolean[149];

    public static void regClass(int id) {
        // An id outside 0 to 148 throws ArrayIndexOutOfBoundsException while the calling class
        // loads.
        loaded[id] = true;
    }
}
