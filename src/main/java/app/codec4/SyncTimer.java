/*
 * Provides timed hand-off points between threads, using static Object fields as monitors. Some
 * methods block on one monitor for a timeout, and others wake every thread blocked on one. The
 * static initializer creates all monitors once, so any thread can synchronize on them. A waiter
 * returns when its monitor is notified or when its timeout runs out, without telling the caller
 * which happened. The lock14 waiter is the exception: it times its own wait and picks its result
 * from a two-entry table.
 */
package app.codec4;

public final class SyncTimer {
   private static Object lock8;
   private static Object lock7;
   /**
    * Two-entry table read by waitLock14AndCheck: index 0 decides the result when the wait ended
    * before 400 ms, and index 1 decides it when the wait ran the full timeout.
    */
   private static int[] timingSamples;
   private static Object lock12;
   private static Object lock2;
   private static Object lock5;
   private static Object lock14;
   private static Object lock1;
   private static Object lock13;
   private static Object lock3;
   private static Object lock4;
   private static Object lock9;
   private static Object lock11;
   private static Object lock6;
   private static Object lock10;
   static {
      Static.regClass(69);
      // Creates the monitors during class initialization, since synchronizing on a still-null lock
      // field would throw NullPointerException.
      cinitclone();
   }

   public static void waitLock2For2000() {
      synchronized (lock2) {
         try {
            // wait releases lock2 while blocked and reacquires it before returning; an interrupt
            // ends the wait early and is caught, so the caller returns normally either way.
            lock2.wait(2000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   // true when lock14 was notified before the 400 ms timeout ran out
   public static boolean waitLock14AndCheck() {
      // The clock starts before the monitor is entered, so time spent waiting to acquire lock14
      // also counts toward the 400 ms.
      long startTime = System.currentTimeMillis();
      synchronized (lock14) {
         try {
            lock14.wait(400L);
         } catch (java.lang.Exception ignored) {
         }
      }
      // For example, if notifyLock14 runs 150 ms after the start, elapsed is about 150, under 400,
      // so timingSamples[0] decides; a wait left to time out gives 400 or more and falls through
      // to timingSamples[1].
      if (System.currentTimeMillis() - startTime < 400L) {
         return timingSamples[0] != 0;
      }
      return timingSamples[1] != 0;
   }

   public static void waitLock6For5000() {
      synchronized (lock6) {
         try {
            lock6.wait(5000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock10() {
      synchronized (lock10) {
         try {
            // notifyAll wakes every thread blocked in wait on lock10 at that moment; a
            // notification sent while no thread waits is not remembered, so a later waiter still
            // sleeps its full timeout.
            lock10.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock4() {
      synchronized (lock4) {
         try {
            lock4.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock8For5000() {
      synchronized (lock8) {
         try {
            lock8.wait(5000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock7() {
      synchronized (lock7) {
         try {
            lock7.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock9() {
      synchronized (lock9) {
         try {
            lock9.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock3For2000() {
      synchronized (lock3) {
         try {
            lock3.wait(2000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock2() {
      synchronized (lock2) {
         try {
            lock2.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock13() {
      synchronized (lock13) {
         try {
            lock13.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock10For10000() {
      synchronized (lock10) {
         try {
            // Pairs with notifyLock10 and gives the longest fixed wait here, 10 seconds.
            lock10.wait(10000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock8() {
      synchronized (lock8) {
         try {
            lock8.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock7(long timeout) {
      synchronized (lock7) {
         try {
            // The timeout is in milliseconds: 0 waits with no limit until notified, and a negative
            // value makes wait throw IllegalArgumentException, which the catch absorbs so the
            // method returns at once.
            lock7.wait(timeout);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock1() {
      synchronized (lock1) {
         try {
            lock1.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock1For5000() {
      synchronized (lock1) {
         try {
            lock1.wait(5000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock3() {
      synchronized (lock3) {
         try {
            lock3.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock9For2000() {
      synchronized (lock9) {
         try {
            lock9.wait(2000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock4For5000(long timeout) {
      synchronized (lock4) {
         try {
            lock4.wait(5000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void waitLock11For2000() {
      synchronized (lock11) {
         try {
            lock11.wait(2000L);
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock5() {
      synchronized (lock5) {
         try {
            lock5.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void notifyLock12() {
      synchronized (lock12) {
         try {
            lock12.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   public static void cinitclone() {
      // Fills timingSamples before the locks exist, so both are ready before any caller can reach
      // waitLock14AndCheck.
      initConstants();
      lock8 = new Object();
      lock1 = new Object();
      lock14 = new Object();
      lock3 = new Object();
      lock7 = new Object();
      lock10 = new Object();
      lock4 = new Object();
      lock9 = new Object();
      lock11 = new Object();
      lock2 = new Object();
      lock5 = new Object();
      lock6 = new Object();
      lock13 = new Object();
      lock12 = new Object();
   }

   public static void notifyLock14() {
      synchronized (lock14) {
         try {
            // This is the call that lets waitLock14AndCheck return before its 400 ms limit and
            // read index 0.
            lock14.notifyAll();
         } catch (java.lang.Exception ignored) {
         }
      }
   }

   // constant table: [0] = 1, [1] = 0
   private static void initConstants() {
      // Allocates a fresh array on each call; here it is called once, from cinitclone during class
      // initialization.
      timingSamples = new int[2];
      timingSamples[0] = " ".length();
      timingSamples[1] = (0x4d ^ 0x4a) & ~(0xb9 ^ 0xbe);
   }

   public static void clears() {
   }
}
