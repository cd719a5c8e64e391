/*
 * Runnable that asks Launcher to start at the index given at construction and, if that throws an
 * Exception, retries once with a stored fallback index. It then calls Launcher.finish with null.
 * The fallback is kept in a one-element static array that is filled during class initialisation.
 */
package app.codec4;

public final class IndexRunner implements Runnable {
   private final int index;
   private static int[] initConstants7;

   public static void clears() {
   }

   IndexRunner(int index) {
      this.index = index;
   }

   public final void run() {
      try {
         Launcher.startAt(this.index);
      } catch (Exception e) {
         // Fall back to the default index
         try {
            // An Exception thrown by the retry is swallowed, so finish below still runs.
            Launcher.startAt(initConstants7[0]);
         } catch (Exception ignored) {
         }
      }

      // Reached after a successful start, after the fallback, or after a failed fallback.
      Launcher.finish((Thread)null);
   }

   private static void initConstantValues() {
      initConstants7 = new int[1];
      initConstants7[0] = (170 + 109 - 108 + 27 ^ 2 + 95 - 87 + 130) & (6 ^ 0x67 ^ (0xb6 ^ 0x9d) ^ -" ".length());
   }

   public static void cinitclone() {
      initConstantValues();
   }

   static {
      Static.regClass(47);
      cinitclone();
   }
}
