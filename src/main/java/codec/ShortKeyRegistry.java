package codec;

public final class ShortKeyRegistry {
  static {
    Static.regClass(20);
    // table stays null until this runs, and both register and get dereference it.
    cinitclone();
  }
  
  private static ShortTable table;
  
  
  
  public static void clears() {}
  
  public static void register(ShortHolder src) {
    // The holder's own value is passed as the key argument, the same kind of short that get takes.
    table.encode(src.value, src);
    return;
  }
  
  public static ShortHolder get(short src) {
    return table.encode(src);
  }
  
  public static void cinitclone() {
    table = new ShortTable();
  }
}
