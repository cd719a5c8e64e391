/*
 * Holds a text with start and end positions, all public fields set by callers.
 */
package app.codec3;

public final class Span {
    public String text;
    public int start, end;

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {}
}
