/*
 * Holds a number and two flags; the defaults for two of them come from a static table built when
 * the class is initialized.
 */
package codec;

public final class ScrollResult {
    static {
        Static.regClass(128);
        cinitclone();
    }

    public boolean firstFlag;
    private static int[] flags;
    /**
     * This reads flags, so it depends on the static block having run initFlags first; a new
     * instance starts with value -1 and secondFlag false.
     */
    public int value = flags[0];
    public boolean secondFlag = flags[1] != 0;

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[2];
        flags[0] = -1;
        flags[1] = 0;
    }

    public static void clears() {

    }
}
