/*
 * Plain data holder of two byte fields and one int, registered on class load.
 */
package app.codec4;

public final class EffectBytes {
    static {
        Static.regClass(14);
        cinitclone();
    }

    public byte flagOne;
    public int countTwo;
    public byte flagThree;

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
