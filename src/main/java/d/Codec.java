package d;

public final class Codec {
    public int index;
    public boolean enabled;
    public Payload payload;
    public Header header;
    public Extra extra;

    // Reads the value of the payload entry selected by index.
    public final int getValue() {
        // index must lie within payload.entries and payload must be set, or this throws.
        return payload.entries[index].value;
    }

    static {
        Static.regClass(95);
        Codec.cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
