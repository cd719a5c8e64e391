/**
 * Holds a titled string grid with its row, column, width and height counts; construction sets
 * nothing.
 */
public final class TextTable {
  public String[][] table;
  public int rows;
  public int columns;
  public int width;
  public int height;
  public String title;

  static {
    Static.regClass(18);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public TextTable() {
  }

  public static void clears() {
  }

};
