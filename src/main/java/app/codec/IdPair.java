package app.codec;

public final class IdPair {
    private static int[] constants;
    public int first;
    public int index;
    public int offset;
    /**
     * Class initialization fills the static table before any instance exists, so this read sees
     * the set value.
     */
    public int level = IdPair.constants[0];
    public int sign;
    public int state;

    static {
        Static.regClass(55);
        cinitclone();
    }

    /**
     * first, state and level all start from the same constant.
     */
    public IdPair() {
        this.first = constants[0];
        this.state = constants[0];
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x92 ^ 0xc1 ^ (0x51 ^ 0x1a)) & (0x74 ^ 0x79 ^ (0x78 ^ 0x6d) ^ -" ".length());
    }

    public static void cinitclone() {
        initConstants();
    }

    public IdPair(final int first, final int state) {
        this.first = first;
        this.state = state;
    }

    public static void clears() {
    }
}
