/**
 * Mutable pair of ints; loading the class calls Static.regClass(11), then cinitclone.
 */
public final class IntPair {
	public int first;
	public int second;

	public static void cinitclone() {

	}

	public static void clears() {
	}

	static {
		Static.regClass(11);
		cinitclone();
	}
}
