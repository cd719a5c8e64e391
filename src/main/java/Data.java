/**
 * Wraps a public byte array; loading the class registers it through Static.regClass.
 */
public final class Data {
    public byte[] bytes;

    static {
        Static.regClass(56);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
