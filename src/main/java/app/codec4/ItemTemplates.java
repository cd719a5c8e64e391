package app.codec4;

public final class ItemTemplates {
    public static Encoder table;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone(){
        table = new Encoder();
    }
    /**
     * Throws ClassCastException when the table's pack result is not a Packed.
     */
    public static Packed get(short s) {
        return (Packed) table.pack(Short.valueOf(s));
    }
    public static short getValue(short r) {
        // Reads the value field of whatever entry get finds for this key.
        return get(r).value;
    }

    public static void put(Packed s) {
        // Keyed by s.id boxed as Short, the same key type that get and getValue use.
        table.unpack(Short.valueOf(s.id), s);
    }

    public static void clears() {

    }

}
