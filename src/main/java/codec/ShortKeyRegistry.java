package codec;

public final class ShortKeyRegistry {
  static {
    Static.regClass(20);
    // table stays null until this runs, and both encodeShort overloads dereference it.
    cinitclone();
  }
  
  private static ShortTable table;
  
  
  
  public static void clears() {}
  
  public static void encodeShort(ShortHolder src) {
    table.encode(src.value, src);
    return;
  }
  
  public static ShortHolder encodeShort(short src) {
    return table.encode(src);
  }
  
  public static void cinitclone() {
    table = new ShortTable();
  }
}
