package app.codec4;

/**
 * Bundles a labelled entry with its kind, level, mode, counters and an EffectLoader. The
 * constructor first writes defaults from the static lookup table and then overwrites each of them
 * with its arguments, so the static block must fill lookup before any Record is built.
 */
public final class Record {
   public String label = "";
   public byte kind;
   public int index;
   public String title;
   public EffectLoader loader;
   public long startedAt;
   public int count;
   public int total;
   public short level;
   public short mode;
   private static int[] lookup;

   private static void initLookup() {
      lookup = new int[" ".length()];
      lookup[0] = -" ".length();
   }

   public Record(String label, byte kind, short level, short mode, int index, String title, EffectLoader loader, int count, int total) {
      this.index = lookup[0];
      this.title = "";
      this.loader = new EffectLoader();
      this.count = lookup[0];
      this.total = lookup[0];
      this.label = label;
      this.level = level;
      this.mode = mode;
      this.index = index;
      this.title = title;
      this.loader = loader;
      this.count = count;
      this.total = total;
      // startedAt is taken from the wall clock in milliseconds at construction, not from any
      // argument.
      this.startedAt = System.currentTimeMillis();
      this.kind = kind;
   }

   public static void cinitclone() {
      initLookup();
   }

   static {
      Static.regClass(114);
      cinitclone();
   }

   public static void clears() {
   }
}
