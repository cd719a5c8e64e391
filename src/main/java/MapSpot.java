/**
 * Represents a grid cell (row, col) and reports whether it lies inside the world's visible window,
 * using a constant table filled when the class loads. Each construction rescans World.objects to
 * refresh the shared static target.
 */
public final class MapSpot {
   public static Entity target;
   public int width;
   public int row;
   public int col;
   public byte flags;
   public int count = constants[0];

   static {
      Static.regClass(33);
      cinitclone();
   }

/**
 * Index 0 yields zero or false, 1 the extra column margin, 2 the target state that rejects every
 * spot, 3 true, and 4 the entity type picked as target.
 */
private static void initConstants() {
      constants = new int[5];
      constants[0] = 0;
      constants[1] = 30;
      constants[2] = 8;
      constants[3] = 1;
      constants[4] = 202;
   }

   public static void cinitclone() {
      initConstants();
   }

   public static void clears() {
   }

   public MapSpot(int row, int col) {
      this.flags = (byte)constants[0];
      this.row = row;
      this.col = col;

      // the last entity of type 202 in the world becomes the shared target
      for(int i = constants[0]; i < World.objects.size(); ++i) {
         Entity entity;
         if ((entity = (Entity)World.objects.elementAt(i)).type == constants[4]) {
            // If no entity matches, target keeps whatever an earlier MapSpot assigned.
            target = entity;
         }
      }

   }

   /**
    * Bounds are inclusive: with viewCol 10 and viewCols 20, columns 10 through 60 pass because of
    * the 30-column margin.
    */
   public final boolean isValid() {
      boolean var10000;
      if (this.row < World.viewRow) {
         var10000 = constants[0] != 0;
      } else if (this.row > World.viewRow + World.viewRows) {
         var10000 = constants[0] != 0;
      } else if (this.col < World.viewCol) {
         var10000 = constants[0] != 0;
      } else if (this.col > World.viewCol + World.viewCols + constants[1]) {
         var10000 = constants[0] != 0;
      } else if (target != null && target.state == constants[2]) {
         var10000 = constants[0] != 0;
      } else {
         var10000 = constants[3] != 0;
      }

      return var10000;
   }

   
   private static int[] constants;

}
