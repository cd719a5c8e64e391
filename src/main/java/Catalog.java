/**
 * Holds a count and two Element arrays, and registers the class through Static when loaded.
 */
public final class Catalog {
	public int count;
	public Element[] primaryEntries;
	public Element[] secondaryEntries;
	
	static {
		Static.regClass(57);
		cinitclone();
	}
	
	public static void cinitclone() {}
	
	public static void clears() {}
}
