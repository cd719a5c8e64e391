/*
 * Bundles a named record with mode, level, index, title, payload, counters and a code, and stamps
 * its creation time in milliseconds; defaults come from a one-entry static lookup table filled at
 * class load.
 */
package app.codec;

public final class TimedRecord {
    public String name = "";
    public short mode;
    public short level;
    public int index = lookup[0];
    public String title;
    public Payload payload;
    public byte code;
    public long time;
    public int extra;
    public int count;
    private static int[] lookup;

    static {
        Static.regClass(114);
        cinitclone();
    }

    public TimedRecord(final String name, final byte code, final short mode, final short level, final int index, final String title, final Payload payload, final int total, final int bonus) {
        // The arguments below overwrite these defaults, so this fresh Payload is discarded, and a
        // null payload argument leaves the field null.
        this.title = "";
        this.payload = new Payload();
        this.count = TimedRecord.lookup[0];
        this.extra = TimedRecord.lookup[0];
        this.name = name;
        this.mode = mode;
        this.level = level;
        this.index = index;
        this.title = title;
        this.payload = payload;
        this.count = total;
        this.extra = bonus;
        // The time comes from the wall clock when the record is built, not from any argument.
        this.time = System.currentTimeMillis();
        this.code = code;
    }

    public static void cinitclone() {
        initLookup();
    }

    private static void initLookup() {
        TimedRecord.lookup = new int[1];
        TimedRecord.lookup[0] = -" ".length();
    }

    public static void clears() {
    }
}
