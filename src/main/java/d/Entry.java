/*
 * Plain holder for a title, a subtitle and an integer code; loading the class passes 142 to
 * Static.regClass.
 */
package d;

public final class Entry {
    public String title;
    public String subtitle;
    public int code;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(142);
        cinitclone();
    }
}
