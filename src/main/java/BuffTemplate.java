/**
 * Holds seven public values set only by its constructor, which widens kind from byte to int.
 * Loading the class registers it through Static.regClass under 103, then calls cinitclone and
 * clears, which are empty.
 */
public final class BuffTemplate {

    static {
        Static.regClass(103);
        cinitclone();
    }

    public int id;

    public int size;

    public int kind;

    public String name;

    public int code;

    public int count;

    public String label;

    public static void cinitclone() {}

    public BuffTemplate(final byte kind, final int id, final int size, final String name, final String label, final int code, final int count) {

        this.id = id;
        this.size = size;
        this.kind = kind;
        this.name = name;
        this.label = label;
        this.code = code;
        this.count = count;
    }

    public static void clears() {}

}
