/*
 * Bundles an entry's name, kind, weight, extra, index, title, config and two counters with its
 * creation time; the one constructor sets every field, after the initializers have read the lookup
 * table that the static block fills.
 */
package app.codec3;

public final class Record {

    public byte kind;
    public short weight;
    public short extra;
    public long stamp;
    private static int[] lookup;

    static {
        Static.regClass(114);
        initStatics();
    }

    private static void initLookup() {
        (Record.lookup = new int[1])[0] = -" ".length();
    }

    public static void reset() {
    }

    public String name = "";
    public int index = lookup[0];
    public String title = "";
    public Config config = new Config();
    public int count = lookup[0];
    public int total = lookup[0];

    public static void initStatics() {
        initLookup();
    }

    public Record(final String name, final byte kind, final short weight, final short extra, final int index, final String title, final Config config, final int count, final int total) {
        this.name = name;
        this.weight = weight;
        this.extra = extra;
        this.index = index;
        this.title = title;
        this.config = config;
        this.count = count;
        this.total = total;
        // stamp is the wall-clock time in milliseconds at construction, not a value passed in.
        this.stamp = System.currentTimeMillis();
        this.kind = kind;
    }
}
