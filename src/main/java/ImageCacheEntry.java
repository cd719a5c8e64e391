/*
 * Pairs an image with a numeric stamp; both static hooks have empty bodies.
 */
import javax.microedition.lcdui.Image;

public final class ImageCacheEntry {
   public long stamp;
   public Image icon;

   public static void clears() {
   }

public static void cinitclone() {
   }

   static {
      Static.regClass(97);                  
      cinitclone();
   }
}
