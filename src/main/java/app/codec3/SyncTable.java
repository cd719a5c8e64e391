/*
 * Hashtable subclass whose put, get, remove and clear delegate to the superclass from synchronized
 * methods.
 */
package app.codec3;

import java.util.Hashtable;

public final class SyncTable extends Hashtable {
	/**
	 * A String key makes this an overload beside Hashtable's Object-keyed put, not a replacement.
	 */
	public final synchronized Object put(final String key,
			final Object value) {
		return super.put(key, value);
	}

	public final synchronized Object remove(final Object key) {
		return super.remove(key);
	}

	public final synchronized Object get(final String key) {
		return super.get(key);
	}

	public final synchronized void clear() {
		super.clear();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

	static {
		Static.regClass(135);
		cinitclone();
	}
}
