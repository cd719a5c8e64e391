package app;

public final class Worker implements Runnable {
  private Thread worker;
  private Pending pending;
  private long startTime;
  private long endTime;
  private long timeoutMs;
  private long deadline;
  public Callback callback;
  private boolean closed;
  public Observer observer;
  private Monitor monitor;
  private static int[] codes;
  private Registry registry;
  private long lastTick;
  private Resolver resolver;
  private long budget;
  private long offset;
  public Fallback fallback = null;
  private static Worker instance;
  public long cursor;
  public Sink sink;

  public static boolean ready;

  public Worker() {
    worker = null;
    observer = null;
    resolver = null;
    sink = null;
    monitor = null;
    callback = null;
    pending = null;
    registry = null;
    // Requires codes to be non-null with at least one element, or construction throws; a nonzero
    // first entry makes every new Worker start closed.
    closed = codes[0] != 0;
  }

  // registers the class, then runs the rest of the static setup
  static {
    Static.regClass(54);
    cinitclone();
  }
}
