/*
 * Mutable holder pairing an index with a count; neither field is checked.
 */
package app.codec4;

public final class Offset
{
    static
    {
        Static.regClass(11);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public int index,
        count;

    public static void clears()
    {
    }
}
