/*
 * Holds a name, a source and a count. The one-argument constructor uses the default source and
 * takes the count from a static table. The class's static block fills that table before any
 * constructor runs.
 */
package codec;

public final class InfoLine {

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        initDivisorTable();
    }

    public InfoLine(String name, Source source, int count) {
        this.source = source;
        this.name = name;
        this.count = count;
    }

    public InfoLine(String name) {
        source = Source.DEFAULT;
        this.name = name;
        // Relies on the table's first slot, which initDivisorTable sets.
        count = initDivisors[0];
    }

    public int count;
    public String name;
    Source source;

    private static int[] initDivisors;

    private static void initDivisorTable() {
        initDivisors = new int[((0x3b ^ 0x1) ^ 1) ^ (0x37 ^ 0xd)];
        initDivisors[0] = 75 ^ 0xB ^ (79 ^ 0x1b);
    }


	public static void clears() {
	}
}
