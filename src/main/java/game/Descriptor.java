/*
 * Holds a mutable label and byte flag, registering with Static when the class initializes.
 */
package game;

public final class Descriptor {
	public String label;
	public byte flag;
	
	static {
		Static.regClass(41);
		cinitclone();
	}
	
	public Descriptor(String label, byte flag) {
		this.label = label;
		this.flag = flag;
	}
	
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
