/*
 * Runs one controller task, reports any exception, then requests garbage collection and signals
 * Controller that the task is done.
 */
package app.codec4;

public final class GcRunner implements Runnable {
   static {
      Static.regClass(147);
      cinitclone();
   }

   GcRunner() {
   }

   public static void cinitclone() {
   }

   public final void run() {
      try {
         Controller.runTask();
      } catch (Exception e) {
         ErrorReporter.report(e);
         Controller.onTaskDone((Thread)null);
      }

      // Requested whether the task succeeded or threw.
      System.gc();
      Controller.onTaskDone((Thread)null);
   }

   public static void clears() {
   }
}
