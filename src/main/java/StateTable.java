/**
 * Builds a jagged int table of transitions, a parallel masks array and several public int fields
 * once, when the class is initialized. All of them are read from a private constants array. The
 * static block registers the class through Static and then calls cinitclone. cinitclone must fill
 * constants first, since every later assignment reads from it.
 */
public final class StateTable {
	public static int thirtyThree;
	public static int twenty;
	public static int[] masks;
	public static int forty;
	public static int thirtySix;
	public static int[][] transitions;
	public static int twentyFour;
	private static int[] constants;
	public static int six;
	public static int seventeen;
	public static int three;
	
	static {
		Static.regClass(8);
		cinitclone();
	}
	
	public static void cinitclone() {
		// Must stay first, because constants is null until this call and any earlier read would
		// throw NullPointerException.
		initConstants();
		seventeen = constants[0];
		twenty = constants[1];
		twentyFour = constants[2];
		thirtyThree = constants[3];
		thirtySix = constants[4];
		forty = constants[5];
		three = constants[6];
		six = constants[7];
		// Both transitions and masks are sized by constants[0], so a row and its mask share an
		// index; any row not assigned below stays null.
		transitions = new int[constants[0]][];
		// This row, and the one at constants[11], is zero-filled with length constants[9] instead
		// of listing four entries.
		transitions[constants[8]] = new int[constants[9]];
		transitions[constants[10]] = new int[] {constants[10], constants[10],
				constants[10], constants[10]};
		transitions[constants[11]] = new int[constants[9]];
		transitions[constants[6]] = new int[] {constants[11], constants[11],
				constants[11], constants[11]};
		transitions[constants[9]] = new int[] {constants[6], constants[6],
				constants[6], constants[6]};
		// Many rows use constants[13], the negated length of a one-space string, which is -1.
		transitions[constants[12]] = new int[] {constants[9], constants[13],
				constants[13], constants[9]};
		transitions[constants[7]] = new int[] {constants[12], constants[12],
				constants[12], constants[13]};
		transitions[constants[14]] = new int[] {constants[7], constants[7],
				constants[7], constants[12]};
		transitions[constants[15]] = new int[] {constants[14], constants[14],
				constants[13], constants[13]};
		transitions[constants[16]] = new int[] {constants[15], constants[15],
				constants[15], constants[14]};
		transitions[constants[17]] = new int[] {constants[16], constants[13],
				constants[13], constants[15]};
		transitions[constants[18]] = new int[] {constants[17], constants[13],
				constants[13], constants[16]};
		transitions[constants[19]] = new int[] {constants[18], constants[13],
				constants[13], constants[13]};
		transitions[constants[20]] = new int[] {constants[20], constants[20],
				constants[13], constants[13]};
		transitions[constants[21]] = new int[] {constants[21], constants[21],
				constants[21], constants[13]};
		transitions[constants[22]] = new int[] {constants[22], constants[22],
				constants[13], constants[13]};
		transitions[constants[23]] = new int[] {constants[23], constants[23],
				constants[23], constants[13]};
		// Indices constants[6] and constants[9] both get constants[27], and constants[18] and
		// constants[19] both get constants[32]; any slot left unassigned keeps the default zero.
		masks = new int[constants[0]];
		masks[constants[8]] = constants[24];
		masks[constants[10]] = constants[25];
		masks[constants[11]] = constants[26];
		masks[constants[6]] = constants[27];
		masks[constants[9]] = constants[27];
		masks[constants[7]] = constants[28];
		masks[constants[14]] = constants[29];
		masks[constants[15]] = constants[30];
		masks[constants[16]] = constants[31];
		masks[constants[18]] = constants[32];
		masks[constants[19]] = constants[32];
		masks[constants[21]] = constants[33];
		masks[constants[22]] = constants[34];
		masks[constants[23]] = constants[35];
	}
	
	// Fills the lookup table of computed constant values.
	private static void initConstants() {
		// Every index from 0 to 35 is assigned below, from XOR chains, complement-and-mask
		// expressions and string lengths.
		constants = new int[36];
		constants[0] = 0x1F ^ 0xE;
		constants[1] = 0x4B ^ 0x23 ^ 0xE3 ^ 0x9F;
		constants[2] = 0x31 ^ 0x29;
		constants[3] = 0xAB ^ 0xA3 ^ 0x75 ^ 0x5C;
		constants[4] = 0x9D ^ 0xAC ^ 0x8D ^ 0x98;
		constants[5] = 0xA6 ^ 0x8E;
		constants[6] = "   ".length();
		constants[7] = 0xC5 ^ 0xC3;
		constants[8] = (0x83 ^ 0xA4) & ~(0x6 ^ 0x21);
		// Java binds + and - tighter than ^, so this is one sum XORed with another sum; entries 20
		// and 23 work the same way.
		constants[9] = 0x58 + 0x6A - 0xB2 + 0x7F ^ 0x20 + 0x6F - 0x81
				+ 0x7D;
		constants[10] = " ".length();
		constants[11] = "  ".length();
		constants[12] = 0x7E ^ 0x7B;
		constants[13] = -" ".length();
		constants[14] = 0x85 ^ 0x82;
		constants[15] = 0x39 ^ 0x11 ^ 0x1C ^ 0x3C;
		constants[16] = 0x4C ^ 0x77 ^ 0x44 ^ 0x76;
		constants[17] = 0x5C ^ 0x56;
		constants[18] = 0x74 ^ 0x3A ^ 0x40 ^ 0x05;
		constants[19] = 0x4D ^ 0x41;
		constants[20] = 0x21 + 0x3E - 0x16 + 0x39 ^ 0x23 + 0x65 - 0x27
				+ 0x2E;
		constants[21] = 0x4F ^ 0x41;
		constants[22] = 0x69 ^ 0x66;
		constants[23] = 0x7C + 0x28 - 0x65 + 0x6E ^ 0x8D + 0x31 - 0xAD
				+ 0xAC;
		// The unary minus negates the first parenthesized mask before the final AND; entries 30,
		// 31, 33, 34 and 35 have no negation.
		constants[24] = -(~0x6A & 0x157B) & (~0x4000 & 0x55FFFE);
		constants[25] = -(~0x241C & 0x7F1E) & (~0x2006 & 0x48FBFF);
		constants[26] = -(~0x1401 & 0x3D8B) & (~0x644 & 0x103FDD);
		constants[27] = -(~0x42E4 & 0x6EEF) & (~0x1000 & 0x1FFFFE | 0x1);
		constants[28] = -(~0x5C28 & 0x7C2B) & (~0x205 & 0xA0FAFF);
		constants[29] = -(~0x1C0D & 0x3E2F) & (~0x10 & 0x26AFF7);
		constants[30] = ~0x4736 & 0x175F3E;
		constants[31] = ~0x4000 & 0xFFFFBC;
		constants[32] = -(~0x3DC4 & 0x7FD6) & (~0x4 & 0x13DEBF);
		constants[33] = ~0x4A & 0x4A7EFF;
		constants[34] = ~0x6D30 & 0x2E7D3A;
		constants[35] = ~0x422 & 0x426EA6;
	}
	
	public static void clears() {}
	
}
