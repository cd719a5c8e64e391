/**
 * Mutable holder pairing an integer code with a name and a title.
 */
public final class NamedEntry {
    public int code;

    public String name;

    public String title;

    static {
        Static.regClass(142);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
