/*
 * Holds a small header record of three 16-bit fields and two byte fields, where fourth starts from
 * a value the static initializer computes.
 */
package app.codec4;

public final class CodecHeader {
   private static int[] constants;
   public short first;
   public short second;
   public short third;
   /**
    * Safe to read here because the static block has already filled constants before any instance
    * is built.
    */
   public byte fourth = (byte)CodecHeader.constants[0];
   public byte fifth;

   static {
      Static.regClass(84);
      cinitclone();
   }

   // Evaluates to 0.
   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x8c ^ 0xa9) & ~(0x75 ^ 0x50);
   }

   public static void cinitclone() {
      initConstants();
   }

   /**
    * Each int is narrowed to its low 16 bits, so 70000 is stored as 4464.
    */
   public CodecHeader(int first, int second, int third) {
      this.third = (short)third;
      this.first = (short)first;
      this.second = (short)second;
   }

   public static void clears() {
   }
}
