/**
 * Stores a nine-field record filled by the constructor; its class-load block calls regClass and
 * then runs the empty cinitclone hook.
 */
public final class Spec {

    public short id;
    public boolean enabled;
    public byte mode;
    public short limit;
    public byte tier;
    public String title, summary;
    public byte scale;
    public short part;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    /**
     * Parameter order differs from field order, so positional callers must follow this list.
     */
    public Spec(short id,
    byte tier, byte mode, String title, String summary, byte scale,
    short limit, short part, boolean enabled) {
        this.id = id;
        this.tier = tier;
        this.mode = mode;
        this.title = title;
        this.summary = summary;
        this.scale = scale;
        this.limit = limit;
        this.part = part;
        this.enabled = enabled;
    }
}
