/*
 * Builds a record from one entry of a shared SlotKind table and a dividend integer-divided by a
 * divisor the static block prepares first.
 */
package app.codec;

public final class Buff {

    public int quotient;
    public short code;
    public int offset;
    private static int[] divisors;

    public SlotKind entry;

    public static SlotKind[] entries;

    static {
        Static.regClass(58);
        cinitclone();
    }

    // Single divisor, evaluates to 1000
    private static void initDivisors() {
        divisors = new int[1];
        divisors[0] = ~0x5c16 & 0x5ffe;
    }

    public Buff(byte index,
    int offset, int dividend, short code) {
        // Needs entries filled beforehand; a bad index throws.
        entry = entries[index];
        this.offset = offset;
        // Truncates: 2500 gives 2.
        quotient = dividend / divisors[0];
        this.code = code;
    }

    public static void cinitclone() {
        initDivisors();
    }

    public static void clears() {
    }
}
