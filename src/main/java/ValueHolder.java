/**
 * Plain record of a short index, byte value and byte flag; loading the class registers it under 66
 * and runs cinitclone.
 */
public final   class ValueHolder {

	public short index;
	public byte  value;
	public byte  flag;
static {
	Static.regClass(66);
	cinitclone();
}
public static void cinitclone() {
}
public static void  clears() {
}

}
