/**
 * Holds width, height and depth as public ints, registered at class load; the two-argument
 * constructor leaves depth at its default of zero.
 */
public final class Metrics {
  public int width;
  public int height;
  public int depth;

  static {
    Static.regClass(141);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
   }

  public Metrics(int width, int height, int depth) {
    this.width = width;
    this.height = height;
    this.depth = depth;
  }

  public Metrics(int width, int height) {
    this.width = width;
  this.height = height;
  }
}
