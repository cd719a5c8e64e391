/*
 * Holds a mutable integer point in two or three dimensions, with public fields and no behaviour
 * beyond construction.
 */
package app.codec4;

@SuppressWarnings("all")
public final class Coordinates {
	public int x;
	public int y;
	public int z;
	public static void cinitclone() {
	}
	static {
		Static.regClass(141);
		cinitclone();
	}
	public static void clears() {
	}
	public Coordinates(final int x, final int y, final int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	/**
	 * Leaves z at the int default of 0.
	 */
	public Coordinates(final int x, final int y) {
		this.x = x;
		this.y = y;
	}
}
