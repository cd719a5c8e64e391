/**
 * Holds an int value between byte lower and upper fields; loading the class registers it with
 * Static.
 */
public final class ByteLimits {
    public byte lower;
    
    public int value;
    
    public byte upper;
    
    static {
        Static.regClass(14);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
