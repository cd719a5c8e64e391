/*
 * Pairs a text label with a byte kind, both set by the constructor and left public.
 */
package e;

public final class Marker
{
	static
	{
		Static.regClass(41);
		cinitclone();
	}

	public String label;
	public byte kind;

	public Marker(String s, byte b)
	{
		label = s;
		kind = b;
	}

	public static void cinitclone()
	{
	}

	public static void clears() {
	}

}
