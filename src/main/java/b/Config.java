/*
 * Holds four mutable int settings and registers the class with Static.regClass on loading.
 */
package b;

public final class Config {
    static {
        Static.regClass(137);
        cinitclone();
    }

    public static void cinitclone() {}

    public int count;
    public int flags;
    public int limit;
    public int mode;
    public static void clears() {}

}
