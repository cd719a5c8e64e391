/*
 * Bundles two Node arrays with an int size; cinitclone and clears do nothing.
 */
package d;

@SuppressWarnings("unused")
public final class Pair {
    public Node[] left;
    public Node[] right;
    public int size;
    static {
        Static.regClass(57);
        cinitclone();
    }
    public static void cinitclone() {}
    public static void clears() {
    }
}
