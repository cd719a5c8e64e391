public final  class TickerLine {

	public String label;
	public int divisor;
	Holder holder;
	private static int[] initDivisors;
static {
	Static.regClass(91);
	cinitclone();
}
public static void cinitclone() {
	// initDivisors must be filled here, because the label-only constructor reads its first entry.
	timingSamples();
}
public TickerLine(String label,Holder holder,int divisor) {
	this.holder = holder;
	this.label = label;
	this.divisor = divisor;
}
/**
 * Lines built from a label alone share Holder.defaultHolder.
 */
public TickerLine(String label) {
	this.holder = Holder.defaultHolder;
	this.label = label;
	this.divisor = initDivisors[0];
}
// Default divisor for measures created from a label alone.
private static void timingSamples() {
	initDivisors = new int[] {
		0x4b ^ 0xb ^ (0x4f ^ 0x1b),
	};
}
public static void clears() {
}

}
