package d;

/**
 * Entries live in one static table keyed by boxed short, so every caller shares the same
 * registrations.
 */
public final class ShortCodec {
    public static EntryTable shared;

    static {
        Static.regClass(5);
        cinitclone();
    }

    /**
     * Calling this again replaces the table and drops every entry stored before.
     */
    public static void cinitclone() {
        shared = new EntryTable();
    }

    /**
     * Looks up the entry registered under the given key.
     *
     * @param s key of the entry.
     * @return the registered entry
     */
    public static ShortEntry wrap( short s )
        {
        return (ShortEntry) shared.get( Short.valueOf(s) );
        }

    /**
     * Returns the value of the entry registered under the given key.
     *
     * @param s key of the entry.
     * @return value of the entry
     */
    public static short unwrap( short s )
        {
        // Reads the value of whatever entry wrap finds for this key.
        return wrap( s ).value;
        }

    /**
     * Registers the entry under its own key.
     *
     * @param entry entry to register.
     */
    public static void store( ShortEntry entry )
        {
        shared.put( Short.valueOf(entry.key), entry );
        }

    public static void clears() {}
}
