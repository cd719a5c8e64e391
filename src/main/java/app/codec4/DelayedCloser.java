/*
 * Runs on its own thread to put a 20-second limit on the current session. If the session is still
 * open after the wait, it closes the connection, marks the timeout, clears the open and pending
 * flags and calls SessionHandler.onTimeout.
 */
package app.codec4;

public final class DelayedCloser implements Runnable {
	private static int[] flags;

	static {
		Static.regClass(129);
		cinitclone();
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = 1;
		flags[1] = 0;
	}

	public static void cinitclone() {
		initFlags();
	}

	DelayedCloser() {}

	// Waits 20 seconds, then closes the current session if it is still open
	public final void run() {	
		// An interrupt ends the wait early, and the open check then runs at once.
		try{Thread.sleep(20000L);}catch(InterruptedException e){}
		if (Session.current.open) {
			try{
				Session.current.connection.close();
			}catch(Exception e){}
			// flags[0] is 1 and flags[1] is 0, so timedOut becomes true while open and pending
			// become false.
			Session.timedOut = flags[0] != 0;
			Session.current.open = flags[1] != 0;
			Session.current.pending = flags[1] != 0;
			SessionHandler.onTimeout();
		}
	}
	public static void clears(){}
}
