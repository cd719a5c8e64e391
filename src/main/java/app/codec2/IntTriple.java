/*
 * Mutable holder of three ints, code, size and offset, set through either constructor.
 */
package app.codec2;

public final class IntTriple {
	public int code;
	public int size;
	public int offset;

	static {
		Static.regClass(141);
		cinitclone();
	}

	public static void cinitclone() {}
	
	public IntTriple(int code, int size, int offset) {
		this.code = code;
		this.size = size;
		this.offset = offset;
	}
	/**
	 * Leaves offset at its default of zero.
	 */
	public IntTriple(int code, int size) {
		this.code = code;
		this.size = size;
	}

	public static void clears() {

	}
}
