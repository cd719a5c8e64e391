/**
 * Holds a map item's id, its template (looked up by data id through ItemTemplates.get), its
 * position and size, and two derived values, mid and tail, made by shifting an offset right by
 * constants14[0]. The static block fills constants14 before any instance exists, and every
 * constructor and setRange index that table, so the table must be filled first. The four-argument
 * constructor leaves mid and tail at 0 until setRange is called. The six-argument constructor sets
 * tail to a fixed table value instead of deriving it from y.
 */
public final class MapItem
{
    public int mid;
    public int itemMapId;
    public int height;
    public int tail;
    public byte tag;
    public int y;
    public long total;
    public Spec template;
    /**
     * This initializer runs on each construction and indexes constants14, which works only because
     * the static block has already filled the table; with entry 1 being 0, flag starts false.
     */
    public boolean flag = MapItem.constants14[1] != 0;
    public int width;
    public int x;
    private static int[] constants14;
    
    public final void setRange(final int x, final int y) {
        this.x = x;
        this.y = y;
        // Subtraction binds tighter than the shift, so this is (x - width) >> 2, which rounds down
        // even for negatives: x=10, width=2 gives 2, and x=1, width=2 gives -1.
        this.mid = x - this.width >> MapItem.constants14[0];
        this.tail = y - this.height >> MapItem.constants14[0];
        // setRange always resets tag to constants14[0], while the four-argument constructor starts
        // it at constants14[3].
        this.tag = (byte)MapItem.constants14[0];
    }
    
    public MapItem(final short id, final short dataId, final int width, final int height, final int x, final int y) {
        this.total = 0L;
        this.itemMapId = id;
        this.template = ItemTemplates.get(dataId);
        this.width = x;
        this.height = height;
        this.x = x;
        this.y = y;
        // This shift uses the width parameter rather than the field set two lines above.
        this.mid = x - width >> MapItem.constants14[0];
        this.tail = MapItem.constants14[2];
    }
    
    public MapItem(final short id, final short dataId, final int x, final int y) {
        this.total = 0L;
        this.itemMapId = id;
        this.template = ItemTemplates.get(dataId);
        this.x = x;
        this.width = x;
        this.y = y;
        this.height = y;
        this.tag = (byte)MapItem.constants14[3];
    }
    
    // Fills the constant table: 2, 0, 5, 1
    private static void initConstants() {
        constants14 = new int[4];
        MapItem.constants14[0] = "  ".length();
        MapItem.constants14[1] = ((0x8c ^ 0x96) & ~(0x23 ^ 0x39));
        MapItem.constants14[2] = (0x81 ^ 0x84);
        MapItem.constants14[3] = " ".length();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public static void clears() {
    }
    
    static {
        // regClass runs before the table is built, and the table must exist before the first
        // instance is made.
        Static.regClass(78);
        cinitclone();
    }
}
