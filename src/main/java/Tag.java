public final class Tag
{
    public String name;
    public int code;

    public static void initClass()
    {
        // no static state to init
    }

    public static void reset()
    {
        // no static state to reset
    }

    static
    {
        // Registration with Static happens before initClass runs.
        Static.regClass(139);
        initClass();
    }
}
