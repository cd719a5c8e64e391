package e;

import java.util.Hashtable;

public final class Registry
{
	static
	{
		Static.regClass(60);
		cinitclone();
	}

	public Hashtable map;

	public Registry()
	{
		map = new Hashtable();
	}

	/**
	 * Hashtable throws NullPointerException for a null key or value.
	 */
	public final void put(Object key, Object value)
	{
		map.put(key, value);
	}

	public final boolean equals(Object o)
	{
		// This registry itself, or a map equal to its own map.
		return o == this || map.equals(o);
	}

	public final Object get(Object key)
	{
		return map.get(key);
	}

	public static void cinitclone()
	{
	}

	public static void clears() {
	}

}
