/**
 * Holds one option's settings. The constructor turns the numeric type into a type code using a
 * static table and copies the other arguments into public fields. The static initializer fills
 * that table before any instance can be built, so the constructor can rely on it.
 */
public final class Option {
   public int typeCode;
   public int offset;
   public int index;
   public String label;
   public int size;
   public int count;
   public boolean enabled;
   private static int[] initConstants2;

   static {
      Static.regClass('A');
      // This must run before any constructor, because the constructor reads initConstants2. Since
      // cinitclone is public, calling it again rebuilds the table.
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      // Entries 0 to 5 hold 1 to 6 (three string lengths and three XOR results), which are the
      // type values the constructor compares against. Entries 6 to 12 are the type codes for types
      // 0 to 6, in order.
      initConstants2 = new int[13];
      initConstants2[0] = " ".length();
      initConstants2[1] = "  ".length();
      initConstants2[2] = "   ".length();
      initConstants2[3] = 0xa7 ^ 0xa3;
      initConstants2[4] = 43 ^ 46;
      initConstants2[5] = 231 ^ 186 ^ 50 ^ 105;
      initConstants2[6] = ~0x6160 & 0x63e7;
      initConstants2[7] = -(~0x322a & 0x3b6b) & (~0x6020 & 0x6dfe);
      initConstants2[8] = -(~0x4a0 & 0x3da1) & (~0x4020 & 0x7dbd);
      initConstants2[9] = ~0x7874 & 0x7af7;
      initConstants2[10] = ~0x2430 & 0x26b5;
      initConstants2[11] = ~0x654b & 0x67ef;
      initConstants2[12] = ~0x3aa0 & 0x3eff;
   }

   public Option(int type, int offset, int index, String label, int size, boolean enabled) {
      int typeValue = type;
      // Map the option type (0..6) to its type code; other types leave it unset.
      if (type != 0) {
         // Each nested test checks the next type value. For example, type 3 fails against 1 and 2,
         // matches entry 2 and gets entry 9. Any type outside 0..6 leaves typeCode at its default
         // of 0.
         if (typeValue != initConstants2[0]) {
            if (typeValue != initConstants2[1]) {
               if (typeValue != initConstants2[2]) {
                  if (typeValue != initConstants2[3]) {
                     if (typeValue != initConstants2[4]) {
                        if (typeValue == initConstants2[5]) {
                           this.typeCode = initConstants2[12];
                        }
                     } else {
                        this.typeCode = initConstants2[11];
                     }
                  } else {
                     this.typeCode = initConstants2[10];
                  }
               } else {
                  this.typeCode = initConstants2[9];
               }
            } else {
               this.typeCode = initConstants2[8];
            }
         } else {
            this.typeCode = initConstants2[7];
         }
      } else {
         this.typeCode = initConstants2[6];
      }

      // The remaining arguments are stored as given, without range or null checks.
      this.offset = offset;
      this.index = index;
      this.label = label;
      this.size = size;
      this.enabled = enabled;
   }

   public static void clears() {
   }
}
