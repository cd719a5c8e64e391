public final class Timeline {

    public long startTime;
    public short[] codes;
    public EffectFrame[] items;
    public EffectPiece[] buffers;
    public long elapsed = 0L;

    /**
     * startTime is wall-clock milliseconds at construction, and elapsed starts at zero.
     */
    public Timeline() {
        startTime = System.currentTimeMillis();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(145);
        cinitclone();
    }
}
