public final class Timeline {

    public long startTime;
    public short[] pieceIds;
    public EffectFrame[] frames;
    public EffectPiece[] pieces;
    public long requestedAt = 0L;

    /**
     * startTime is wall-clock milliseconds at construction, and requestedAt starts at zero.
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
