/**
 * Holds a public Marker array and an int count; loading it calls Static.regClass(81).
 */
public final class Holder {
   public int count;
   public Marker[] entries;

   static {
      Static.regClass(81);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
