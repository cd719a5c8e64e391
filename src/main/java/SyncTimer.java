/**
 * Provides numbered static monitors that let threads pause and wake one another. Each waitOnN
 * blocks on lockN for a fixed or given timeout, and each notifyOnN wakes all threads currently
 * waiting on that same lock. No flag is kept, so a notify sent while nobody waits is lost. A
 * waiter returns alike on notify, timeout, interrupt or spurious wakeup. isFastWake also times its
 * wait to tell a wake-up from a timeout.
 */
public final class SyncTimer {
	/**
	 * Each waitOnN and notifyOnN pair meets only through the same lockN object, so the pairing is
	 * by number.
	 */
	private static Object lock11;
	private static Object lock8;
	private static Object lock6;
	private static Object lock10;
	private static Object lock12;
	private static Object lock4;
	private static Object lock13;
	private static Object lock3;
	private static Object lock2;
	private static Object lock14;
	private static Object lock9;
	private static Object lock7;
	private static Object lock5;
	private static Object lock1;
	static {
		Static.regClass(69);
		// Must run before any method, since synchronizing on a still-null lock throws
		// NullPointerException. initLocks is public, and calling it again replaces every lock, so
		// threads already waiting on the old objects would not be woken by later notifies.
		initLocks();
	}

	public static void clears() {
	}

	public static void waitOn2() {

		synchronized (lock2) {

			try {
				// wait releases lock2 while blocked and reacquires it before returning, so a
				// notifier can enter its synchronized block meanwhile.
				lock2.wait(2000);
			} catch (Exception e) {
			}
		}
	}

	// True when lock14 was notified before the 400 ms timeout ran out.
	public static boolean isFastWake() {

		long startMillis = System.currentTimeMillis();

		synchronized (lock14) {
			try {
				lock14.wait(400);
			} catch (Exception e) {
			}
		}
		// Elapsed time is measured from before the monitor is acquired, so time spent blocked
		// entering it counts too. If a notify arrives after 150 ms, 150 < 400 picks
		// timingSamples[0], which is 1, so the result is true. A full timeout picks
		// timingSamples[1]. An interrupt also ends the wait early and counts as a wake.
		if ((System.currentTimeMillis() - startMillis) < 400) {
			return (timingSamples[0] != 0);
		}
		return (timingSamples[1] != 0);
	}

	public static void waitOn6() {
		synchronized (lock6) {
			try {
				lock6.wait(5000);
			} catch (Exception e) {
			}
		}
	}

	public static void notifyOn10() {

		synchronized (lock10) {

			try {
				// notifyAll requires holding the monitor, otherwise it throws
				// IllegalMonitorStateException, hence the enclosing synchronized block.
				lock10.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn4() {
		synchronized (lock4) {
			try {
				lock4.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn8() {

		synchronized (lock8) {

			try {
				lock8.wait(5000);
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn7() {

		synchronized (lock7) {

			try {
				lock7.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn7(long timeout) {

		synchronized (lock7) {

			try {
				// A timeout of 0 waits until notified with no limit. A negative timeout makes wait
				// throw IllegalArgumentException, which is caught, so the method returns at once.
				lock7.wait(timeout);
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn9() {

		synchronized (lock9) {

			try {
				lock9.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn3() {

		synchronized (lock3) {

			try {
				lock3.wait(2000);
			} catch (Exception e) {
			}
		}
	}

	public static void notifyOn13() {

		synchronized (lock13) {

			try {
				lock13.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn1() {

		synchronized (lock1) {

			try {
				lock1.wait(5000);
			} catch (Exception e) {
			}
		}
	}

	public static void notifyOn2() {

		synchronized (lock2) {

			try {
				lock2.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn10() {

		synchronized (lock10) {

			try {
				lock10.wait(10000);
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn8() {

		synchronized (lock8) {

			try {
				lock8.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn1() {

		synchronized (lock1) {

			try {
				lock1.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn3() {

		synchronized (lock3) {

			try {
				lock3.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn9() {

		synchronized (lock9) {

			try {
				lock9.wait(2000);
			} catch (Exception e) {
			}
		}
	}

	// The argument is not used; the wait is always 5000 ms.
	public static void waitOn4(long timeout) {

		synchronized (lock4) {

			try {
				lock4.wait(5000);
			} catch (Exception anyException) {
			}
		}
	}

	public static void waitOn11() {

		synchronized (lock11) {

			try {
				lock11.wait(2000);
			} catch (Exception e) {
			}
		}
	}

	public static void notifyOn5() {

		synchronized (lock5) {

			try {
				lock5.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn12() {

		synchronized (lock12) {

			try {
				lock12.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void notifyOn14() {

		synchronized (lock14) {

			try {
				lock14.notifyAll();
			} catch (Exception anyException) {
			}
		}
	}

	public static void initLocks() {
		initTimingSamples();
		lock2 = new Object();
		lock1 = new Object();
		lock13 = new Object();
		lock3 = new Object();
		lock7 = new Object();
		lock10 = new Object();
		lock12 = new Object();
		lock11 = new Object();
		lock9 = new Object();
		lock4 = new Object();
		lock5 = new Object();
		lock6 = new Object();
		lock8 = new Object();
		lock14 = new Object();
	}

	private static int[] timingSamples;

	private static void initTimingSamples() {
		// isFastWake reads index 0 after an early wake and index 1 after a timeout.
		timingSamples = new int[2];
		timingSamples[0] = (1 - 0);
		timingSamples[1] = ((0x4d ^ 0x4a) & ~(0xb9 ^ 0xbe));
	}
}
