package codec;

public final class Codec {

    public int sizeA;
    public int sizeB;
    public int sizeC;
    public int sizeD;
    public int sizeE;
    public int sizeF;
    public int sizeG;

    public static Codec instance;

    private int[] tableA;

    private int countA;
    private int countB;
    private int countC;
    private int countD;
    private int countE;
    private int countF;
    private int countG;
    private int countH;
    private int countI;
    private int countJ;
    private int countK;
    private int countL;
    private int countM;

    private boolean flagA;
    private boolean flagB;
    private boolean flagC;

    // Constant table shared by the class, filled once in the static initializer.
    private static int[] limits;

    static {
        Static.regClass(144);
        // Must run before any instance is built, because the constructor reads limits and would
        // fail on a null array otherwise.
        cinitclone();
    }

    private static void initLimits() {
        limits = new int[15];
        limits[0] = "   ".length();
        limits[1] = " ".length();
        limits[2] = "  ".length();
        limits[3] = (0x1d ^ 0x10) & ~(0x96 ^ 0x9b);
        limits[4] = -" ".length();
        limits[5] = 0x58 ^ 0x16 ^ (0x6e ^ 0x25);
        limits[6] = -(-(~0x1d8 & 0x6dde) & (~0x1012 & 0x7fff));
        limits[7] = 94 + 55 - 30 + 11 ^ 111 + 32 - 100 + 107;
        limits[8] = 4 ^ 0x5f ^ (0x68 ^ 0x39);
        limits[9] = -(0xb1 ^ 0xbb);
        limits[10] = 104 + 59 - 44 + 86 ^ 99 + 87 - 51 + 34;
        limits[11] = 76 + 22 - 84 + 117 ^ 43 + 22 - -63 + 10;
        limits[12] = -(0x11 ^ 0x75);
        limits[13] = 0x7c ^ 0x78;
        limits[14] = 1 + 18 - -100 + 21 ^ 54 + 127 - 176 + 126;
    }

    /**
     * Public, so a later call replaces limits with a new array; instances already built keep their
     * existing tableA.
     */
    public static void cinitclone() {
        initLimits();
    }

    public Codec() {
        // limits[0] is the length of a three-space string, so tableA has 3 elements; flagA starts
        // true because limits[1] is 1.
        tableA = new int[limits[0]];
        flagA = (limits[1] != 0);
    }

}
