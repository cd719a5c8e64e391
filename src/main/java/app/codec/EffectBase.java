/*
 * Abstract base for types that encode themselves and decode from a Request, sharing four static
 * Entry slots filled at class load.
 */
package app.codec;

public abstract class EffectBase {
    public static Entry first;
    public static Entry second;
    public static Entry third;
    public static Entry fourth;

    static {
        Static.regClass(0x34);
        EffectBase.cinitclone();
    }

    /**
     * Calling this again replaces all four shared Entry objects.
     */
    public static void cinitclone() {
        third = new Entry();
        fourth = new Entry();
        first = new Entry();
        second = new Entry();
    }

    public abstract void encode();
    public abstract void decode(final Request request);

    public static void clears() {

    }
}
