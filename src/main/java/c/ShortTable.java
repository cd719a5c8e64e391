package c;

public final class ShortTable {
    public static ShortBox box;

    static {
        Static.regClass(5);
        cinitclone();
    }

    /**
     * Calling this again replaces the box, so every entry stored before becomes unreachable.
     */
    public static void cinitclone() {
        box = new ShortBox();
    }

    // Looks up the entry stored under the given key.
    public static ShortEntry get(
            short s
    ) {
        return (ShortEntry) box.wrap(Short.valueOf(s));
    }

    public static short getValue(
            short s
    ) {
        // Assumes an entry exists for the key, because the result is dereferenced without a check.
        return get(s).value;
    }

    // Stores the entry under its own key.
    public static void store(
            ShortEntry entry
    ) {
        box.set(Short.valueOf(entry.key), entry);
    }

    public static void clears() {
    }

}
