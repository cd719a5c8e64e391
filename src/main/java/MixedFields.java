/**
 * Holds three public mutable fields, and on class initialization passes 14 to Static.regClass and
 * then calls the empty cinitclone.
 */
public final class MixedFields {

    public byte byteValue1;
    public int intValue2;
    public byte byteValue3;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
