/*
 * Holds two SpriteFrame arrays and a frame count, registered through Static.regClass with 57.
 */
package app.codec2;

public final class SpriteData {
  public SpriteFrame[]
      framesA;
  public SpriteFrame[]
      framesB;
  public int frameCount;

  static {
    Static.regClass(57);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
