package codec4;

public final class EffectLoader implements Runnable {
	private static int[] cachedTemplate;

	public static EffectLoader getInstance() {
		// Created on first call; later calls return that same instance.
		if (instance == null)
			instance = new EffectLoader();
		return instance;
	}

	public final void load(int id) {
		// Both loader and current end up referring to the same new handle.
		loader = new EffectHandle(id);
		current = loader;
	}

	// Stops the worker thread and resets the flag from the cached template.
	public final void release() {
		if (flag) {
			worker.interrupt();
			System.gc();
			flag = cachedTemplate[0] != 0;
		}
	}

	public static void clears() {
	}
}
