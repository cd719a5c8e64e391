package codec;

/**
 * value is never assigned in this class, so it stays 0 unless set elsewhere.
 */
public final class IntHolder {
    public int value;

    /**
     * Both static hooks are empty, so registering with Static is the only load-time work.
     */
    public static void cinitclone() {

    }

    public static void clears() {
    }
    
    static {
        Static.regClass(133);
        cinitclone();
    }
}
