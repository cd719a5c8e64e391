/*
 * Public-field record with no constructor, so every field keeps its default (0 or null) until set;
 * loading registers number 112.
 */
package c;

public final class Record {
   public int id;
   public String title;
   public byte kind;
   public Item[] items;
   public int flags;
   public int count;
   public String[] labels;
   public static void clears() {
      // no-op
   }
   public static void cinitclone() {
      // no-op
   }
   static {
      app.codec2.Static.regClass(112);
      cinitclone();
   }
}
