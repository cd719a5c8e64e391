/**
 * Class loading builds a one-entry constant table; init passes that entry to LimitTracker.select,
 * then calls LimitManager.update and apply on LimitManager.instance.
 */
public final class Limits extends LimitsBase {
    public static int current;
    private static int[] constants;

    static {
        Static.regClass(21);
        cinitclone();
    }
    
    public static void cinitclone() {
        // Runs from the static initializer, so constants exists before any instance can call init.
        initConstants();
    }
    
    public static void clears() {
    }
    
    private static void initConstants() {
        constants = new int[1];
        // evaluates to 0
        constants[0] = (0x2c ^ 0x36) & ~(0xad ^ 0xb7);
    }
    
    public final void init() {
        LimitTracker.select(constants[0]);
        LimitManager.update();
        LimitManager.instance.apply();
    }
}
