/*
 * Lazily builds a display name by passing the linked node's name, "#" and this key's index as text
 * to Resolver.resolve; the static block fills the three codes that choose the index format.
 */
package app.codec4;

public final class ComponentKey
{
    static
    {
        Static.regClass(113);
        cinitclone();
    }

    // Resolves the name once; for the listed codes the index is shown divided by 1000.
    public final String getName()
    {
        // The test reads next.index while the text uses this.index; e.g. next.index 0x40 with
        // index 2500 gives "2.5", any other code gives "2500".
        if (name == null)
            if
            (
                next.index == codes[0] ||
                next.index == codes[1] ||
                next.index == codes[2]
            )
            {
                name = Resolver.resolve
                (
                    next.name,
                    "#",
                    String.valueOf(this.index / 1000.0F)
                );
            }
            else
                name = Resolver.resolve
                (
                    next.name,
                    "#",
                    String.valueOf(index)
                );
        // Cached: later changes to index or next leave a built name unchanged.
        return name;
    }

    public static void cinitclone()
    {
        initCodes();
    }

    private static void initCodes()
    {
        codes = new int[3];
        codes[0] = 0x3E;
        codes[1] = 0x40;
        codes[2] = 0x46;
    }

    /**
     * Must be non-null while name is unset.
     */
    public KeyNode next;

    public int index;

    private static int[] codes;

    private String name;

    public static void clears()
    {
    }
}
