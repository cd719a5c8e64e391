/*
 * Caches effect images by the decimal string of their id. getEffect loads each one lazily, trying
 * the image store, then a bundled resource, then a server request while a session is active.
 * loadImage fills or stamps an entry when image bytes arrive. The static initializer builds the
 * offset table and both caches before any method runs.
 */
package codec;

import javax.microedition.lcdui.Image;

public final class EffectLoader {
   public static EffectCache cache;
   public static EffectCache images;
   private static int[] offsets;

   static {
      Static.regClass(122);
      cinitclone();
   }

   public static void clears() {
   }

   /**
    * Returns the entry even while its image is still null. Any exception yields null.
    */
   public static Effect getEffect(short uid) {
      try {
         Effect effect = (Effect)cache.get(String.valueOf(uid));
         if (effect == null || effect != null && effect.image == null) {
            if (effect == null) {
               effect = new Effect();
               cache.put(String.valueOf(uid), effect);
            }

            effect.image = ImageStore.find(ResourceKeys.key(String.valueOf("effect " + uid)));
            // Retry loading a missing image at most once every 10 seconds
            if (effect.image == null && System.currentTimeMillis() / 1000L - effect.loadedAt > 10L) {
               effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
               // Negative ids skip the bundled resource lookup.
               if (uid >= 0) {
                  effect.image = ResourceImages.load("/eff_auto/" + uid + ".png");
               }

               // Not bundled locally: request it while a session is active
               if (effect.image == null && Session.getInstance().active) {
                  RequestSender.getInstance().requestEffect(uid);
                  // Restamping the entry keeps the request from repeating within the next 10
                  // seconds.
                  effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
               }
            }
         }

         return effect;
      } catch (Exception e) {
         return null;
      }
   }

   public static void cinitclone() {
      initTable();
      cache = new EffectCache();
      images = new EffectCache();
   }

   public static void loadImage(short uid, byte[] buffer) {
      try {
         Effect effect = (Effect)cache.get(String.valueOf(uid));
         if (effect == null) {
            effect = new Effect();
         }

         cache.put(String.valueOf(uid), effect);
         // An empty buffer only stamps the attempt time, so getEffect waits before trying again.
         if (buffer.length > 0) {
            // offsets[0] is 0, so decoding starts at the first byte of the buffer.
            effect.image = Image.createImage(buffer, offsets[0], buffer.length);
         } else {
            effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
         }
      } catch (Exception e) {
      }
   }

   private static void initTable() {
      offsets = new int[]{0};
   }
}
