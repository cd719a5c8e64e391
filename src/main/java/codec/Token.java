/*
 * Holds one token's fields and derives its mode code from its kind through a static table. The
 * static block fills the table when the class loads, so it is ready before any constructor reads
 * it.
 */
package codec;

public final class Token {

    public int kind;

    public int start;

    public int extra;

    public String label;

    public int length;

    public boolean flag;

    public int mode;

    /**
     * Rebuilds the lookup table by replacing the array, so calling it again gives a fresh array
     * with the same values.
     */
    public static void cinitclone() {
        Token.initTable();
    }

    // Fills the table of kind numbers (0..5) and the mode codes picked for each kind
    private static void initTable() {
        // Entries 0 to 5 hold the kinds 1 to 6, and entries 6 to 12 hold their mode codes, with
        // entry 6 serving kind 0.
        initConstants2 = new int[13];
        initConstants2[0] = 1;
        initConstants2[1] = 2;
        initConstants2[2] = 3;
        initConstants2[3] = 4;
        initConstants2[4] = 5;
        initConstants2[5] = 6;
        initConstants2[6] = 647;
        initConstants2[7] = 1182;
        initConstants2[8] = 1181;
        initConstants2[9] = 643;
        initConstants2[10] = 645;
        initConstants2[11] = 676;
        initConstants2[12] = 1119;
    }

    public Token(final int kind, final int start, final int extra, final String label, final int length, final boolean flag) {
        super();
        // Kinds 0..6 map to a mode code; any other kind leaves mode at 0
        if (kind == 0) {
            mode = initConstants2[6];
        } else if (kind == initConstants2[0]) {
            mode = initConstants2[7];
        } else if (kind == initConstants2[1]) {
            mode = initConstants2[8];
        } else if (kind == initConstants2[2]) {
            mode = initConstants2[9];
        } else if (kind == initConstants2[3]) {
            mode = initConstants2[10];
        } else if (kind == initConstants2[4]) {
            mode = initConstants2[11];
        } else if (kind == initConstants2[5]) {
            mode = initConstants2[12];
        }
        this.start = start;
        this.extra = extra;
        this.label = label;
        this.length = length;
        this.flag = flag;
    }

    public static void clears() {}

    private static int[] initConstants2;

    static {
        Static.regClass(65);
        Token.cinitclone();
    }
}
