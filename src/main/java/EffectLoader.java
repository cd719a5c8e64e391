import javax.microedition.lcdui.Image;

public final class EffectLoader
{
   public static EffectCache cache = null;
   public static EffectCache fallback = null;

   static
   {
      Static.regClass(122);

      EffectLoader.init();
   }

   public static Effect getEffect(short id)
   {
      try
      {
         Effect effect;
         // Reload when there is no cache entry or the entry still has no image, so an entry can
         // exist without an image.
         if((effect = (Effect)cache.get(String.valueOf(id))) == null || effect != null && effect.image == null)
         {
            if(effect == null)
            {
               effect = new Effect();
               // The entry is cached before loading so its loadedAt survives between calls and
               // throttles retries.
               cache.put(String.valueOf(id), effect);
            }

            effect.image = ImageCodec.decode(Storage.read(String.valueOf("effect " + id)));

            // retry loading a missing image at most every 10 seconds
            if(effect.image == null && System.currentTimeMillis() / 1000L - (long)effect.loadedAt > 10L)
            {
               effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
               // Negative ids never try the bundled resource path, only storage and the network
               // request.
               if(id >= 0)
               {
                  effect.image = ResourceLoader.loadImage(String.valueOf("/eff_auto/" + id + ".png"));
               }

               Settings settings;
               if(effect.image == null && (settings = Settings.getInstance()).fetchEffects)
               {
                  Client.getInstance().requestEffect(id);
                  // Restamping after the request makes the next retry wait another ten seconds.
                  effect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
               }
            }
         }

         return effect;
      }
      catch(Exception e)
      {
         // Any failure yields null, so callers must handle both a null result and an effect
         // without an image.
         return null;
      }
   }

   public static void init()
   {
      zeroIndex();
      cache = new EffectCache();
      fallback = new EffectCache();
   }

   public static void load(short id, byte[] data)
   {
      try
      {
         Effect effect;
         if((effect = (Effect)cache.get(id + "")) == null)
         {
            effect = new Effect();
         }

         // Stored before decoding, so an entry exists even when createImage throws.
         cache.put(id + "", effect);
         if(data.length > 0)
         {
            effect.image = Image.createImage(data, 0, data.length);
            return;
         }

         // Empty data records the time instead of an image, so getEffect waits ten seconds before
         // retrying.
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
