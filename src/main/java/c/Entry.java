/*
 * Holds one entry's seven public fields, all filled by the constructor; loading the class
 * registers it under number 103.
 */
package c;

public final class Entry {
   public int kind;
   public String name;
   public int offset;
   public int code;
   public int index;
   public int size;
   public String label;
   public static void clears() {
      // no-op
   }
   public static void cinitclone() {
      // no-op
   }
   /**
    * Argument order differs from field order: code comes before offset and name before label, and
    * the byte kind widens to int.
    */
   public Entry(byte kind, int code, int offset, String name, String label, int index, int size) {
      super();
      this.code = code;
      this.offset = offset;
      this.kind = kind;
      this.name = name;
      this.label = label;
      this.index = index;
      this.size = size;
   }
   static {
      app.codec2.Static.regClass(103);
      cinitclone();
   }
}
