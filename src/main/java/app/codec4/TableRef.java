/*
 * Holds a label, config, enabled flag and an index into a table; entry() looks up the indexed
 * entry's id on each call rather than storing it.
 */
package app.codec4;

public final class TableRef
{
    public EffectLabel label;
    public EffectTable table;
    public int index;
    public boolean enabled;

    public EffectConfig config;

    // id of the table entry selected by index
    public final int entry()
    {
        // Index must lie within table.entries, or the array access throws.
        return table.entries[index].id;
    }


    static
    {
        Static.regClass(95);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
