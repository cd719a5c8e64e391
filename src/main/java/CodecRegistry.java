public final class CodecRegistry {

    // Definitions keyed by their priority.
    private static Registry table;

    public static void register(CodecInfo info) {
        // The key is the boxed priority, so get finds a definition by its priority value, not by
        // the CodecInfo instance.
        CodecRegistry.table.put(Short.valueOf(info.priority),
                info);
    }

    /**
     * Boxes the short the same way register does. The result is cast to CodecInfo.
     */
    public static CodecInfo get(short s) {
        return (CodecInfo) CodecRegistry.table.get(Short.valueOf(s));
    }

    static {
        Static.regClass(20);
        CodecRegistry.cinitclone();
    }

    /**
     * Calling this again drops every registered definition, because the field gets a fresh map.
     */
    public static void cinitclone() {
        CodecRegistry.table = new Registry();
    }

    public static void clears() {
    }
}
