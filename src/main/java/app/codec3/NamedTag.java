/*
 * Pairs a name string with a one-byte code in public fields, both set from the constructor's
 * arguments.
 */
package app.codec3;

public final class NamedTag
{
    public byte code;
    
    public String name;
    
    static {
        Static.regClass(41);
        cinitclone();
    }
    
    public NamedTag(final String name, final byte code) {
        super();
        this.name = name;
        this.code = code;
    }
    
    public static void cinitclone() {}
    
    public static void clears() {}
}
