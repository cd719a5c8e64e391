/*
 * Pairs a text label with a one-byte code, and registers the class when it loads.
 */
package app.codec;

public final class Tag {
    public String label;
    public byte code;

    public Tag(String label, byte code) {
        this.label = label;
        this.code = code;
    }

    static {
        Static.regClass(41);

        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
