package app.codec3;

/**
 * Runs a task on its own thread, repeating it with a pause between runs for as
 * long as the task and the current state allow it.
 */
public final class CodecWorker implements Runnable {

	private static int[] constants;

	private boolean started; //whether the worker thread is running
	private int time; //remaining repetitions, -1 repeats without a limit
	private static CodecWorker instance; //shared instance of the worker
	private Task task; //task that is repeated

	static {
		Static.regClass(119);
		cinitclone();
	}

	/**
	 * @return the shared worker, created on first use
	 */
	public static CodecWorker getInstance() {
		if (instance == null) {
			instance = new CodecWorker();
		}
		return instance;
	}

	/**
	 * init every single static value
	 */
	public static void cinitclone() {
		initConstants();
	}

	/**
	 * repeats the task until it is used up, the state changes or the
	 * repetitions run out
	 */
	@Override
	public final void run() {
		while (task != null
				&& task.count > 0
				&& Utils.status() > 0
				&& GameState.current == StateTracker.current()
				&& (time == constants[1] //unlimited repetitions
						|| time > 0)) {
			ActionHandler.getInstance().perform(task.value);
			// Only positive counts go down; -1 never changes, so an unlimited run keeps going.
			if (time > 0) {
				time -= constants[0];
			}
			Utils.sleep((long) Settings.delay);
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
	public final void start(Task task, int repeats) {
		if (started) {
			return;
		}
		this.task = task;
		// Set before the thread starts, so a second start call returns early.
		started = constants[0] != 0;
		time = repeats;
		new Thread(this).start();
	}

	public static void clears() {
	}
}
