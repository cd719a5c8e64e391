/*
 * Pairs a label, a count and a Source; the one-argument constructor falls back to Source.DEFAULT
 * and a count taken from a static one-element table filled during class initialisation.
 */
package d;

public final class InfoLine {
    private static int[] initDivisors;

    public int count;

    public String label;

    Source source;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        setUpDivisors();
    }

    public InfoLine( String name, Source src, int i )
        {
        source = src;
        label = name;
        count = i;
        }

    public InfoLine( String name )
        {
        source = Source.DEFAULT;
        label = name;
        // The static initialiser has already run setUpDivisors, so index 0 exists here.
        count = this.initDivisors[0];
        }

    private static void setUpDivisors() {
        initDivisors = new int[1];

        initDivisors[0] = (0x4b^0xb)^(0x4f^0x1b);
    }

    public static void clears() {}
}
