/*
 * Declares thirteen public int fields, each starting at Java's default of zero.
 */
package b;

public final class CodecConstants {

    public int codeValue1;
    public int codeValue2;
    public int codeValue3;
    public int codeValue4;
    public int codeValue5;
    public int codeValue6;
    public int codeValue7;
    public int codeValue8;
    public int codeValue9;
    public int codeValue10;
    public int codeValue11;
    public int codeValue12;
    public int codeValue13;

    static {
        // The class initializer passes 105 to Static.regClass and then calls cinitclone, which
        // does nothing.
        Static.regClass(105);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
