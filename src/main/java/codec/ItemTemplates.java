/*
 * Keeps a static map from short ids to codec entries. register stores each entry under its own id,
 * and get looks one up.
 */
package codec;

public final class ItemTemplates {
    // Entries keyed by their short id
    public static ObjectMap entries;

    static {
        Static.regClass(5);
        cinitclone();
    }

	public static void cinitclone() {
		// Calling this again replaces the map and drops every earlier registration.
		entries = new ObjectMap();
	}

	public static CodecEntry get(short id) {
        return (CodecEntry) entries.get(Short.valueOf(id));
	}

	public static short getValue(short id) {
		// Dereferences get's result directly, so an entry must be registered for this id.
		return get(id).value;
	}

	public static void register(CodecEntry entry) {
		entries.put(Short.valueOf(entry.id), entry);
	}

    public static void clears() {
    }
}
