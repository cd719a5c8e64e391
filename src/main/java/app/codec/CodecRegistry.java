/*
 * Wraps one shared ShortCodec, built at class load, to encode a Buffer under its key and decode a
 * short back into a Buffer.
 */
package app.codec;

public final class CodecRegistry {
    private static ShortCodec codec;

    static {
        Static.regClass(0x14);
        CodecRegistry.cinitclone();
    }

    public static void encode(final Buffer buf) {
        codec.encode(Short.valueOf(buf.key), buf);
    }

    public static Buffer decode(final short data) {
        // Throws ClassCastException if the codec returns anything other than a Buffer.
        return (Buffer) codec.decode(Short.valueOf(data));
    }

    public static void cinitclone() {
        codec = new ShortCodec();
    }

    public static void clears() {

    }
}
