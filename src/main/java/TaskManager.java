public final class TaskManager implements Runnable {
  private Thread worker;
  private QuestTask questTask;
  private long startTime;
  private long endTime;
  private long timeoutMs;
  private long deadline;
  public AutoChat autoChat;
  private boolean closed;
  public SelfAttack selfAttack;
  private AutoPk autoPk;
  private static int[] codes;
  private AutoKill autoKill;
  private long lastTick;
  private AutoBase resolver;
  private long budget;
  private long offset;
  public AutoBase currentTask = null;
  private static TaskManager instance;
  public long cursor;
  public AutoBase sink;

  public static boolean ready;

  public TaskManager() {
    worker = null;
    selfAttack = null;
    resolver = null;
    sink = null;
    autoPk = null;
    autoChat = null;
    questTask = null;
    autoKill = null;
    // Requires codes to be non-null with at least one element, or construction throws; a nonzero
    // first entry makes every new TaskManager start closed.
    closed = codes[0] != 0;
  }

  // registers the class, then runs the rest of the static setup
  static {
    Static.regClass(54);
    cinitclone();
  }

  public static TaskManager getInstance() {
    // Created on first call; later calls return that same instance.
    if (instance == null)
      instance = new TaskManager();
    return instance;
  }

  // Stops the worker thread and resets the flag from the constants table.
  public final void release() {
    if (ready) {
      worker.interrupt();
      System.gc();
      ready = codes[0] != 0;
    }
  }

  public static void clears() {
  }

  /**
   * Any read of codes needs this called first; cinitclone does so.
   */
  private static void initConstants()
  {
    codes = new int[39];
    codes[0] = 0;
    codes[1] = 12;
    codes[2] = 64;
    codes[3] = 1;
    codes[4] = 6;
    codes[5] = 100;
    codes[6] = 16;
    codes[7] = 17;
    codes[8] = 10;
    codes[9] = 18;
    codes[10] = 9;
    codes[11] = 150000;
    codes[12] = 247500;
    codes[13] = 2;
    codes[14] = 408375;
    codes[15] = 3;
    codes[16] = 673819;
    codes[17] = 4;
    codes[18] = 1111801;
    codes[19] = 5;
    codes[20] = 2056832;
    codes[21] = 4010822;
    codes[22] = 7;
    codes[23] = 7420021;
    codes[24] = 8;
    codes[25] = 12243035;
    codes[26] = -1;
    codes[27] = 455;
    codes[28] = 456;
    codes[29] = 457;
    codes[30] = 24;
    codes[31] = 50;
    codes[32] = 37;
    codes[33] = 35;
    codes[34] = 22;
    codes[35] = 500;
    codes[36] = 257;
    codes[37] = 250;
    codes[38] = 19;
  }

  public static void cinitclone()
  {
    // Must run before the read below, since the table is null until filled; codes[0] is 0, so
    // ready ends false.
    initConstants();
    instance = null;
    ready = (codes[0] != 0);
  }

  public final boolean isActive()
  {
    if (currentTask != null) {
      // codes[3] is 1 and codes[0] is 0, so this returns true exactly when a task is current.
      return codes[3] != 0;
    }
    return codes[0] != 0;
  }

  // Starts the worker thread only once.
  public final void start()
  {
    if (ready) {
      return;
    }
    // codes[3] is 1, so ready becomes true before the thread starts.
    ready = (codes[3] != 0);
    worker = new Thread(this);
    worker.start();
  }

  /**
   * The worker thread: while ready, one tick of the current task every codes[5] ms. A task hands
   * control back itself by setting currentTask (to the one it replaced, or null).
   */
  public final void run()
  {
    while (ready) {
      AutoBase task = currentTask;
      if (task != null) {
        try {
          task.update();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      try {
        Thread.sleep(codes[5]);
      } catch (InterruptedException e) {
        // release() interrupts the sleep; ready tells whether to go on
      }
    }
  }

  /** Makes auto chat, sending text, the current task and starts the thread. */
  public final void startChat(String text)
  {
    autoChat = new AutoChat(text);
    currentTask = autoChat;
    start();
  }

  /** Makes "Tự đánh" in the character's map and zone the current task and starts the thread. */
  public final void startSelfAttack()
  {
    selfAttack = new SelfAttack();
    currentTask = selfAttack;
    start();
  }

  /**
   * Takes a line typed in a chat box the mod menu opened (to: its title): "Auto chat" starts auto
   * chat with the line, "Lặp lại" repeats using a bag item ("index times", times -1: endless).
   * False for any other chat box.
   */
  public static boolean fromChatBox(String text, String to)
  {
    if (to.equals("Auto chat")) {
      getInstance().startChat(text);
      return true;
    }
    if (to.equals(ModMenu.REPEAT)) {
      IntPair item = new IntPair();
      int space = text.indexOf(' ');
      try {
        item.first = Integer.parseInt(space < 0 ? text : text.substring(0, space));
        item.second = 1;
        RepeatWorker.getInstance().start(item, space < 0 ? -1 : Integer.parseInt(text.substring(space + 1).trim()));
      } catch (NumberFormatException e) {
        ModMenu.showMessage(ModMenu.REPEAT + ": " + text + "?");
      }
      return true;
    }
    return false;
  }

  /** Ends the current task; the thread stops. */
  public final void stop()
  {
    currentTask = null;
    release();
    RepeatWorker.getInstance().stop();
  }

  /** Makes "Auto nhiệm vụ level 20" the current task (state is not used). */
  public final void setQuestTask(int state)
  {
    this.questTask = new QuestTask(state);
    // currentTask always ends up holding the task just scheduled.
    currentTask = this.questTask;
  }

  /** Makes "Auto tàn sát" of mob mobId (-1: any) in map mapId, zone zoneId the current task. */
  public final void setAutoKill(int mobId, int mapId, int zoneId, boolean anyZone)
  {
    autoKill = new AutoKill(mobId, mapId, zoneId);
    autoKill.anyZone = anyZone;
    currentTask = autoKill;
  }

  /** Makes "Auto pk âm" the current task; it keeps the one it replaces to hand back. */
  public final void setAutoPk()
  {
    // Read currentTask before replacing it, or the task handed back would be the new one.
    AutoPk.previousTask = currentTask;
    autoPk = new AutoPk();
    currentTask = autoPk;
  }
}
