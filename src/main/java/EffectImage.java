import javax.microedition.lcdui.Image;

/**
 * An entry of the effect image cache (EffectLoader): the image once it is loaded, and the second
 * (System.currentTimeMillis() / 1000) of the last attempt to fetch it.
 */
public final class EffectImage {
    public Image image;
    /**
     * Whole seconds, so it fits an int; compare it against System.currentTimeMillis() / 1000.
     */
    public int loadedAt;
}
