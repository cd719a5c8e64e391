/**
 * Holds one record of a name, label, mode, span, flag, counters and a Holder config, stamped with
 * the wall-clock time in milliseconds when built. A static block fills IDS, whose first entry
 * gives id, count and offset their defaults.
 */
public final class TimedRecord {
    public String name = "";
    public short mode;
    public short span;
    /**
     * Class initialisation fills IDS before any instance exists, so IDS[0] is set when this
     * initializer reads it; the constructor then overwrites it.
     */
    public int id = IDS[0];
    public String label = "";
    public Holder config = new Holder();
    public int count = IDS[0];
    public int offset = IDS[0];
    public byte flag;
    public long timestamp;

    private static int[] IDS;

    static {
        Static.regClass(114);
        cinitclone();
    }

    public TimedRecord(String name, byte flag, short mode, short span, int id, String label,
            Holder config, int count, int offset) {
        this.name = name;
        this.mode = mode;
        this.span = span;
        this.id = id;
        this.label = label;
        this.config = config;
        this.count = count;
        this.offset = offset;
        // Taken from the clock, not a parameter, so each record carries the moment it was
        // constructed.
        this.timestamp = System.currentTimeMillis();
        this.flag = flag;
    }

    public static void cinitclone() {
        initIds();
    }

    public static void clears() {
    }

    private static void initIds() {
        IDS = new int[1];
        IDS[0] = -" ".length();
    }
}
