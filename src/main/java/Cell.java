/**
 * Holds two ints, a byte tag and code, and a short mark; each constructor seeds code and mark from
 * a static table, which the static block builds after calling Static.regClass with 15.
 */
public final class Cell {
   public byte tag;
   public byte code;
   public int first;
   public int second;
   public short mark;
   private static int[] table;

   private static void initTable() {
      table = new int[2];
      // evaluates to 0
      table[0] = (160 + 88 - 232 + 186 ^ 38 + 14 - 5 + 94) & (0x32 ^ 0x70 ^ (0x4f ^ 0x4a) ^ -" ".length());
      // The single-space string has length 1, so this is -1, which each constructor narrows to a
      // short and stores as mark.
      table[1] = -" ".length();
   }

   public Cell() {
      this.code = (byte)table[0];
      this.mark = (short)table[1];
   }

   public Cell(int first, int second, int tag) {
      this.code = (byte)table[0];
      this.mark = (short)table[1];
      this.first = first;
      this.second = second;
      this.tag = (byte)tag;
   }

   public Cell(int first, int second) {
      this.code = (byte)table[0];
      this.mark = (short)table[1];
      this.first = first;
      this.second = second;
   }

   public static void cinitclone() {
      initTable();
   }

   static {
      Static.regClass(15);
      cinitclone();
   }

   public static void clears() {
   }
}
