/**
 * Has no constructor, so every field starts at the Java default: zero, null or false. Loading the
 * class registers it under 112.
 */
public final class Descriptor {

    static {
        Static.regClass(112);
        cinitclone();
    }

    public int count;

    public int index;

    public Item[] entries;

    public String[] names;

    public int size;

    public String title;

    public byte flag;

    public static void cinitclone() {}

    public static void clears() {}

}
