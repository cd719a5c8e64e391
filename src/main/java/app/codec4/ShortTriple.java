/*
 * Mutable holder for three short values that the constructor truncates from int arguments, plus
 * two byte flags.
 */
package app.codec4;

public final class ShortTriple {
   public short valueA;
   public short valueB;
   /**
    * Reads the lookup array, which the static block fills during class initialisation, so every
    * instance starts with the same flagA; flagB starts at zero.
    */
   public byte flagA = (byte)initLookup[0];
   public short valueC;
   public byte flagB;
   private static int[] initLookup;

   public ShortTriple(int valueA, int valueB, int valueC) {
      // The short cast keeps only the low 16 bits, so 70000 becomes 4464.
      this.valueC = (short)valueC;
      this.valueA = (short)valueA;
      this.valueB = (short)valueB;
   }

   public static void clears() {
   }

   private static void setupLookup() {
      initLookup = new int[1];
      initLookup[0] = (0x8c ^ 0xa9) & ~(0x75 ^ 0x50);
   }

   public static void cinitclone() {
      setupLookup();
   }

   static {
      Static.regClass(84);
      cinitclone();
   }
}
