/*
 * Holds an index together with an array of EffectNode objects as public fields.
 */
package app.codec4;

public final class EffectEntry {
    public int index;
    public EffectNode[] nodes;

    static {
        Static.regClass(81);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
