/*
 * Allocates an Item array whose length is picked by a mode number, reading both the mode numbers
 * and the sizes from a static table filled when the class loads.
 */
package app.codec3;

public final class Selector {
    private static int[] lookup;
    public Item[] items;

    static {
        Static.regClass(115);
        cinitclone();
    }

    public static void cinitclone() {
        initLookup();
    }

    private static void initLookup() {
        // The static block fills the table before any constructor can read it; calling cinitclone
        // again replaces the array.
        lookup = new int[6];
        lookup[0] = 0x9F^0x85^(0xA5^0xB7);
		lookup[1] = " ".length();
        lookup[2] = 147+92-127+101^118+169-258+170;
		lookup[3] = "  ".length();
        lookup[4] = 0x56^0x63^(0x4D^0x72);
		lookup[5] = "   ".length();
    }

    // Array size per mode: 0 -> 8, 1 -> 18, 2 -> 10, 3 -> 2.
    public Selector(int index) {
        // These are separate ifs, not else-if; an index matching none leaves items null.
        if(index==0) items=new Item[lookup[0]];
        if(index==lookup[1]) items=new Item[lookup[2]];
        if(index==lookup[3]) items=new Item[lookup[4]];
        // Mode 3 reuses lookup[3] as its size.
        if(index==lookup[5]) items=new Item[lookup[3]];
    }

    public static void clears() {}
}
