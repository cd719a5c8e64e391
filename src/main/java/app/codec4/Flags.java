/*
 * Flag holder whose constructor copies two values computed once at class initialization.
 */
package app.codec4;

public final class Flags {

    public boolean enabled;
    private static int[] values;
    public int active;
    public boolean checked;
    static {
        Static.regClass(128);
        cinitclone();
    }

    public Flags() {
        super();
        this.active = Flags.values[0];
        this.checked = Flags.values[1] != 0;
    }

	public static void cinitclone(){
		initValues();
	}

	private static void initValues(){
		values = new int[2];
		values[0] = -" ".length();
        // Both XORs give 0x5d, so masking with its complement yields 0: checked starts false,
        // active -1.
        values[1] = (0x2c ^ 0x71) & ~(0x98 ^ 0xc5);
	}

	public static void clears(){}

}
