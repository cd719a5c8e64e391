/**
 * Entries live in one static table keyed by boxed short, so every caller shares the same
 * registrations.
 */
public final class ItemTemplates {
    public static Registry table;

    static {
        Static.regClass(5);
        cinitclone();
    }

    /**
     * Calling this again replaces the table and drops every entry stored before.
     */
    public static void cinitclone() {
        table = new Registry();
    }

    /**
     * Looks up the entry registered under the given key.
     *
     * @param id key of the entry.
     * @return the registered entry
     */
    public static Spec get( short id )
        {
        // The key is boxed with Short.valueOf, as store does. A key boxed as Integer would not
        // equal it, so the short type must be kept.
        return (Spec) table.get( Short.valueOf(id) );
        }

    /**
     * Returns the part of the entry registered under the given key.
     *
     * @param id key of the entry.
     * @return part of the entry
     */
    public static short getPart( short id )
        {
        // Reads the part of whatever entry get finds for this key.
        return get( id ).part;
        }

    /**
     * Registers the entry under its own key.
     *
     * @param entry entry to register.
     */
    public static void store( Spec entry )
        {
        // The key is taken from id at the time of the call, so changing id afterwards does not
        // change where get finds the entry.
        table.put( Short.valueOf(entry.id), entry );
        }

    public static void clears() {}
}
