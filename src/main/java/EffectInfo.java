/**
 * Mutable record of an owner, index, count, flags and a name that starts empty; loading the class
 * calls Static.regClass(2), then cinitclone.
 */
public final class EffectInfo
{
    public EffectOwner owner;

    public int index;
    public int count;
    public int flags;
    public String name = "";


    static
    {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
