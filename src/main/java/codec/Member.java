/*
 * Mutable descriptor of a named, labelled member holding id, size, kind, length and offset, all
 * set by its one constructor.
 */
package codec;

public final class Member {
  public String name;
  public String label;
  public int id;
  public int size;
  public int kind;
  public int length;
  public int offset;

  static {
    Static.regClass(103);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears(){
  }

  /**
   * Arguments come in a different order than the fields; the byte tag is widened to int and stored
   * as kind, keeping its sign.
   */
  public Member(byte tag,int id, int length, String name, String label, int offset, int size) {
    this.id = id;
    this.length = length;
    this.kind = tag;
    this.name = name;
    this.label = label;
    this.offset = offset;
    this.size = size;
  }

}
