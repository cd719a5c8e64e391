/*
 * Mutable holder for four short values, set by position through its one constructor.
 */
package codec;

public final class Quad {
  public short first;
  public short second;
  public short third;
  public short fourth;

  static {
    Static.regClass(1);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears(){
  }

  /**
   * Arguments are stored in the same order with no checks, so any short value, including
   * negatives, is kept.
   */
  public Quad(short first, short second, short third, short fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  
}
