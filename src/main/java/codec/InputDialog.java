/*
 * Shows a wrapped prompt above an editable text field, with up to three buttons along the bottom
 * of the screen. The constructor sizes the field from the screen size and a margin offset. load or
 * parse then sets the prompt, the buttons and the field text, and makes the dialog the current
 * screen. render draws the prompt, then the field, then the base content.
 */
package codec;

public final class InputDialog extends BaseCodec {
	private String[] names;
	/**
	 * Horizontal margin. The constructor may shrink it on screens no wider than a threshold, and
	 * the prompt wrap width and the field's x and width all derive from it.
	 */
	private int offset = constants24[3];
	private static int[] constants24;
	public Decoder field;
	
	public final void setUp() {
		field.initialize();
		super.setUp();
	}
	
	public final void configure(int i) {
		field.configure(i);
		super.configure(i);
	}
	
	public final void load(String son, String data, Effect pix, int stringF) {
		parse(son, pix, constants24[1]);
		// Must come after parse, which resets the field text to an empty string.
		field.setText(data);
	}
	
	public final void render(Canvas canvas) {
		TextPainter painter = Globals.textPainter;
		TextPainter.draw(canvas, offset, Globals.height - constants24[0] - Layout.bottom,
				Globals.width - (offset << constants24[1]), constants24[2], names, null);
		field.paint(canvas);
		super.render(canvas);
	}
	
	public final void parse(String son, Effect pix, int strF) { try {
		field.setText("");
		field.setIndex(strF);
		// Wraps the prompt to the screen width minus the margin on both sides, the same width
		// render uses when drawing it.
		names = Fonts.regular.wrap(son, Globals.width - (offset << constants24[1]));
		super.leftButton = new Effect(Assets.frame, Globals.getFont(), constants24[8], null);
		centerButton = pix;

		// Place the buttons along the bottom edge of the screen
		if(super.leftButton != null)		{	super.leftButton.x =	Globals.width/constants24[7]	-	constants24[9];	super.leftButton.y =	Globals.height	- constants24[10];}		if(centerButton !=
			null)		{	centerButton.x =	Globals.width/constants24[7]	-	constants24[11];	centerButton.y =	Globals.height -
					constants24[10];}		if(rightButton != null)		{	rightButton.x =	Globals.width/constants24[7]	+
				constants24[12];	rightButton.y =	Globals.height	-	constants24[10];}

		Globals.currentScreen = this;
	} catch(Exception local) {
		local.printStackTrace();
	}}

	public InputDialog()	{
		// Runs before the field geometry below, since its x and width derive from offset.
		if(Globals.width <= constants24[4]) {
		offset = constants24[5];
		}

		// Text area inside the screen margins
		field = new Decoder();
		field.x = offset + constants24[5];
		field.height = Globals.height - Layout.top - constants24[6];
		field.width = Globals.width - constants24[7] * (offset + constants24[5]);
		field.y = Layout.top + constants24[7];
		field.enabled = constants24[1] != 0;
		// The right button is the field's own action button, so parse positions it along with the
		// others.
		rightButton = field.actionButton;
	}

	//Start Clinit
	static {	Static.regClass(96);	cinitclone();	}
	public static void cinitclone()		{		initConstants();	}
	//End Clinit

	public static void clears() {}	private static void initConstants() {
	constants24 = new int[13];
	constants24[0] = ((0x9c ^ 0x7f) ^ (0xC7 ^ 0x69));
	constants24[1] = " ".length();
	constants24[2] = ((0x33 ^ 0x19) ^ (0x43 ^ 0x2C));
	constants24[3] = 0x74 ^ 0x5c;
	constants24[4] = 151 + 13 - 5 + 12 + (0xa8 ^ 0x95) - (30 + 65 - -42 + 33) + (0x3b ^ 0x49);
	constants24[5] = 0x79 ^ 0x3f ^ (0x38 ^ 0x74);
	constants24[6] = 0xab ^ 0x80;
	constants24[7] = "  ".length();
	constants24[8] = ~0x4c45 & 0x6ef7;
	constants24[9] = 92 + 119 - 116 + 65;
	constants24[10] = 0xb8 ^ 0x8b ^ (0x82 ^ 0xab);
	constants24[11] = 0xd7 ^ 0x87 ^ (0x17 ^ 0x64);
	constants24[12] = 0x5a ^ 2;
	}
}
