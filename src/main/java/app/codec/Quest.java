/*
 * Holds one quest's data: the constructor decodes the name and label strings into arrays through
 * TextCodecs, using table[0] as a key that the static initializer sets.
 */
package app.codec;

public final class Quest {

    public String[] labels;

    public short flags;

    public int level;

    public String[] values;

    public String[] names;

    public short[] codes;

    public Quest(byte level, String name, String label, String[] values, short[] codes, short flags) {
        this.level = level;
        // table is already filled here, because class initialization finishes before the first
        // constructor runs.
        this.names = TextCodecs.nameCodec.decode(name, table[0]);
        this.labels = TextCodecs.labelCodec.decode(label, table[0]);
        this.values = values;
        this.codes = codes;
        this.flags = flags;
    }

    static {
        Static.regClass(83);
        cinitclone();
    }

    /**
     * This declaration has no initializer, so it does not overwrite the array that the earlier
     * static block assigned through initTable.
     */
    private static int[] table;

    private static void initTable() {
        table = new int[1];
        // evaluates to 155
        table[0] = (0xad ^ 0xb9) + (21 + 44 - -34 + 43) - (57 + 113 - 33 + 18) + (16 + 40 - 2 + 94);
    }

    public static void cinitclone() {
        initTable();
    }

    public static void clears() {
    }
}
