/*
 * Holds a rectangle as four public short fields, set once by the constructor; loading the class
 * registers it under number 1.
 */
package c;

public final class Bounds {
   public short width;
   public short height;
   public short x;
   public short y;
   public Bounds(short x, short y, short width, short height) {
      super();
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }
   public static void clears() {
      // no-op
   }
   public static void cinitclone() {
      // no-op
   }
   static {
      app.codec2.Static.regClass(1);
      cinitclone();
   }
}
