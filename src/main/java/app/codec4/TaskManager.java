package app.codec4;

public final class TaskManager
        implements Runnable {
    private Thread worker;
    private EffectHandler handler;
    /**
     * Static, so one flag is shared by every instance rather than kept per object.
     */
    public static boolean running;
    private long startTime;
    private long endTime;
    private long timeout;
    private long deadline;
    public EffectConfig config;
    private boolean paused;
    public EffectHolder holder;
    private EffectCallback callback;
    private static int[] codes;
    private EffectSink sink;
    private long offset;
    private EffectRenderer renderer;
    private long frames;
    private long sequence;
    public EffectOutput output = null;
    private static TaskManager instance;
    public long volume;
    public EffectMixer mixer;

    // registers the class and runs the rest of the static setup
    static {
        Static.regClass(54);
        cinitclone();
    }

    /**
     * The constructor reads the static codes array, which this class never assigns, so codes must
     * be filled with at least one element before the first instance is built, or construction
     * throws.
     */
    public TaskManager() {
        this.worker = null;
        this.callback = null;
        this.renderer = null;
        this.mixer = null;
        this.sink = null;
        this.config = null;
        this.handler = null;
        this.holder = null;
        // Starts paused whenever codes[0] is nonzero; codes must already hold at least one
        // element, or construction throws.
        this.paused = (codes[0] != 0);
    }
}
