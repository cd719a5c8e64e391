/*
 * Gives threads named monitors to park on with a bounded wait, and matching calls that wake them.
 * Each lockN field is a private monitor object created once during class initialization. A
 * waitLockN method blocks on it for a fixed or given timeout, and notifyLockN wakes every thread
 * then waiting on the same object. A wakeup sent before anyone waits is not remembered, so callers
 * must cope with returning on timeout. timedWaitFlag reports whether its own wait on lock14 ended
 * early.
 */
package app.codec2;

public final class ThreadGate {
  static {
    Static.regClass(69);
    // cinitclone must run here, before any method touches a lock, because synchronizing on a
    // still-null field would throw NullPointerException.
    cinitclone();
  }

  private static Object lock1;

  private static Object lock2;

  private static Object lock3;

  private static Object lock4;

  private static Object lock5;

  private static Object lock6;

  private static Object lock7;

  private static Object lock8;

  private static Object lock9;

  private static Object lock10;

  private static Object lock11;

  private static Object lock12;

  private static Object lock13;

  private static Object lock14;

  /**
   * Holds the two results timedWaitFlag can return: index 0 for an early wakeup, index 1 for a
   * full timeout.
   */
  private static int[] timingSamples;

  public static void clears() {
  }

  public static void waitLock2() {
    synchronized (lock2) {
      try {
        // Returns after 2000 ms, on notifyLock2, on a spurious wakeup or on interrupt. The
        // InterruptedException is swallowed, which also clears the thread's interrupt status, so
        // callers cannot tell these cases apart.
        lock2.wait(2000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock3() {
    synchronized (lock3) {
      try {
        lock3.wait(2000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock11() {
    synchronized (lock11) {
      try {
        lock11.wait(10000L);
      } catch (Exception e) {
      }
    }
  }

  public static void waitLock13() {
    synchronized (lock13) {
      try {
        lock13.wait(2000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock9() {
    synchronized (lock9) {
      try {
        lock9.wait(2000L);
      } catch (Exception _ex) {
      }
    }
  }

  // The argument is ignored; the wait is always 5000 ms.
  public static void waitLock4(long paramLong) {
    synchronized (lock4) {
      try {
        lock4.wait(5000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock6() {
    synchronized (lock6) {
      try {
        lock6.wait(5000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock7(long paramLong) {
    synchronized (lock7) {
      try {
        // A value of 0 waits with no timeout. A negative value makes wait throw
        // IllegalArgumentException, which the catch swallows, so the method returns at once.
        lock7.wait(paramLong);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock8() {
    synchronized (lock8) {
      try {
        lock8.wait(5000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void waitLock5() {
    synchronized (lock5) {
      try {
        lock5.wait(5000L);
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock2() {
    synchronized (lock2) {
      try {
        // notifyAll wakes every thread waiting on lock2, not just one. The call must hold the
        // monitor, which the synchronized block provides, or it would throw
        // IllegalMonitorStateException.
        lock2.notifyAll();
      } catch (Exception e) {
      }
    }
  }

  public static void notifyLock3() {
    synchronized (lock3) {
      try {
        lock3.notifyAll();
      } catch (Exception e) {
      }
    }
  }

  public static void notifyLock9() {
    synchronized (lock9) {
      try {
        lock9.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock12() {
    synchronized (lock12) {
      try {
        lock12.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock8() {
    synchronized (lock8) {
      try {
        lock8.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock4() {
    synchronized (lock4) {
      try {
        lock4.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock7() {
    synchronized (lock7) {
      try {
        lock7.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock5() {
    synchronized (lock5) {
      try {
        lock5.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock10() {
    synchronized (lock10) {
      try {
        lock10.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock11() {
    synchronized (lock11) {
      try {
        lock11.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock14() {
    synchronized (lock14) {
      try {
        lock14.notifyAll();
      } catch (Exception _ex) {
      }
    }
  }

  public static void notifyLock1() {
    synchronized (lock1) {
      try {
        lock1.notifyAll();
      } catch (Exception e) {
      }
    }
  }

  public static void cinitclone() {
    // Fills timingSamples first, then creates the fourteen monitors; every wait and notify method
    // relies on these fields being non-null.
    initTimingSamples();
    lock8 = new Object();
    lock5 = new Object();
    lock14 = new Object();
    lock3 = new Object();
    lock7 = new Object();
    lock11 = new Object();
    lock4 = new Object();
    lock9 = new Object();
    lock13 = new Object();
    lock2 = new Object();
    lock1 = new Object();
    lock6 = new Object();
    lock12 = new Object();
    lock10 = new Object();
  }

  private static void initTimingSamples() {
    timingSamples = new int[2];
    timingSamples[0] = " ".length();
    timingSamples[1] = ((0x4A ^ 0x4D) & (0xB9 ^ 0xBE ^ -1));
  }

  // True when woken before the 400 ms timeout ran out.
  public static boolean timedWaitFlag() {
    long time = System.currentTimeMillis();
    // lock14 has no waitLock method, so notifyLock14 is what ends this wait early.
    synchronized (lock14) {
      try {
        lock14.wait(400L);
      } catch (Exception _ex) {
      }
    }
    // Elapsed wall-clock time decides the result: a notifyLock14 arriving after 150 ms gives 150 <
    // 400, so index 0 is read, and the " ".length() stored there is 1, yielding true.
    if (System.currentTimeMillis() - time < 400L) {
      return timingSamples[0] != 0;
    }
    return timingSamples[1] != 0;
  }
}
