/** One frame of an EffectTemplate: the small image drawn and its offset from the effect's place. */
public final class EffectTemplateFrame {
    public int dx;
    public int dy;
    /**
     * Held as an int, not as an Image object.
     */
    public int image;
}
