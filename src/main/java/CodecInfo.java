/**
 * Holds public fields for a name, MIME type, priority, flags, code and enabled state, filled by
 * the six-argument constructor or left at their defaults by the empty one. Loading the class calls
 * Static.regClass(132) and then cinitclone, which builds the one-entry constants array that the
 * six-argument constructor reads.
 */
public final class CodecInfo {
    public String name;

    public String mimeType;
    public short priority;
    public byte flags;
    public int code;
    private static int[] constants;

    public boolean enabled;

    static {
        Static.regClass(132);
        cinitclone();
    }

    public CodecInfo(final String name, final String mimeType, final short priority, final byte flags, final int code, final boolean enabled) {
        this.name = name;
        this.mimeType = mimeType;
        this.priority = priority;
        this.flags = flags;
        this.code = code;
        // the enabled argument is ignored; the stored constant is always 0
        this.enabled = (CodecInfo.constants[0] != 0);
    }

    public CodecInfo() {
    }

    private static void initConstants() {
        (CodecInfo.constants = new int[1])[0] = (((0x30 ^ 0x75) & ~(0xC1 ^ 0x84)) & (0x8C ^ 0xC9 ^ (0xA4 ^ 0xA1) ^ -" ".length()));
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
