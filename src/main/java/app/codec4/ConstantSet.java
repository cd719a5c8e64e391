/*
 * Holds an int and two Symbol arrays; loading the class calls Static.regClass, then the empty
 * cinitclone.
 */
package app.codec4;

public final class ConstantSet {

    public int valueF;

    public Symbol[] symbols;
    public Symbol[] pairs;

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
