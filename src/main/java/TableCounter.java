public final class TableCounter extends BaseScreen implements Updatable {
   private static int[] lookupTable;

   // Advances the shared offset (wrapping it back once it passes the display width), lays out
   // the three elements relative to the display and ticks the attached tasks.
   public final void updateCounters() {
      if ((CounterState.offset += lookupTable[4])
            > Display.width
            * lookupTable[11] + lookupTable[34]) {
         // Resets to the same base that is added to the wrap limit, so the offset restarts at the
         // low end of its range.
         CounterState.offset = lookupTable[34];
         }
      // When inactive or below the minimum width, element positions keep their last values.
      if (Display.active
            && Display.width
               >= lookupTable[39]){
         if (super.firstElement != null) {
            super.firstElement.x = Display.width / lookupTable[5] - lookupTable[40];
            super.firstElement.y = Display.height - lookupTable[9];
         }

         if (super.secondElement != null) {
            super.secondElement.x = Display.width / lookupTable[5] - lookupTable[41];
            super.secondElement.y = Display.height - lookupTable[9];
         }

         if (super.thirdElement != null) {
            super.thirdElement.x = Display.width / lookupTable[5] + lookupTable[42];
            super.thirdElement.y = Display.height - lookupTable[9];
         }
      }
      // Tasks tick on every update, whether or not layout ran.
      if (firstTask != null) {
         firstTask.tick();
         }
      if (secondTask != null) {
         secondTask.tick();
         }
      }

}
