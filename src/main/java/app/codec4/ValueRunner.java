/*
 * Runs Controller's indexed task for the index fixed at construction, retries once with the
 * fallback index held in constants if that throws, then signals completion.
 */
package app.codec4;

public final class ValueRunner implements Runnable {
   private static int[] constants;
   private final int value;

   static {
      // Fills constants before any run can read constants[0].
      Static.regClass(47);
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
   }

   /**
    * The index is final, so each runner serves exactly one index.
    */
   ValueRunner(int value) {
      this.value = value;
   }

   public final void run() {
      try {
         Controller.runIndexedTask(this.value);
      } catch (Exception e) {
         // Fall back to the default index; a second failure is ignored.
         try {
            Controller.runIndexedTask(constants[0]);
         } catch (Exception ignored) {
         }
      }

      // Reached after success, after a fallback run, and after a swallowed second failure.
      Controller.onIndexedTaskDone((Thread)null);
   }

   // Evaluates to 0.
   private static void initConstants() {
      constants = new int[1];
      constants[0] = (170 + 109 - 108 + 27 ^ 2 + 95 - 87 + 130) & (6 ^ 0x67 ^ (0xb6 ^ 0x9d) ^ -" ".length());
   }

   public static void clears() {
   }
}
