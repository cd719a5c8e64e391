/*
 * Mutable record of a catalog's header values, names and entries; loading it runs
 * Static.regClass(112), then the empty cinitclone.
 */
package codec;

public final class Catalog {
  public int code;
  public String title;
  public int version;
  public int count;
  public String[] names;
  public byte tag;
  public Entry[] entries;

  static {
    Static.regClass(112);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears(){
  }


}
