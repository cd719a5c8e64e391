package codec;

/**
 * version is never assigned in this class, so it stays 0 unless set elsewhere.
 */
public final class IntHolder {
    public int version;

    public static void cinitclone() {

    }

    public static void clears() {
    }
    
    static {
        Static.regClass(133);
        cinitclone();
    }
}
