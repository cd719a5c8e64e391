/*
 * Holds one quest's kind, flags, value texts and use codes, storing the title and description as
 * line arrays pre-wrapped by their fonts. Class initialization registers the class and fills the
 * width table, so constructors can read table[0].
 */
package app.codec3;

public final class Quest {
    public int kind;
    public short flags;
    public String[] titles;
    public String[] descriptions;
    public String[] values;
    public short[] codes;
    
    public Quest(
            final byte kind, final String title, final String description, final String[] value_texts, final short[] use_codes,
            final short flags) {
        super();
        this.kind = kind;
        this.titles = Fonts.titleFont.wrap(title, table[0]);
        this.descriptions = Fonts.textFont.wrap(description, table[0]);
        // Both arrays are kept by reference, so later edits by the caller show through here.
        this.values = value_texts;
        this.codes = use_codes;
        this.flags = flags;
    }
    
    // Width used when wrapping the title and description texts
    private static int[] table;
    
    private static void initTable() {
        table = new int[1];
        table[0] = 155;
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    public static void clears() {}
    
    static {
        Static.regClass(0x53); // 83
        cinitclone();
    }
}
