/*
 * Holds the position, size and count bookkeeping for one entry whose reader is looked up by id in
 * ReaderTable. The two constructors differ in how they start: the short one only records positions
 * and sets flag to 1, while the long one also derives remaining and limit. A later setup call
 * moves state and size and recomputes both counters, shifting position differences right by two.
 */
package codec;

public final class MapItem {
    /**
     * Holds {2, 0, 5, 1}, filled once through cinitclone during static initialization. Field
     * initializers and constructors read it, so it must be set before any instance exists.
     */
    private static int[] constants14;
    public Reader reader;
    public int state;

    public int pos;
    public int size;
    public int remaining;
    public int limit;
    public byte flag;
    public int offset;


    /**
     * Reads element 1, which is 0, so ready starts false in every new instance.
     */
    public boolean ready = MapItem.constants14[1] != 0;


    public int count;


    public Source source;



    public long total;

    static {
        Static.regClass(78);
        cinitclone();
    }

    private static void initConstants() {
        constants14 = new int[4];
        MapItem.constants14[0] = 2;
        MapItem.constants14[1] = 0;
        MapItem.constants14[2] = 5;
        MapItem.constants14[3] = 1;
    }

    public static void cinitclone() {
        initConstants();
    }


    /**
     * Leaves remaining and limit at zero and uses state and pos both as the given pos.
     */
    public MapItem(final short count, final short readerId, final int pos, final int offset) {
        this.total = 0L;
        this.count = count;
        this.reader = ReaderTable.lookup(readerId);
        this.state = pos;

        this.pos = pos;
        this.size = offset;
        this.offset = offset;
        this.flag = (byte)MapItem.constants14[3];
    }


    public MapItem(final short count, final short readerId, final int start, final int offset, final int pos, final int size) {
        this.total = 0L;
        this.count = count;
        this.reader = ReaderTable.lookup(readerId);

        this.state = pos;
        this.pos = pos;
        this.size = size;
        this.offset = offset;

        // For example, pos 20 and start 4 give (20 - 4) >> 2 = 4. Here flag keeps its default of
        // 0.
        this.remaining = pos - start >> MapItem.constants14[0];
        this.limit = MapItem.constants14[2];
    }



    /**
     * Uses pos and offset from construction: state 28 with pos 12 gives remaining 4, and size 40
     * with offset 8 gives limit 8.
     */
    public final void setup(final int state, final int size) {
        this.state = state;

        this.size = size;
        this.remaining = state - this.pos >> MapItem.constants14[0];
        this.limit = size - this.offset >> MapItem.constants14[0];
        this.flag = (byte)MapItem.constants14[0];
    }

    public static void clears() {
    }
}
