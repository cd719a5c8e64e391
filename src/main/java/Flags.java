public final class Flags {

    static {
        Static.regClass(128);
        cinitclone();
    }

    public boolean clicked;

    public int selected;

    // defaults for the instance fields, filled in by cinitclone()
    private static int[] values;

    public boolean dragging;

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        values = new int[2];
        values[0] = -1;
        values[1] = 0;
    }

    /**
     * Reads values, which the static block fills first, so each instance starts with selected -1,
     * dragging false.
     */
    public Flags() {
        selected = values[0];
        dragging = values[1] != 0;
    }

    public static void clears() {}

}
