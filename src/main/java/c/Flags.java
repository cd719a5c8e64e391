/*
 * Each new instance is seeded from a static table built at class load, so state starts at -1 and
 * visible at false.
 */
package c;

public final class Flags {
   public boolean active;
   private static int[] flags;
   public int state;
   public boolean visible;
   public static void clears() {
      // no-op
   }
   private static void initFlags() {
      int[] values = new int[2];
      values[0 % 1] = -" ".length();
      // Both XORs give 0x5D, so the mask leaves 0.
      values[1] = (0x2C ^ 0x71) & ~(0x98 ^ 0xC5);
      flags = values;
   }
   public static void cinitclone() {
      initFlags();
   }
   {
      this.state = flags[0 % 1];
      this.visible = flags[1] != 0;
   }
   static {
      app.codec2.Static.regClass(128);
      cinitclone();
   }
}
