/**
 * Holds a mutable name and byte type pair; loading the class calls Static.regClass(41).
 */
public final class Symbol
{
   public String name;
    public byte type;

    public Symbol(String name, byte type)
    {
        this.name = name;
        this.type = type;
    }

    public static void clears()
    {
    }

    public static void cinitclone()
    {
    }

    static
    {
        Static.regClass(41);
        cinitclone();
    }
}
