/*
 * Public-field holder pairing a name with an array of FrameEntry values and a count.
 */
package app.codec2;

public final class FrameInfo {
	public String name;
	public FrameEntry[] entries;
	public int count;

	static {
		Static.regClass(138);
		cinitclone();
	}
	public static void cinitclone() {
		
	}
	public static void clears() {
		
	}
}
