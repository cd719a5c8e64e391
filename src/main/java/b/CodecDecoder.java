/*
 * Builds a one-entry int table when the class is initialized, and initTables passes that entry to
 * CodecState.apply before resetting and refreshing CodecContext.
 */
package b;

public final class CodecDecoder extends DecoderBase {

    public static int codecMode;
    private static int[] codecTable;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public final void initTables() {
        // This relies on the static initializer having built codecTable, where index 0 is the only
        // valid index.
        CodecState.apply(codecTable[0]);
        CodecContext.resetState();
        CodecContext.instance.refresh();
    }

    public static void cinitclone() {
        initCodecTable();
    }

    // Single-entry table; the masked expression evaluates to 0.
    private static void initCodecTable() {
        codecTable = new int[1];
        codecTable[0] = (0x2C ^ 0x36) & ~(0xAD ^ 0xB7);
    }

    public static void clears() {
    }
}
