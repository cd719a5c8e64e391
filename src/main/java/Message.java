/**
 * Holds a title, body and integer code, all public and unset initially.
 */
public final class Message {
   public String title;
   public String body;
   public int    code;

   static {
      Static.regClass(142);
      cinitclone();
   }

   public static void cinitclone() {}

   public static void clears() {}
}
