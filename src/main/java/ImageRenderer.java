/*
 * Places an image on a grid cell and draws it there, fetching the image from EffectLoader.fallback
 * by index on every draw and skipping when drawing is disabled or no image is stored.
 */
import javax.microedition.lcdui.Image;

public final class ImageRenderer
{
  // Layout values: cell size, x offset, y offset and drawing anchor
  private static int[] constants;
  public int index;
  private int x;
  private int y;
  
  static
  {
    Static.regClass(100);
    cinitclone();
  }
  
  private static void initConstants()
  {
    // The entries evaluate to 24, 12, 3 and 33.
    constants = new int[4];
    constants[0] = (0x58 ^ 0x40);
    constants[1] = (0x21 ^ 0x2D);
    constants[2] = "   ".length();
    constants[3] = (0xBC ^ 0xB8 ^ (0xA5 ^ 0x80));
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  public final void draw(ScaledGraphics g)
  {
    if ((GameScr.drawingDisabled) || (cachedImage() == null)) {
      return;
    }
    // Anchor 33 combines Graphics.BOTTOM and Graphics.HCENTER, so x and y mark the image's bottom
    // centre.
    g.drawImage((Image)cachedImage(), this.x, this.y, constants[3]);
  }
  
  private Object cachedImage()
  {
    Object image = EffectLoader.fallback.get(String.valueOf(this.index));
    if (image != null) {
      return image;
    }
    return null;
  }
  
  public ImageRenderer(int column, int row)
  {
    // For example, column 2 and row 1 give x = 60 and y = 51.
    this.x = (column * constants[0] + constants[1]);
    this.y = (row * constants[0] + constants[0] + constants[2]);
  }
  
  public static void clears() {}
}
