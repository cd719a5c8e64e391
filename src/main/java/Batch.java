/**
 * Holds a name, an Item array and a count, all set directly by callers.
 */
public final class Batch {

    public String name;

    public Item[] entries;

    public int count;

    static {
        Static.regClass(138);
        cinitclone();
    }

    public static void cinitclone() {

    }

    public static void clears() {}
}
