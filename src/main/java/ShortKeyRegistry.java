public final class ShortKeyRegistry {
   private static EntryRegistry instance;

   static {
      Static.regClass(20);
      cinitclone();
   }

   public static void apply(Entry entry) {
      // Keyed by boxed Short so the lookup in fromShort matches.
      instance.register(Short.valueOf(entry.index), entry);
   }

   public static Entry fromShort(short id) {
      return (Entry)instance.get(Short.valueOf(id));
   }

   /**
    * Calling again replaces the registry and drops every registered entry.
    */
   public static void cinitclone() {
      instance = new EntryRegistry();
   }

   public static void clears() {
   }
}
