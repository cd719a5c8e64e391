package core;

public final class TaskManager implements Runnable {

    private Thread worker;
    private CelSprite sheet;
    /**
     * active is static, so every manager shares it, unlike paused.
     */
    public static boolean active;
    private long timeB;
    private long timeC;
    private long timeD;
    private long timeE;
    public Palette palette;
    private boolean paused;
    public Texture texture;
    private Layer layer;
    private static int[] constants;
    private AnimationClip clip;
    private long pauseTime;
    private Track track;
    private long timeF;
    private long timeG;
    public Attachment attachment = null;
    private static TaskManager instance;
    public long timeA;
    public Overlay overlay;

    static {
        // Register this class with the runtime before the static data is set up.
        Static.regClass(54);
        // This must fill constants, because every constructor reads constants[0] and would throw
        // on a null or empty table.
        initializeStatics();
    }

    /**
     * A new manager holds no thread, texture, track, overlay, layer, palette, sheet or clip, and
     * its time fields keep their default 0.
     */
    public TaskManager() {
        worker = null;
        texture = null;
        track = null;
        overlay = null;
        layer = null;
        palette = null;
        sheet = null;
        clip = null;
        // The initial paused state comes from the shared constants table; a nonzero first entry
        // starts every new manager paused.
        paused = constants[0]
                != 0;
    }
}
