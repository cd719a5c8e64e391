/*
 * Mutable final holder pairing a Unit array with an int count.
 */
package codec;

public final class Record {
  static {
    Static.regClass(81);
    cinitclone();
  }
  
  public Unit[] units;
  public int count;
  
  
  
  public static void clears() {}
  
  public static void cinitclone() {}
}
