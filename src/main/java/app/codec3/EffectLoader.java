package app.codec3;

import javax.microedition.lcdui.Image;

public final class EffectLoader {

    /**
     * Cache of EffectEntry objects keyed by the decimal string of the effect id. An entry with a
     * null image marks a failed load, and its time field holds when that happened.
     */
    public static StringMap effects;

    public static StringMap images;

    private static int[] imageOffset;

    static {
        Static.regClass(122);
        initFields();
    }

    /**
     * Returns the cached entry, first trying ResourceCache whenever the image is missing. It
     * returns null only when an exception is thrown.
     */
    public static EffectEntry getEffect(short effectId) {
        try {
            EffectEntry dynEffect;
            if ((dynEffect = (EffectEntry) effects.get(String.valueOf(effectId))) == null
                    || dynEffect != null && dynEffect.image == null) {
                if (dynEffect == null) {
                    dynEffect = new EffectEntry();
                    effects.put(String.valueOf(effectId), dynEffect);
                }
                dynEffect.image = ImageCodec.decode(ResourceCache.get("effect " + effectId));
                // Fall back to other sources at most once every 10 seconds
                if (dynEffect.image == null &&
                        (System.currentTimeMillis() / 1000) - dynEffect.time > 10) {
                    // Time is kept in whole seconds. For example, with time 100 the next fallback
                    // can run from second 111, since the difference must exceed 10.
                    dynEffect.time = (int) (System.currentTimeMillis() / 1000);
                    // Negative ids skip the bundled PNG and go straight to the online request.
                    if (effectId >= 0)
                        dynEffect.image = ResourceLoader.loadImage("/eff_auto/" + effectId + ".png");
                    if (dynEffect.image == null &&
                            GameConfig.getInstance().online) {
                        GameService.getInstance().requestEffect(effectId);
                        dynEffect.time = (int) (System.currentTimeMillis() / 1000);
                    }
                }
            }
            return dynEffect;
        } catch (Exception e) {
            return null;
        }
    }

    public static void initFields() {
        initTable();
        effects = new StringMap();
        images = new StringMap();
    }

    /**
     * Stores image bytes received for an effect. Empty data only stamps the time, so getEffect
     * waits before asking again.
     */
    public static void loadImage(
            short effectId, byte[] rawData
    ) {

        try {
            EffectEntry dynEffect;
            if ((dynEffect = (EffectEntry) effects.get(String.valueOf(effectId))) == null)
                dynEffect = new EffectEntry();
            effects.put(String.valueOf(effectId), dynEffect);
            // A null rawData throws here and the exception is swallowed, but the entry added above
            // stays in the map.
            if (rawData.length > 0)
                dynEffect.image = (Image.createImage(rawData, imageOffset[0], rawData.length));
            else
                dynEffect.time = (int) (System.currentTimeMillis() / 1000);
        } catch (Exception e) {
        }
    }

    private static void initTable() {
        // This one-element array is read as the byte offset passed to createImage in loadImage.
        imageOffset = new int[1];
        // evaluates to 0
        imageOffset[0] = (0x26 ^ 0x65) & ~(0x28 ^ 0x6b);
    }

    public static void clears() {

    }

}
