/**
 * Holds a label, an item array and a count; registered at class load.
 */
public final class Entry {
  public String label;
  public Item[] items;
  public int count;

  static {
    Static.regClass(138);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }

};
