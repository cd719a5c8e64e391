/*
 * Record holds a name, offset, size, version and Head, and registers id 2 with Static when the
 * class is loaded.
 */
package d;

public final class Record {
    /**
     * Starts as an empty string, not null.
     */
    public String name = "";
    public int offset;
    public int size;
    public int version;
    public Head head;

    static {
        // Runs once, when the class is initialized, and before cinitclone.
        Static.regClass(2);
        Record.cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
