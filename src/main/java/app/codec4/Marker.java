/*
 * Wraps one public int; loading calls Static.regClass(133).
 */
package app.codec4;

public final class Marker
{
	public int value;
	static
	{Static.regClass(133);
		cinitclone();
	}
	public static void cinitclone()
	{
	}
	public static void clears()
	{}
}
