/**
 * Holds two bytes and three shorts; the constructor narrows three ints into the shorts and sets
 * byteA from a one-entry table filled during class initialisation.
 */
public final class ShortTriple {

    public byte byteA;
    public byte byteB;
    public short shortA;
    public short shortB;
    public short shortC;

    static {
        Static.regClass(84);
        cinitclone();
    }

    public static void cinitclone() {

        initLookupTable();
    }

    private static void initLookupTable() {

        lookup344 = new int[1];
        lookup344[0] = (0x8c ^ 0xa9) & ~(0x75 ^ 0x50);
    }

    private static int[] lookup344;

    public ShortTriple(int i, int j, int k) {
        byteA = (byte) lookup344[0];
        shortC = (short) k;
        // Narrowing keeps the low 16 bits, so 70000 becomes 4464.
        shortA = (short) i;
        shortB = (short) j;
    }

    public static void clears() {
    }
}
