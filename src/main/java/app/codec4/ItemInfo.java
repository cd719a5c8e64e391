/*
 * Holds an item's name, description and count as public fields callers set directly.
 */
package app.codec4;

public final class ItemInfo {
    public String name;
    public String description;
    public int count;

    static {
        Static.regClass(142);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {
    }
}
