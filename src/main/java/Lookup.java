/**
 * Allocates an entry array whose length depends on the given mode.
 */
public final class Lookup {

    /**
     * Even slots hold array lengths and odd slots hold mode numbers; mode 3 reuses slot 3 as its
     * length.
     */
    private static int[] codes;
    public Item[] items;

    static {
        Static.regClass(115);
        cinitclone();
    }

    public static void cinitclone() {
        // Fills codes during class loading, before any constructor can read it.
        initCodes();
    }

    private static void initCodes() {
        codes = new int[6];
        codes[0] = 8;
        codes[1] = 1;
        codes[2] = 18;
        codes[3] = 2;
        codes[4] = 10;
        codes[5] = 3;
    }

    /**
     * Modes 0, 1, 2 and 3 give 8, 18, 10 and 2 slots; any other mode leaves items null.
     */
    public Lookup(int mode) {
        if (mode == 0) {
            this.items = new Item[codes[0]];
        }
        if (mode == codes[1]) {
            this.items = new Item[codes[2]];
        }
        if (mode == codes[3]) {
            this.items = new Item[codes[4]];
        }
        if (mode == codes[5]) {
            this.items = new Item[codes[3]];
        }
    }

    public static void clears() {}
}
