/*
 * Mutable holder of thirteen public int fields with no behaviour of its own; loading the class
 * registers it with Static and then calls the empty setup hook.
 */
package app.codec4;

public final class EffectIds {
    static {
        Static.regClass(105);
        cinitclone();
    }

    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    public int value7;
    public int value8;
    public int value9;
    public int value10;
    public int value11;
    public int value12;
    public int value13;

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
