public final  class TickerLine {

	public String label;
	public int holdFrames;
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
public TickerLine(String label,Holder holder,int holdFrames) {
	this.holder = holder;
	this.label = label;
	this.holdFrames = holdFrames;
}
/**
 * Lines built from a label alone share Holder.defaultHolder.
 */
public TickerLine(String label) {
	this.holder = Holder.defaultHolder;
	this.label = label;
	this.holdFrames = initDivisors[0];
}
// Default hold time, in frames, for lines created from a label alone.
private static void timingSamples() {
	initDivisors = new int[] {
		0x4b ^ 0xb ^ (0x4f ^ 0x1b),
	};
}
public static void clears() {
}

}
