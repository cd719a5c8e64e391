/**
 * Plain data holder with frame, cell and code arrays and elapsed starting at zero; the constructor
 * stamps startTime from System.currentTimeMillis.
 */
public final class Animation {
   public long    startTime;
   public Frame[] frames;
   public long    elapsed = 0L;
   public Cell[]  cells;
   public short[] codes;

   static {
      Static.regClass(145);
      cinitclone();
   }

   public static void cinitclone() {}

   public Animation() {
      this.startTime = System.currentTimeMillis();
   }

   public static void clears() {}
}
