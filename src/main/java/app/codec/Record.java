/*
 * Holds size, name and offset at Java defaults. Loading registers it under 99.
 */
package app.codec;

public final class Record {

    public int size;
    public String name;
    public int offset;

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
