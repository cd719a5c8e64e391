/*
 * Holds a nine-field record assigned in the constructor; the static block calls regClass and then
 * initClass, and reset has no effect.
 */
package app.codec;

public final class Spec
{
    public short mode;
    public boolean enabled;
    public byte kind;
    public short length;
    public byte code;
    public String name;
    public String label;
    public byte level;
    public short size;

    public static void initClass()
    {
        // no static state to init
    }

    /**
     * Argument order differs from field order, so callers must follow this parameter list.
     */
    public Spec(short mode,
                byte code, byte kind, String name, String label, byte level, short length, short size, boolean enabled)
    {
        this.mode = mode;
        this.code = code;
        this.kind = kind;
        this.name = name;
        this.label = label;
        this.level = level;
        this.length = length;
        this.size = size;
        this.enabled = enabled;
    }

    public static void reset()
    {
        // no static state
    }

    static
    {
        Static.regClass(3);
        initClass();
    }
}
