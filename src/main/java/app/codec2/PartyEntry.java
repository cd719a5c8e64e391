/*
 * Stores an entry's name, frame width and height, speed and looping flag, and turns a small mode
 * index into a code taken from a shared static table. The static initializer fills that table
 * before any constructor can read it.
 */
package app.codec2;

public final class PartyEntry {

	public int frameCount;
	public boolean looping;
	public String name;
	// Constant table; entries 6-12 are the mode codes picked by the constructor.
	private static int[] constants;
	public int frameHeight;
	public int frameWidth;
	public int speed;

	public int mode;

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		(constants = new int[13])[0] = " ".length();
		PartyEntry.constants[1] = "  ".length();
		PartyEntry.constants[2] = "   ".length();
		PartyEntry.constants[3] = 0xa7 ^ 0xa3;
		PartyEntry.constants[4] = 0x2b ^ 0x2e;
		PartyEntry.constants[5] = 0xe7 ^ 0xba ^ (0x32 ^ 0x69);
		PartyEntry.constants[6] = ~0x6160 & 0x63e7;
		PartyEntry.constants[7] = -(~0x322a & 0x3b6b) & (~0x6020 & 0x6dfe);
		PartyEntry.constants[8] = -(~0x4a0 & 0x3da1) & (~0x4020 & 0x7dbd);
		PartyEntry.constants[9] = ~0x7874 & 0x7af7;
		PartyEntry.constants[10] = ~0x2430 & 0x26b5;
		PartyEntry.constants[11] = ~0x654b & 0x67ef;
		PartyEntry.constants[12] = ~0x3aa0 & 0x3eff;
	}

	public PartyEntry(final int modeIndex, final int frameWidth, final int frameHeight, final String name, final int speed, final boolean looping) {
		// The index is tested against 0, then constants[0] through constants[5] in turn, and the
		// first match picks entries 6 through 12 in order, so 0 gives constants[6]. With no match,
		// mode keeps its default of 0.
		if (modeIndex != 0) {
			if (modeIndex != PartyEntry.constants[0]) {
				if (modeIndex != PartyEntry.constants[1]) {
					if (modeIndex != PartyEntry.constants[2]) {
						if (modeIndex != PartyEntry.constants[3]) {
							if (modeIndex != PartyEntry.constants[4]) {
								if (modeIndex == PartyEntry.constants[5]) {
									this.mode = PartyEntry.constants[12];
								}
							} else {
								this.mode = PartyEntry.constants[11];
							}
						} else {
							this.mode = PartyEntry.constants[10];
						}
					} else {
						this.mode = PartyEntry.constants[9];
					}
				} else {
					this.mode = PartyEntry.constants[8];
				}
			} else {
				this.mode = PartyEntry.constants[7];
			}
		} else {
			this.mode = PartyEntry.constants[6];
		}
		// frameCount is not set here, so it stays 0 until a caller assigns it.
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.name = name;
		this.speed = speed;
		this.looping = looping;
	}

	public static void clears() {}

	static {
		// Class initialization runs this block once, before any constructor, so the table exists
		// when modeIndex is first mapped.
		Static.regClass(65);
		cinitclone();
	}
}
