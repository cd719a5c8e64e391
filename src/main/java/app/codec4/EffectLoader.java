/*
 * Caches effect images keyed by the frame id as a decimal string. load returns a cached entry that
 * already has an image; otherwise it tries the resource store. After that, at most once every ten
 * seconds, it tries the bundled /eff_auto PNG for non-negative ids, and finally asks EffectSource
 * for the data while the session is active. loadData stores the reply, decoding the bytes or, for
 * an empty array, stamping the time so load holds off. Entries stay cached even with no image.
 */
package app.codec4;

import javax.microedition.lcdui.Image;

public final class EffectLoader {
    public static EffectCache effects;
    public static EffectCache autoEffects;

    private static int[] imageOffset;

    static {
        Static.regClass(122);
        cinitclone();
    }

    public static Effect load(short frameId) {
        try {
            Effect effect = (Effect) effects.get(String.valueOf(frameId));
            
            // The condition reduces to effect != null && effect.image != null.
            if(effect != null && (effect == null || effect.image != null)) {
                return effect;
            }
            
            if (effect == null) {
                effect = new Effect();
                effects.put(String.valueOf(frameId), effect);
            }
            
            // The resource store is tried on every call that gets this far, even inside the retry
            // window.
            effect.image = ImageFactory.create(ResourceStore.getResource(String.valueOf(new StringBuilder("effect ").append(frameId))));
            
            if (effect.image == null) {
                long currentTime = System.currentTimeMillis();
                long cacheTime = effect.time;
                
                // retry a missing effect at most every 10 seconds
                if(currentTime / 1000 - cacheTime <= 10) {
                    return effect;
                }
                
                effect.time = (int) (System.currentTimeMillis() / 1000);

                // Negative ids skip the bundled file and go straight to the remote request.
                if (frameId >= 0) {
                    effect.image = ImageLoader.loadImage(new StringBuilder()
                            .append("/eff_auto/")
                            .append(frameId)
                            .append(".png")
                            .toString());
                }
                
                if (effect.image == null && Session.instance().active) {
                    EffectSource.instance().request(frameId);
                    effect.time = (int) (System.currentTimeMillis() / 1000);
                }
            }
            return effect;
        } catch (Exception ex) {
            return null;
        }
    }

    public static void cinitclone() {
        initOffsets();
        effects = new EffectCache();
        autoEffects = new EffectCache();
    }
    
    public static void clears() {
    }
    
    public static void loadData(short frame, byte[] resource) {
        try {
            Effect e = (Effect) effects.get(String.valueOf(frame));
            if (e == null) {
                e = new Effect();
            }
            
            effects.put(String.valueOf(frame), e);
            
            if(resource.length > 0) {
                // Offset imageOffset[0] is zero, so the whole array is decoded as one image.
                e.image = Image.createImage(resource, imageOffset[0], resource.length);
            } else {
                // An empty reply records the time, so load's ten-second window delays the next
                // request.
                e.time = (int) (System.currentTimeMillis() / 1000);
            }
        } catch (Exception ex) {
        }
    }

    private static void initOffsets() {
        imageOffset = new int[1];
        imageOffset[0] = 0;
    }
}
