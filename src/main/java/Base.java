/**
 * Abstract base whose subclasses implement run and apply(Target); loading it calls
 * Static.regClass(52), then cinitclone assigns new Token instances to all four shared static
 * fields.
 */
public abstract class Base {
   public static Token first;
   public static Token second;
   public static Token third;
   public static Token fourth;

   static {
      Static.regClass(52);
      cinitclone();
   }

   public static void cinitclone() {
      third = new Token();
      fourth = new Token();
      first = new Token();
      second = new Token();
   }

   public abstract void run();

   public abstract void apply(Target target);

   public static void clears() {
   }
}
