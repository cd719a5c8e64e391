/*
 * Plain holder for a name, a size and an array of RecordValue entries.
 */
package app.codec;

public final class Batch {

    public String name;
    public int size;
    public RecordValue[] values;

    static {
        Static.regClass(138);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
