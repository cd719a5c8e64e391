package codec;

public final class CodecTables extends BaseCodec implements Transformable {
    /**
     * Instance initializers read constants40 after the static block has run, so it must then hold
     * at least seventeen entries or construction throws.
     */
    public boolean enabled = CodecTables.constants40[1] != 0;
    public int[] codes;
    private int shift;
    public byte[] payload;
    public static String label;
    private int round;
    private static CodecTables instance;
    private static int[] constants40;
    public int[] keys;
    public int count;
    public int[] sizes;
    private KeySchedule state;
    private int mode;
    public int[] table;
    private int offset = CodecTables.constants40[15];
    private int step;
    public String[] names;
    private int mask = CodecTables.constants40[16];
    public int[] limit;
    public String[] texts;

    // Registers the class, then runs the rest of the static setup.
    static {
        Static.regClass(124);
        cinitclone();
    }
}
