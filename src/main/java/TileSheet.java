/*
 * Slices an image into horizontal strips of tileHeight and draws one strip by index through a
 * TileRenderer. A one-entry constant array, filled during class initialisation before any
 * constructor runs, supplies the source x and the offset loop's start.
 */
import javax.microedition.lcdui.Image;

public final class TileSheet {
   private int   imageHeight;
   private int   tileHeight;
   private int[] offsets;
   private int   rows;

   private Image image;
   private int   tileWidth;

   static {
      Static.regClass(90);
   }

   private static int[] initConstants5;

   public static void cinitclone() {
      initConstants();
   }

   // Draws one tile row of the sheet, with arguments laid out like Graphics.drawRegion.
   public final void drawTile(int index, int x, int y, int transform, int anchor, TileRenderer renderer) {
      // Indices below zero, or at or past rows, draw nothing and raise no error.
      if (index >= 0) {
         if (index < this.rows) {
            renderer.drawTile(this.image, initConstants5[0], this.offsets[index], this.tileWidth,
               this.tileHeight, transform, x, y, anchor);
         }
      }
   }

   public TileSheet(Image image, int tileWidth, int tileHeight) {
      this.image = image;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.imageHeight = image.getHeight();
      // Integer division drops a partial strip: height 100 with tileHeight 32 gives 3 rows at
      // offsets 0, 32, 64, while tileHeight 0 throws ArithmeticException.
      this.rows = this.imageHeight / tileHeight;
      this.offsets = new int[this.rows];

      for (int i = initConstants5[0]; i < this.rows; ++i) {
         this.offsets[i] = i * tileHeight;
      }

   }

   private static void initConstants() {
      initConstants5 = new int[1];
      initConstants5[0] = (0x68 ^ 0x67) & ~(0xa ^ 5);
   }

   static {
      cinitclone();
   }

   public static void clears() {}
}
