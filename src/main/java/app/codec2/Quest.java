/*
 * Holds one record built from a kind, text, name, labels, values and a code, splitting the text
 * and name into lines through two font objects. Both splits use the single class-wide constant in
 * table, which the static block fills when the class loads, before any constructor runs.
 */
package app.codec2;

public final class Quest
{
    public short[] values;

    public String[] names;

    public String[] labels;

    public short code;

    public int kind;

    public String[] texts;

    public Quest(byte kind,
            String text, String name, String[] labels, short[] values, short code)
    {
        this.kind = kind;
        // table[0] is already set here because class loading runs initTable before the first
        // constructor call.
        this.texts = Fonts.primary.wrapText(text,
                    table[0]);
        this.names = Fonts.secondary.wrapText(name,
                    table[0]);
        this.labels = labels;
        this.values = values;
        this.code = code;
    }

    /** Constants local to this class */
    private static int[] table;
    static
    {
        Static.regClass(83);
        cinitclone();
    }

    private static void initTable()
    {
        table = new int[1];
        // evaluates to 155
        table[0] = (0xad ^ 0xb9) + (21 + 44 - -34 + 43) - (57 + 113 - 33 + 18) + (16 + 40 - 2 + 94);
    }

    /** Constants local to this class */
    public static void cinitclone()
    {
        initTable();
    }
    public static void clears(){}
}
