/*
 * Builds a one-element static table at class load; init() selects its entry, updates
 * EffectController, then refreshes its current object.
 */
package app.codec4;

public final class EffectTable extends EffectBase {
   public static int offset;
   private static int[] table;

   public static void cinitclone() {
      initTable();
   }

   public static void clears() {
   }

   public final void init() {
      // Class initialization fills table before any instance exists.
      EffectSelector.select(table[0]);
      EffectController.update();
      EffectController.current.refresh();
   }

   private static void initTable() {
      table = new int[1];
      // evaluates to 0
      table[0] = (0x2c ^ 0x36) & ~(0xad ^ 0xb7);
   }

   static {
      Static.regClass(21);
      cinitclone();
   }
}
