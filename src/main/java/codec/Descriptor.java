/*
 * Mutable record whose public fields hold two ints, an array of names, an array of Item entries, a
 * label, a count and a kind byte.
 */
package codec;

public final class Descriptor {
    static {
        Static.regClass(112);
        cinitclone();
    }

    public int first;
    public int second;
    public String[] names;
    public Item[] entries;

    public String label;
    public int count;
    public byte kind;

    public static void cinitclone() {

    }

    public static void clears() {

    }
}
