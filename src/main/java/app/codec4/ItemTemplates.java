package app.codec4;

public final class ItemTemplates {
    public static Encoder encoder;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone(){
        encoder = new Encoder();
    }
    /**
     * Throws ClassCastException when the encoder's pack result is not a Packed.
     */
    public static Packed encode(short s) {
        return (Packed) encoder.pack(Short.valueOf(s));
    }
    public static short decode(short r) {
        // Decoding round-trips the value through encode and reads the packed value field.
        return encode(r).value;
    }

    public static void apply(Packed s) {
        encoder.unpack(Short.valueOf(s.id), s);
    }

    public static void clears() {

    }

}
