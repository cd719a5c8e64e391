/**
 * The animation of a server-triggered effect (Effect): its id and the frames it plays, each a
 * small image drawn at an offset from the effect's place. The server sends the table
 * (Cmd.EFFECT_TEMPLATES).
 */
public final class EffectTemplate {
    public static EffectTemplate[] templates;
    public int id;
    public EffectTemplateFrame[] frames;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // Empty, not null, so loops over templates do nothing until the table is filled.
        templates = new EffectTemplate[0];
    }
}
