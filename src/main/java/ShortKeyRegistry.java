public final class ShortKeyRegistry {
   private static EntryRegistry table;

   static {
      Static.regClass(20);
      cinitclone();
   }

   public static void put(Entry entry) {
      // Keyed by boxed Short so the lookup in get matches.
      table.register(Short.valueOf(entry.index), entry);
   }

   /**
    * Only entries added through put since the last cinitclone can be found here, and the cast
    * expects an Entry under each key.
    */
   public static Entry get(short id) {
      return (Entry)table.get(Short.valueOf(id));
   }

   /**
    * Calling again replaces the registry and drops every registered entry.
    */
   public static void cinitclone() {
      table = new EntryRegistry();
   }

   public static void clears() {
   }
}
