/*
 * Holds a table entry chosen by index, an offset, bits and a scale derived from a raw value; the
 * static block fills the divisor array, so construction must follow class loading.
 */
package app.codec;

public final class TimedBuff
{
    public int scale;
    public short bits;
    public int offset;
    private static int[] divisors;
    public Entry entry;
    public static Entry[] TABLE;

    private static void initDivisors()
    {
        divisors = new int[1];
        // evaluates to 1000
        divisors[0] = ~0x5c16 & 0x5ffe;
    }

    public TimedBuff(byte index,
                 int offset, int raw, short bits)
    {
        // TABLE must be filled first; a negative byte index throws.
        entry = TABLE[index];
        this.offset = offset;
        // Integer division truncates, so raw 2500 gives scale 2.
        this.scale = raw / divisors[0];
        this.bits = bits;
    }

    public static void initClass()
    {
        initDivisors();
    }

    public static void reset()
    {
    }

    static
    {
        Static.regClass(58);
        initClass();
    }
}
