public final class Flags {

    static {
        Static.regClass(128);
        cinitclone();
    }

    public boolean enabled;

    public int active;

    // defaults for the instance fields, filled in by cinitclone()
    private static int[] values;

    public boolean active_2;

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        values = new int[2];
        values[0] = -1;
        values[1] = 0;
    }

    /**
     * Reads values, which the static block fills first, so each instance starts with active -1,
     * active_2 false.
     */
    public Flags() {
        active = values[0];
        active_2 = values[1] != 0;
    }

    public static void clears() {}

}
