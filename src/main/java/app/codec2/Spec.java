/*
 * Holds one spec record, with all fields public and set by the constructor; class loading
 * registers the class under number 3.
 */
package app.codec2;

public final class Spec 
 
{

  public short code;
  public boolean enabled;
  public byte level;
  public short width;
  public byte flags;
  public String name;
  public String title;
  public byte mode;
  public short height;
  
  static
  {
    Static.regClass(3);
    cinitclone();
  }
  

  /**
   * The parameters come in a different order from the field declarations, so callers must follow
   * this parameter list.
   */
  public Spec(short code, byte flags, byte level, String name, String title, byte mode, short width, short height, boolean enabled)
  {
    this.code = code;
    this.flags = flags;
    this.level = level;
    this.name = name;
    this.title = title;
    this.mode = mode;
    this.width = width;
    this.height = height;
    this.enabled = enabled;
  }

  public static void clears()
  {
  }
  public static void cinitclone() 
  {
  }
}
