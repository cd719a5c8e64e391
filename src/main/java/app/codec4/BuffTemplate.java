/*
 * Plain record of seven public fields, each set once by the constructor and writable afterward.
 */
package app.codec4;

public final class BuffTemplate {

    public int first;
    public int second;
    public int kind;
    public String name;
    public String alias;
    public int priority;
    public int extra;
    static {
        Static.regClass(103);
        cinitclone();
    }

    public static void cinitclone(){}

    /**
     * The byte kind widens to int with sign kept, e.g. byte -1 stays -1; note it precedes first
     * and second.
     */
    public BuffTemplate(final byte kind, final int first, final int second, final String name, final String alias, final int priority,
            final int extra) {
        super();
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.name = name;
        this.alias = alias;
        this.priority = priority;
        this.extra = extra;
    }

    public static void clears(){}

}
