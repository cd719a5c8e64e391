/*
 * Runnable that starts the Launcher and sends any Exception to ErrorReporter, then requests
 * garbage collection and releases the Launcher with a null thread.
 */
package app.codec4;

public final class LaunchRunner implements Runnable {
   public final void run() {
      try {
         Launcher.start();
      } catch (Exception e) {
         ErrorReporter.report(e);
         Launcher.release((Thread)null);
      }

      // Runs whether or not start threw an Exception.
      System.gc();
      Launcher.release((Thread)null);
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   static {
      Static.regClass(147);
      cinitclone();
   }
}
