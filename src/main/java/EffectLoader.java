/*
 * Caches effect images in a registry keyed by the decimal string of a short id. getEffect returns
 * the cached entry, first trying a stored record, then, at most every ten seconds, a bundled PNG
 * for non-negative ids and a service request when fetching is enabled. load fills or marks an
 * entry when data arrives. init, run by the static block, must precede both.
 */
import javax.microedition.lcdui.Image;

public final class EffectLoader
{
   public static Registry cache = null;
   public static Registry fallback = null;

   static
   {
      Static.regClass(122);

      EffectLoader.init();
   }

   public static EffectImage getEffect(short id)
   {
      try
      {
         EffectImage effect;
         // Reload when the entry is absent or its image is still null; storing the new entry first
         // lets later calls reuse its loadedAt stamp.
         if((effect = (EffectImage)cache.get(String.valueOf(id))) == null || effect != null && effect.image == null)
         {
            if(effect == null)
            {
               effect = new EffectImage();
               cache.put(String.valueOf(id), effect);
            }

            // The record lookup runs on every call while the image is missing; only the fallbacks
            // are throttled.
            effect.image = Game.createImage(Res.loadRecord("effect " + id));

            // retry loading a missing image at most every 10 seconds
            if(effect.image == null && System.currentTimeMillis() / 1000L - effect.loadedAt > 10L)
            {
               effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
               if(id >= 0)
               {
                  effect.image = Game.loadImage("/eff_auto/" + id + ".png");
               }

               if(effect.image == null && Res.fetchEffects)
               {
                  Service.getInstance().requestEffect(id);
                  effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
               }
            }
         }

         return effect;
      }
      catch(Exception e)
      {
         return null;
      }
   }

   public static void init()
   {
      zeroIndex();
      // Replacing the registries drops every cached entry.
      cache = new Registry();
      fallback = new Registry();
   }

   public static void load(short id, byte[] data)
   {
      try
      {
         EffectImage effect;
         if((effect = (EffectImage)cache.get(id + "")) == null)
         {
            effect = new EffectImage();
         }

         cache.put(id + "", effect);
         // Empty data stamps loadedAt, so getEffect waits ten more seconds before retrying.
         if(data.length > 0)
         {
            effect.image = Image.createImage(data, 0, data.length);
            return;
         }

         effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
         return;
      }
      catch(Exception e)
      {
         return;
      }
   }

   public static void clears()
   {
   }

   private static int[] zeroIndexes;

   private static void zeroIndex()
   {
      zeroIndexes = new int[1];
      zeroIndexes[0] = (0x26 ^ 0x65) & ~(0x28 ^ 0x6b);
   }
}
