/*
 * Abstract encoder base that registers itself on class load and keeps four shared static Codec
 * instances for subclasses implementing both encode forms.
 */
package codec;

public abstract class EffectBase {
  public static Codec lowCodec;
  public static Codec midCodec;
  public static Codec highCodec;
  public static Codec extraCodec;
  
  
  static {
    Static.regClass(52);
    cinitclone();
  }
  
  /**
   * Each call replaces all four codecs with new instances.
   */
  public static void cinitclone() {
    highCodec = new Codec();
    extraCodec = new Codec();
    lowCodec = new Codec();
    midCodec = new Codec();
  }
  
  public static void clears() {}
  
  public abstract void encode();
  
  public abstract void encode(Source src);
}
