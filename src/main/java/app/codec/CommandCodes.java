package app.codec;

/**
 * Holds command codes in public static fields that any code may reassign.
 */
public final class CommandCodes {
    public static int commandCode1;
    public static int commandCode2;
    private static int[] codeTable;
    public static int commandCode3;
    public static int commandCode4;
    public static int commandCode5;
    public static int commandCode6;

    // Registers the class, then runs the rest of the static setup.
    static {
        Static.regClass(27);
        cinitclone();
    }
}
