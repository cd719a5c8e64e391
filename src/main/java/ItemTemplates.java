/**
 * Entries live in one static table keyed by boxed short, so every caller shares the same
 * registrations.
 */
public final class ItemTemplates {
    public static Registry shared;

    static {
        Static.regClass(5);
        cinitclone();
    }

    /**
     * Calling this again replaces the table and drops every entry stored before.
     */
    public static void cinitclone() {
        shared = new Registry();
    }

    /**
     * Looks up the entry registered under the given key.
     *
     * @param s key of the entry.
     * @return the registered entry
     */
    public static Spec get( short s )
        {
        return (Spec) shared.get( Short.valueOf(s) );
        }

    /**
     * Returns the part of the entry registered under the given key.
     *
     * @param s key of the entry.
     * @return part of the entry
     */
    public static short getPart( short s )
        {
        // Reads the part of whatever entry get finds for this key.
        return get( s ).part;
        }

    /**
     * Registers the entry under its own key.
     *
     * @param entry entry to register.
     */
    public static void store( Spec entry )
        {
        shared.put( Short.valueOf(entry.id), entry );
        }

    public static void clears() {}
}
