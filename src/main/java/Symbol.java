public final class Symbol
{
   public String name;
    public byte type;

    /**
     * Stores both arguments as given, with no check.
     */
    public Symbol(String vName, byte classType)
    {
        name = vName;
        type = classType;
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
