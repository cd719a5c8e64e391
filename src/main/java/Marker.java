/**
 * Holds one mutable int; loading the class registers it and runs an empty hook.
 */
public final class Marker {
  public int value;

  static {
    Static.regClass(0x85);
    cinitclone();
  }

  public Marker() {

  }

  public static void cinitclone() {

  }

  public static void clears() {

  }
}
