/**
 * Runs a task on its own thread, repeating it with a pause between runs for as
 * long as the task and the current state allow it.
 */
public final class RepeatWorker implements Runnable {

	private static int[] constants;

	private boolean started; //whether the worker thread is running
	private int remaining; //remaining repetitions, -1 repeats without a limit
	private static RepeatWorker instance; //shared instance of the worker
	private IntPair task; //task that is repeated: first the bag index used, second above 0 while on
	// the pause between two runs in ms
	public static int delay;

	static {
		Static.regClass(119);
		cinitclone();
	}

	/**
	 * @return the shared worker, created on first use
	 */
	public static RepeatWorker getInstance() {
		if (instance == null) {
			instance = new RepeatWorker();
		}
		return instance;
	}

	/**
	 * init every single static value
	 */
	public static void cinitclone() {
		initConstants();
		delay = 1000;
	}

	/**
	 * repeats the task until it is used up, the state changes or the
	 * repetitions run out
	 */
	@Override
	public final void run() {
		// All conditions are checked before every use. An ended task, a dead character or another
		// screen stops the loop without using the item again.
		while (task != null
				&& task.second > 0
				&& Char.myChar().hp > 0
				&& Game.currentScreen == GameScr.instance
				&& (remaining == constants[1] //unlimited repetitions
						|| remaining > 0)) {
			Service.getInstance().useItem(task.first);
			// Only positive counts go down; -1 never changes, so an unlimited run keeps going.
			if (remaining > 0) {
				remaining -= constants[0];
			}
			// delay is static and read on each pause, so a change applies to a loop that is
			// already running.
			Utils.sleepMillis(delay);
		}

		started = constants[2] != 0; //mark the worker as stopped
	}

	/**
	 * init values of constants
	 */
	private static void initConstants() {
		constants = new int[3];
		// Holds 1, the step taken off the count after each run, while -1 below means no limit.
		constants[0] = " ".length();
		constants[1] = -" ".length();
		// (0x2f ^ 0x3e) and (2 ^ 0x13) are both 17, so 17 & ~17 gives 0 and run() ends with
		// started false.
		constants[2] = (0x2f ^ 0x3e) & ~(2 ^ 0x13);
	}

	/**
	 * starts repeating a task on a new thread unless the worker is already running
	 * @param task - task to repeat
	 * @param repeats - number of repetitions, -1 for no limit
	 */
	public final void start(IntPair task, int repeats) {
		// While the thread runs, a new call is ignored, including its task and count.
		if (started) {
			return;
		}
		this.task = task;
		// Set before the thread starts, so a second start call returns early.
		started = constants[0] != 0;
		// A count of 0, or one below -1, fails the loop test at once, so the thread ends without
		// using the item and clears started.
		remaining = repeats;
		new Thread(this).start();
	}

	/** Ends the repetition after the run under way. */
	public final void stop() {
		// started stays true until run leaves its loop after the current pause. Calls to start
		// before then return early.
		task = null;
	}

	public static void clears() {
	}
}
