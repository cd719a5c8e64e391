package app.codec2;

public final class AnimatedSprite
        implements Runnable {
    private static int[] initConstants2;

    // Lazily creates the shared instance on first access.
    public static AnimatedSprite getInstance() {
		if (instance == null) {
			instance = new AnimatedSprite();
		}
		return instance;
	}

    public final void setTask(final int delay) {
		this.task = new Task(delay);
		// current shares the same new Task instance.
		this.current = this.task;
	}

	public final void stopThread() {
		if (this.running) {
			this.thread.interrupt();
			System.gc();
			// running stays true unless initConstants2[0] is zero, even after the interrupt.
			this.running = initConstants2[0] != 0;
		}
	}

	public static void clears() {}

}
