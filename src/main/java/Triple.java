/**
 * Holds three mutable public ints, each zero until a caller sets it.
 */
public final class Triple {
   public int first;
   public int second;
   public int third;

   static {
      Static.regClass(121);
      cinitclone();
   }

   public static void cinitclone() {}

   public static void clears() {}
}
