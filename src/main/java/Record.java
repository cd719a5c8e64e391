/**
 * Holds a label, index and total; registered at class load.
 */
public final class Record {
  public String label;
  public int index;
  public int total;

  static {
    Static.regClass(99);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }

};
