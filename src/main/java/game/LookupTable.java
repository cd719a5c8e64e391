package game;

import java.util.Hashtable;

public final class LookupTable {


	public Hashtable table;
	static {
		Static.regClass(60);
		cinitclone();
	}
	public LookupTable() {
		table = new Hashtable();
	}

	public final void store(Object key, Object value) {
		table.put(key, value);
	}

	/**
	 * Compares against the inner Hashtable, so only this table or a matching Map, not another
	 * LookupTable, is equal.
	 */
	public final boolean equals(Object o) {
		return o == this || table.equals(o);
	}

	public final Object fetch(Object key) {
		return table.get(key);
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
