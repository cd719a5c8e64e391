package codec;

public final class BlockMixer {
   private static int[] limits;

   public final void mix(DrawSurface state) {
      // The clip height leaves out the last limits[1] pixels of the panel.
      state.clip(
         left,
         top,
         width,
         height - limits[1]
      );
      // undo the surface's current translation, then apply this panel's offset
      state.translate(
         -state.getTranslateX(),
         -state.getTranslateY()
      );
      state.translate(
         -offsetX,
         -offsetY
      );
   }

   // Centers the scroll position on i and keeps it within [limits[3], max].
   public final void reduce(int i) {
      if (vertical) {
         // Example: i 50, height 100, padding 20, limits[2] 2 gives 50 - 80 / 2 = 10.
         scrollY = i
               - (height
               - padding)
               / limits[2];
         if (scrollY
               < 0) {
            // A negative result becomes limits[3], which the check below still caps at maxScrollY.
            scrollY = limits[3];
         }

         if (scrollY
            > maxScrollY) {
            scrollY =
               maxScrollY;
            return;
         }
      } else {
         scrollX = i
               - (width
               - padding)
               / limits[2];
         if (scrollX
            < 0) {
            scrollX = limits[3];
         }

         if (scrollX
            > maxScrollX) {
            scrollX =
               maxScrollX;
         }
      }
   }
}
