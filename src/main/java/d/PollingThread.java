package d;

public final class PollingThread
		extends Thread {

	private Config config;
	private static int[] constants;

	static {
		Static.regClass(92);
		// Fills constants before run reads constants[0].
		cinitclone();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	public final void run()
	{
		// Runs until the tracker reaches its finished state or the config is disabled
		do {
			// An exception ends only this pass; the loop condition is still checked and polling
			// resumes.
			try {
				config.refresh();
				Tracker.refresh();
				config.apply(Settings.defaults.first, Settings.defaults.second);
				Timing.pause(5000L);
				Service.getInstance().report(Settings.name, Settings.id, "2.1.1");
				Timing.pause(15000L);
				if (Tracker.current == Selector.current()) {
					if (Selector.override != null) {
						Service.getInstance().select(Selector.override);
					} else {
						// constants[0] is 0, so the first option is chosen when no override is
						// set.
						Service.getInstance().select(Selector.current().options[constants[0]]);
					}
					Timing.pause(10000L);
				} else {
					Thread.sleep(2000L);
				}
			} catch (Exception e) {
				StackTraceElement[] stackTrace;
				int length = (stackTrace = e.getStackTrace()).length;
				// Starts at 0, so every frame is printed, but not the exception message.
				for (int i = constants[0]; i < length; i++) {
					StackTraceElement element = stackTrace[i];
					System.out.println(element);
				}
			}
		} while (Tracker.current != Markers.finished && config.enabled);
	}

	public static void cinitclone() {
		initConstants();
	}

	public PollingThread(Config config) {
		this.config = config;
	}

	public static void clears() {
	}
}
