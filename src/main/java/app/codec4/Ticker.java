package app.codec4;

public final class Ticker extends TickerBase implements Tickable {

   private static int[] constants40;

   public final void tick() {
      // advance the shared counter and wrap it once it passes the cycle limit
      if ((TickState.tickCounter += constants40[1]) > TimingSettings.cycleLength * constants40[4] + constants40[14]) {
         // Restarts at the same offset the limit adds, constants40[14].
         TickState.tickCounter = constants40[14];
      }

      // count down and handle the timeout once it runs out
      if (timeoutTicks > 0) {
         timeoutTicks -= constants40[1];
         // Fires only if the countdown lands exactly on zero and timeoutTarget is non-negative.
         if (timeoutTicks == 0 && timeoutTarget >= 0) {
            handleTimeout();
         }
      }
   }

   public static void clears() {
   }
}
