/*
 * Plain mutable record of a title string, a text string and an int count.
 */
package app.codec2;

public final class NamedEntry {

    public String title;
    public String text;
    public int count;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(142);
        cinitclone();
    }
}
