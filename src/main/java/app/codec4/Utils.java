/*
 * Provides integer lookup-table trigonometry, distance and random helpers, countdown and duration
 * text, stack dumping and recursive string splitting. Every index, bound and shift amount comes
 * from constants5, which the static block fills through cinitclone before it builds sineTable and
 * random. initTables then derives cosTable and tanTable from sineTable. sinOf and scaledSin work
 * as soon as the class is loaded, while cosOf, scaleByCos and angleOf need initTables to have run
 * first.
 */
package app.codec4;

import java.util.Random;

/**
 * Static helpers for trig tables, distances, random numbers, countdown text and string splitting.
 * The static block fills constants5, sineTable and random, but cosTable and tanTable stay
 * null until initTables runs.
 */
public final class Utils {
	/**
	 * Filled only by initTables, with sineTable read back to front. cosOf indexes it after
	 * mirroring the angle into the loop range.
	 */
	private static short[] cosTable;
	/**
	 * Built once, unseeded, in cinitclone and shared by randomBelow and randomRange, so their
	 * results differ from run to run.
	 */
	private static Random random;
	/**
	 * Holds sine over cosine per entry, shifted left by constants5[0] before dividing. Entries
	 * whose cosine is zero hold constants5[178] instead. angleOf scans it from the start for the
	 * first entry that reaches a ratio.
	 */
	private static int[] tanTable;
	/**
	 * Has 179 entries, written once by initConstants. Table sizes, loop bounds, angle range limits
	 * and fixed-point shifts are all read from it, so editing one entry can shift several methods
	 * at once.
	 */
	private static int[] constants5;
	/**
	 * Has length constants5[6]. Only the positions named in cinitclone get values; every other
	 * position stays 0.
	 */
	private static short[] sineTable;
	static {
		Static.regClass(140);
		// Must run before any other member is used, since constants5, sineTable and random are
		// null until then.
		cinitclone();
	}

	/**
	 * Derives both lookup tables from sineTable. cosOf, scaleByCos and angleOf read these
	 * tables and throw NullPointerException if this has not been called.
	 */
	public static void initTables() {
		// All three tables have length constants5[6]. The loop below needs constants5[2] to stay
		// below that length, both for cosTable[i] and for the mirrored read.
		cosTable = new short[constants5[6]];
		tanTable = new int[constants5[6]];
		// Starts at constants5[1], not 0, so any lower entries of both tables keep their default
		// 0.
		int i = constants5[1];
		for (; i <= constants5[2]; i++) {
			// Entry i reads sineTable from the far end, so cosTable holds the same values in
			// reverse order over the loop range.
			int mirrored = constants5[2] - i;
			cosTable[i] = sineTable[mirrored];
			// The zero check keeps the division below from throwing ArithmeticException. The
			// stored constants5[178] makes that entry match any ratio in angleOf's search.
			if (cosTable[i] == 0)
				tanTable[i] = constants5[178];
			else
				tanTable[i] = (sineTable[i] << constants5[0])
						/ cosTable[i];
		}
	}

	/**
	 * Uses the same wall clock that formatRemaining subtracts, so a start time taken here lines up
	 * with it.
	 */
	public static long now() {
		return System.currentTimeMillis();
	}

	public static int scaledSin(int i, int scale) {
		i = normalizeAngle(i);
		// Multiplies the table value by scale and shifts right by constants5[0] to drop the
		// fixed-point bits. An arithmetic shift rounds negative products toward negative infinity,
		// and a large scale can overflow int before the shift.
		return (sinOf(i) * scale) >> constants5[0];
	}

	public static int isqrt(int x1, int y1, int x2, int y2) {
		int distSq = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
		// Two equal points give a zero square. A square sum that overflows int turns negative, and
		// this check catches both cases.
		if (distSq <= 0)
			return constants5[1];
		// Newton iteration on the squared distance
		int estimate = (distSq + constants5[7]) / constants5[9];
		int previous;
		do {
			previous = estimate;
			estimate = (estimate + distSq / estimate) / constants5[9];
		} while (Math.abs(previous - estimate) > constants5[7]);
		return estimate;
	}

	public static final int normalizeAngle(int i) {
		// Each branch adds or subtracts one full 360 at most, so an input more than one turn
		// outside the range is not fully reduced.
		if (i >= constants5[4])
			i -= 360;
		if (i < 0)
			i += 360;
		return i;
	}

	public static int randomBelow(int maxBound) {
		// Returns 0 up to maxBound minus one. Random.nextInt throws IllegalArgumentException
		// unless maxBound is positive.
		return random.nextInt(maxBound);
	}

	/**
	 * Constants come first because every table index and value below is read from constants5.
	 * Indices that are never written keep the array default of 0. The table is published to
	 * sineTable only after it is fully filled.
	 */
	public static void cinitclone() {
		initConstants();
		// Same length as the arrays that initTables allocates, so the three tables share one index
		// space.
		short[] table = new short[constants5[6]];
		// Each line stores one value at one position, both taken from constants5. The short cast
		// keeps only the low 16 bits of the value.
		table[constants5[7]] = (short) constants5[8];
		table[constants5[9]] = (short) constants5[10];
		table[constants5[11]] = (short) constants5[12];
		table[constants5[13]] = (short) constants5[14];
		table[constants5[15]] = (short) constants5[16];
		table[constants5[17]] = (short) constants5[18];
		table[constants5[19]] = (short) constants5[20];
		table[constants5[21]] = (short) constants5[22];
		table[constants5[23]] = (short) constants5[24];
		table[constants5[0]] = (short) constants5[25];
		table[constants5[26]] = (short) constants5[27];
		table[constants5[28]] = (short) constants5[29];
		table[constants5[30]] = (short) constants5[31];
		table[constants5[32]] = (short) constants5[33];
		table[constants5[34]] = (short) constants5[35];
		table[constants5[36]] = (short) constants5[37];
		table[constants5[38]] = (short) constants5[39];
		table[constants5[8]] = (short) constants5[40];
		table[constants5[41]] = (short) constants5[42];
		table[constants5[43]] = (short) constants5[44];
		table[constants5[45]] = (short) constants5[46];
		table[constants5[47]] = (short) constants5[48];
		table[constants5[49]] = (short) constants5[50];
		table[constants5[51]] = (short) constants5[52];
		table[constants5[53]] = (short) constants5[54];
		table[constants5[55]] = (short) constants5[56];
		table[constants5[57]] = (short) constants5[58];
		table[constants5[59]] = (short) constants5[60];
		table[constants5[61]] = (short) constants5[62];
		table[constants5[63]] = (short) constants5[64];
		table[constants5[65]] = (short) constants5[66];
		table[constants5[67]] = (short) constants5[68];
		table[constants5[69]] = (short) constants5[70];
		table[constants5[71]] = (short) constants5[72];
		table[constants5[73]] = (short) constants5[74];
		table[constants5[10]] = (short) constants5[75];
		table[constants5[76]] = (short) constants5[77];
		table[constants5[78]] = (short) constants5[79];
		table[constants5[80]] = (short) constants5[81];
		table[constants5[82]] = (short) constants5[83];
		table[constants5[84]] = (short) constants5[85];
		table[constants5[86]] = (short) constants5[87];
		table[constants5[88]] = (short) constants5[89];
		table[constants5[90]] = (short) constants5[91];
		table[constants5[92]] = (short) constants5[93];
		table[constants5[94]] = (short) constants5[95];
		table[constants5[96]] = (short) constants5[97];
		table[constants5[98]] = (short) constants5[99];
		table[constants5[100]] = (short) constants5[101];
		table[constants5[102]] = (short) constants5[103];
		table[constants5[104]] = (short) constants5[105];
		table[constants5[106]] = (short) constants5[107];
		table[constants5[108]] = (short) constants5[109];
		table[constants5[12]] = (short) constants5[110];
		table[constants5[111]] = (short) constants5[112];
		table[constants5[113]] = (short) constants5[114];
		table[constants5[115]] = (short) constants5[116];
		table[constants5[117]] = (short) constants5[118];
		table[constants5[119]] = (short) constants5[120];
		table[constants5[121]] = (short) constants5[122];
		table[constants5[123]] = (short) constants5[124];
		table[constants5[125]] = (short) constants5[126];
		table[constants5[127]] = (short) constants5[128];
		table[constants5[129]] = (short) constants5[130];
		table[constants5[131]] = (short) constants5[132];
		table[constants5[133]] = (short) constants5[134];
		table[constants5[135]] = (short) constants5[136];
		table[constants5[137]] = (short) constants5[138];
		table[constants5[139]] = (short) constants5[140];
		table[constants5[141]] = (short) constants5[142];
		table[constants5[14]] = (short) constants5[143];
		table[constants5[144]] = (short) constants5[145];
		table[constants5[146]] = (short) constants5[147];
		table[constants5[148]] = (short) constants5[149];
		table[constants5[150]] = (short) constants5[151];
		table[constants5[152]] = (short) constants5[153];
		table[constants5[154]] = (short) constants5[155];
		table[constants5[156]] = (short) constants5[157];
		table[constants5[158]] = (short) constants5[159];
		table[constants5[160]] = (short) constants5[161];
		table[constants5[162]] = (short) constants5[163];
		table[constants5[164]] = (short) constants5[165];
		table[constants5[166]] = (short) constants5[167];
		table[constants5[168]] = (short) constants5[169];
		table[constants5[170]] = (short) constants5[171];
		table[constants5[172]] = (short) constants5[173];
		table[constants5[174]] = (short) constants5[175];
		// This line and the one above write the same value, constants5[175], at two positions. The
		// last two lines likewise share constants5[177].
		table[constants5[176]] = (short) constants5[175];
		table[constants5[16]] = (short) constants5[177];
		table[constants5[2]] = (short) constants5[177];
		sineTable = table;
		random = new Random();
	}

	public static void applyOffset(Sprite sprite) {
		// Passes the negated center of the sprite to applyShift, then passes the static Screen
		// width and height to setPosition. The result therefore depends on Screen's size at the
		// moment of the call.
		sprite.applyShift(-sprite.getCenterX(), -sprite.getCenterY());
		sprite.setPosition(constants5[1], constants5[1],
				Screen.width, Screen.height);
	}

	/**
	 * Recovers an angle from sine and cosine components by searching tanTable, so initTables must
	 * have run. A zero sinVal is handled apart to avoid dividing by zero: positive cosVal gives
	 * constants5[2], anything else constants5[5].
	 */
	public static final int angleOf(int sinVal, int cosVal) {
		int result;
		if (sinVal != 0) {
			// Taking the absolute value drops the sign, so the quadrant comes only from the
			// branches below. A large cosVal can overflow when shifted left.
			int ratio = Math.abs((cosVal << constants5[0]) / sinVal);
			int found = 0;
			int index;
			// first table entry reaching the ratio; 0 when none does
			for (index = constants5[1]; index <= constants5[2]; index++) {
				if (tanTable[index] >= ratio) {
					found = index;
					break;
				}
			}
			int angle = found;
			// The first search result is taken as the base angle. Negative sine with non-negative
			// cosine reflects it from constants5[3], both negative adds 180, and negative cosine
			// with non-negative sine reflects it from constants5[4]. Both positive keeps the base
			// angle as found.
			if (cosVal >= 0 && sinVal < 0)
				angle = constants5[3] - angle;
			if (cosVal < 0 && sinVal < 0)
				angle += 180;
			if (cosVal < 0 && sinVal >= 0)
				angle = constants5[4] - angle;
			result = angle;
		} else if (cosVal > 0)
			result = constants5[2];
		else
			result = constants5[5];
		return result;
	}

	public static String formatRemaining(long startMillis, int durationMillis) {
		String result = "";
		// Integer division by 1000 truncates, so less than one whole second left, or a deadline
		// already past, gives the empty string.
		long remaining = startMillis + durationMillis - System.currentTimeMillis();
		remaining /= 1000L;
		if (remaining <= 0L)
			return "";
		long days = 0L;
		long hours = 0L;
		long minutes = 0L;
		long seconds = 0L;
		long tempDiff = remaining;
		// These preset values are overwritten by whichever branch below applies. In the
		// under-a-minute case, minutes is already 0.
		minutes = remaining / 60;
		seconds = tempDiff;
		// Only the two largest nonzero units are shown. For 90061 seconds this gives days 1,
		// remainder 3661, hours 1, then minutes 1 and seconds 1, and the output is "1d01h".
		if (tempDiff >= 86400L) {
			days = tempDiff / 86400L;
			tempDiff = tempDiff % 86400L;
			hours = tempDiff / 3600L;
			tempDiff = tempDiff % 3600L;
			minutes = tempDiff / 60L;
			seconds = tempDiff % 60L;
		} else if (tempDiff >= 3600L) {
			hours = tempDiff / 3600L;
			tempDiff = tempDiff % 3600L;
			minutes = tempDiff / 60L;
			seconds = tempDiff % 60L;
		} else if (tempDiff >= 60L) {
			minutes = tempDiff / 60L;
			tempDiff = tempDiff % 60L;
			seconds = tempDiff;
		} else
			seconds = tempDiff;
		// The days-at-least-ten and under-ten branches build identical text. The second unit is
		// padded to two digits and dropped entirely when it is zero.
		if (days > 0L) {
			if (days >= 10L) {
				if (hours < 1L)
					result = new StringBuilder(String.valueOf(days)).append("d")
							.toString();
				else if (hours < 10L)
					result = new StringBuilder(String.valueOf(days))
							.append("d").append("0").append(hours)
							.append("h").toString();
				else
					result = new StringBuilder(String.valueOf(days))
							.append("d").append(hours).append("h").toString();
			} else if (days < 10L) {
				if (hours < 1L)
					result = new StringBuilder(String.valueOf(days)).append("d")
							.toString();
				else if (hours < 10L)
					result = new StringBuilder(String.valueOf(days))
							.append("d").append("0").append(hours)
							.append("h").toString();
				else
					result = new StringBuilder(String.valueOf(days))
							.append("d").append(hours).append("h").toString();
			} else
				return result;
		} else if (hours > 0L) {
			// For 3725 seconds: hours 1, remainder 125, minutes 2, so the output is "1h02m".
			// Minutes are left out when they are zero.
			if (hours >= 10L) {
				if (minutes < 1L)
					result = new StringBuilder(String.valueOf(hours)).append("h")
							.toString();
				else if (minutes < 10L)
					result = new StringBuilder(String.valueOf(hours))
							.append("h").append("0").append(minutes)
							.append("m").toString();
				else
					result = new StringBuilder(String.valueOf(hours))
							.append("h").append(minutes).append("m").toString();
			} else if (hours < 10L) {
				if (minutes < 1L)
					result = new StringBuilder(String.valueOf(hours)).append("h")
							.toString();
				else if (minutes < 10L)
					result = new StringBuilder(String.valueOf(hours))
							.append("h").append("0").append(minutes)
							.append("m").toString();
				else
					result = new StringBuilder(String.valueOf(hours))
							.append("h").append(minutes).append("m").toString();
			} else
				return result;
		} else if (minutes > 0L) {
			// Unlike the larger units, seconds are shown even when zero. For 605 seconds, minutes
			// is 10 and seconds is 5, giving "10m05s".
			if (minutes >= 10L) {
				if (seconds >= 10L)
					result = new StringBuilder(String.valueOf(minutes))
							.append("m").append(seconds).append("s").toString();
				else if (seconds < 10L)
					result = new StringBuilder(String.valueOf(minutes))
							.append("m").append("0").append(seconds)
							.append("s").toString();
				else
					return result;
			} else if (minutes < 10L) {
				if (seconds >= 10L)
					result = new StringBuilder(String.valueOf(minutes))
							.append("m").append(seconds).append("s").toString();
				else if (seconds < 10L)
					result = new StringBuilder(String.valueOf(minutes))
							.append("m").append("0").append(seconds)
							.append("s").toString();
				else
					return result;
			} else
				return result;
		} else {
			// Under a minute the seconds are padded, so 7 gives "07s".
			if (seconds < 10L)
				result = new StringBuilder("0").append(seconds).append("s")
						.toString();
			else
				result = new StringBuilder(String.valueOf(seconds)).append("s")
						.toString();
		}
		return result;
	}

	private static void initConstants() {
		// Every index from 0 to 178 is assigned exactly once below. This must finish before
		// cinitclone reads any entry.
		constants5 = new int[179];
		constants5[0] = 0xb7 ^ 0xc7 ^ (0x25 ^ 0x5f);
		constants5[1] = (50 + 69 - 31 + 39 ^ (0xac ^ 0x99)) & (0x3b ^ 0x7d ^ (0x54 ^ 0x58) ^ -" ".length());
		constants5[2] = 0x21 ^ 0xa ^ (0x2a ^ 0x5b);
		constants5[3] = 26 + 152 - 11 + 13;
		constants5[4] = ~0x7296 & 0x73fe;
		constants5[5] = -(~0x33c5 & 0x7fc7) & (~0x1260 & 0x5f6f);
		constants5[6] = 0xd6 ^ 0x8d;
		constants5[7] = " ".length();
		constants5[8] = 0x32 ^ 0x20;
		constants5[9] = "  ".length();
		constants5[10] = 0x9c ^ 0xb8;
		constants5[11] = "   ".length();
		constants5[12] = 0xd5 ^ 0x83 ^ (7 ^ 0x67);
		constants5[13] = 0x4d ^ 0x49;
		constants5[14] = 0x73 ^ 0x75 ^ (0xe7 ^ 0xa6);
		constants5[15] = 0xdc ^ 0x91 ^ (0x67 ^ 0x2f);
		constants5[16] = 115 + 55 - -63 + 0 ^ 145 + 163 - 170 + 38;
		constants5[17] = 42 + 75 - 49 + 68 ^ 128 + 127 - 246 + 133;
		constants5[18] = 0xdd ^ 0xaf ^ (0xac ^ 0xb5);
		constants5[19] = 25 + 86 - 56 + 86 ^ 73 + 33 - 49 + 81;
		constants5[20] = 0x5a ^ 0x27;
		constants5[21] = 0x7d ^ 0x75;
		constants5[22] = 51 + 100 - 75 + 67;
		constants5[23] = 0xf7 ^ 0xbe ^ (0xe6 ^ 0xa6);
		constants5[24] = (0x7f ^ 0x42) + (0xa1 ^ 0xbe) - (0x98 ^ 0xa7)
				+ (86 + 28 - 45 + 62);
		constants5[25] = 176 + 17 - 143 + 128;
		constants5[26] = 0x30 ^ 0x3b;
		constants5[27] = 106 + 56 - 154 + 119 + (0x3e ^ 0x7e)
				- (76 + 151 - 165 + 109) + (110 + 17 - -24 + 24);
		constants5[28] = 0xce ^ 0xc2;
		constants5[29] = 22 + 86 - 90 + 195;
		constants5[30] = 0x7e ^ 0x73;
		constants5[31] = 112 + 151 - 96 + 63;
		constants5[32] = 0x44 ^ 0x4a;
		constants5[33] = 148 + 37 - -1 + 62;
		constants5[34] = 0x2a ^ 0x25;
		constants5[35] = -(~0x408 & 0x1eef) & (~0x410 & 0x1fff);
		constants5[36] = 0xad ^ 0xbd;
		constants5[37] = -(~0x2028 & 0x3eee) & (~0 & 0x1fdf);
		constants5[38] = 0xab ^ 0xba;
		constants5[39] = -(~0x100 & 0x7515) & (~0x200 & 0x773f);
		constants5[40] = ~0x5e81 & 0x5fbd;
		constants5[41] = 0xb9 ^ 0xaa;
		constants5[42] = -(~0x2924 & 0x7fa7) & (~0x20 & 0x57ef);
		constants5[43] = 42 + 120 - 25 + 29 ^ 30 + 3 - -109 + 36;
		constants5[44] = ~0x3021 & 0x317f;
		constants5[45] = 0x80 ^ 0x8a ^ (0xb7 ^ 0xa8);
		constants5[46] = -(~0x29c6 & 0x7dd7) & (~0x280 & 0x57ff);
		constants5[47] = 0xbd ^ 0xab;
		constants5[48] = ~0x3c19 & 0x3d99;
		constants5[49] = 0x4c ^ 0x6a ^ (0x6c ^ 0x5d);
		constants5[50] = -(0x89 ^ 0xa7) & (~0x1600 & 0x17bd);
		constants5[51] = 0x8a ^ 0x92;
		constants5[52] = -(~0xd6 & 0x6af6) & (~0x1000 & 0x7bbf);
		constants5[53] = 0x1c ^ 0x32 ^ (0x1c ^ 0x2b);
		constants5[54] = -(~8 & 0x7a4f) & (~0 & 0x7bf7);
		constants5[55] = 0x33 ^ 0x29;
		constants5[56] = ~0x3410 & 0x35d1;
		constants5[57] = 150 + 111 - 199 + 96 ^ 44 + 23 - 22 + 88;
		constants5[58] = ~0x3426 & 0x35f7;
		constants5[59] = 0x9f ^ 0x80 ^ "   ".length();
		constants5[60] = -(~0x6340 & 0x6b55) & (~0x6202 & 0x6bf7);
		constants5[61] = 0xbc ^ 0xa1;
		constants5[62] = -(~0x11a7 & 0x5baf) & (~0x2400 & 0x6ff7);
		constants5[63] = 2 ^ 0x15 ^ (0x74 ^ 0x7d);
		constants5[64] = -(~0x161 & 0x756f) & (~0x832 & 0x7e3f);
		constants5[65] = 0x39 ^ 0x26;
		constants5[66] = -(~0x4a10 & 0x4f51) & (~0x4000 & 0x474f);
		constants5[67] = 0x14 ^ 0x55 ^ (0x35 ^ 0x54);
		constants5[68] = -(~0x1810 & 0x3891) & (~0x5c20 & 0x7ebf);
		constants5[69] = 83 + 91 - 169 + 167 ^ 131 + 122 - 134 + 22;
		constants5[70] = -(~0xc & 0x2ddd) & (~0x4001 & 0x6fff);
		constants5[71] = 0x25 ^ 7;
		constants5[72] = -(~0x2426 & 0x65e7) & (~0 & 0x43fd);
		constants5[73] = 0xab ^ 0x88;
		constants5[74] = ~0x2494 & 0x26df;
		constants5[75] = -(~0x5202 & 0x7f27) & (~0x5081 & 0x7fff);
		constants5[76] = 0x4b ^ 0x66 ^ (0xa6 ^ 0xae);
		constants5[77] = ~0x4d92 & 0x4ffa;
		constants5[78] = 0x51 ^ 0x77;
		constants5[79] = ~0x2008 & 0x227e;
		constants5[80] = 0x92 ^ 0xb6 ^ "   ".length();
		constants5[81] = -(~0x1d2 & 0x65db) & (~0x1031 & 0x76bd);
		constants5[82] = 0xc ^ 0x56 ^ (0xe7 ^ 0x95);
		constants5[83] = ~0x6c04 & 0x6e96;
		constants5[84] = 41 + 43 - 61 + 167 ^ 92 + 125 - 216 + 150;
		constants5[85] = ~0x2806 & 0x2aa6;
		constants5[86] = 0x96 ^ 0xbc;
		constants5[87] = -(~0x2a8 & 0x5bfb) & (~0x400 & 0x5fff);
		constants5[88] = 0x20 ^ 0xb;
		constants5[89] = -(~0x10aa & 0x5def) & (~0x2000 & 0x6ffe);
		constants5[90] = 0x12 ^ 0x23 ^ (0x36 ^ 0x2b);
		constants5[91] = ~0x7100 & 0x73c7;
		constants5[92] = 0x95 ^ 0xb8;
		constants5[93] = ~0x392b & 0x3bff;
		constants5[94] = 1 ^ 0x2f;
		constants5[95] = ~0x1414 & 0x16f5;
		constants5[96] = 0xa5 ^ 0x8a;
		constants5[97] = ~0x5002 & 0x52ef;
		constants5[98] = 0x45 ^ 0x75;
		constants5[99] = ~0x2904 & 0x2bfd;
		constants5[100] = 0x88 ^ 0xb9;
		constants5[101] = ~0x7008 & 0x730d;
		constants5[102] = 52 + 90 - 101 + 142 ^ 128 + 13 - 89 + 81;
		constants5[103] = ~0x6cac & 0x6fbc;
		constants5[104] = 130 + 45 - 116 + 88 ^ 65 + 90 - 150 + 155;
		constants5[105] = -(~0x1200 & 0x3ee4) & (~0 & 0x2fff);
		constants5[106] = 65 + 98 - 137 + 134 ^ 69 + 27 - 38 + 90;
		constants5[107] = ~0x1c08 & 0x1f2f;
		constants5[108] = 0x91 ^ 0xa4;
		constants5[109] = ~0x24c4 & 0x27f6;
		constants5[110] = -(~0x2f6 & 0x7ef7) & (~0xc2 & 0x7ffe);
		constants5[111] = 0x48 ^ 0x62 ^ (0xa9 ^ 0xb4);
		constants5[112] = -(~0x50e & 0x65bf) & (~0x400 & 0x67f7);
		constants5[113] = 0x7f ^ 0x47;
		constants5[114] = -(~0x718 & 0x7fbf) & (~0x408 & 0x7fff);
		constants5[115] = 0x9f ^ 0xa6;
		constants5[116] = -(~0x154 & 0x3975) & (~0x484 & 0x3fff);
		constants5[117] = 54 + 108 - 97 + 70 ^ 64 + 156 - 202 + 171;
		constants5[118] = ~0x7c0a & 0x7f6e;
		constants5[119] = 0x4c ^ 0x77;
		constants5[120] = ~0x2090 & 0x23fe;
		constants5[121] = 91 + 32 - 2 + 34 ^ 31 + 22 - -43 + 71;
		constants5[122] = -(~0x1a3a & 0x5abb) & (~0x400 & 0x47f7);
		constants5[123] = 4 ^ 0x55 ^ (0xce ^ 0xa2);
		constants5[124] = -(~0x3343 & 0x377f) & (~0x4804 & 0x4fbf);
		constants5[125] = 0x30 ^ 0xe;
		constants5[126] = -(~0xb18 & 0x5f7f) & (~0x800 & 0x5fee);
		constants5[127] = 55 + 64 - 94 + 146 ^ 43 + 95 - 110 + 120;
		constants5[128] = ~0x6829 & 0x6bb9;
		constants5[129] = 0xe7 ^ 0xa7;
		constants5[130] = -(~0xa9a & 0x2abb) & (~0x1804 & 0x3bbc);
		constants5[131] = 0xee ^ 0xaf;
		constants5[132] = ~0x540a & 0x57aa;
		constants5[133] = 231 + 27 - 139 + 125 ^ 48 + 108 - 107 + 133;
		constants5[134] = ~0x1c18 & 0x1fbf;
		constants5[135] = 0xea ^ 0xa9;
		constants5[136] = -(~0x4016 & 0x6c57) & (~0x4010 & 0x6fff);
		constants5[137] = 0xf1 ^ 0xb5;
		constants5[138] = -(~0x5798 & 0x7fd9) & (~0x540a & 0x7fff);
		constants5[139] = 0x5c ^ 0x19;
		constants5[140] = -(~0x451c & 0x4d5f) & (~0x1000 & 0x1bfe);
		constants5[141] = 0x45 ^ 0x71 ^ (0xfe ^ 0x8c);
		constants5[142] = -(~0x342 & 0x7f6f) & (~0x10 & 0x7ffe);
		constants5[143] = -(~0x150 & 0x7557) & (~0x801 & 0x7fcf);
		constants5[144] = 0x57 ^ 0x1f;
		constants5[145] = ~0x7c31 & 0x7fff;
		constants5[146] = 0xb ^ 0x42;
		constants5[147] = ~0x1c00 & 0x1fd3;
		constants5[148] = 45 + 216 - 177 + 152 ^ 47 + 61 - 46 + 104;
		constants5[149] = -(~0x388 & 0x67ab) & (~0x804 & 0x6ffe);
		constants5[150] = 0x9d ^ 0xa3 ^ (0x18 ^ 0x6d);
		constants5[151] = ~0x3400 & 0x37dd;
		constants5[152] = 0x16 ^ 0x3d ^ (0xff ^ 0x98);
		constants5[153] = -(~0x29a & 0x7e9b) & (~0x11 & 0x7ff3);
		constants5[154] = 0xd6 ^ 0x9b;
		constants5[155] = -(~0x3104 & 0x7d1d) & (~0x2001 & 0x6fff);
		constants5[156] = 0xd8 ^ 0x96;
		constants5[157] = -(~0x781 & 0x4793) & (~0xc04 & 0x4fff);
		constants5[158] = 45 + 64 - -75 + 52 ^ 53 + 100 - 127 + 137;
		constants5[159] = -(~0x204 & 0x5e05) & (~0x10 & 0x5ffd);
		constants5[160] = 0xfc ^ 0xac;
		constants5[161] = ~0 & 0x3f0;
		constants5[162] = 0xf2 ^ 0x80 ^ (0xa5 ^ 0x86);
		constants5[163] = ~0x1004 & 0x13f7;
		constants5[164] = 0x4a ^ 0x3d ^ (0x3f ^ 0x1a);
		constants5[165] = -(~0x2d8 & 0x32da) & (~0x4c00 & 0x7ff7);
		constants5[166] = 0xa0 ^ 0x86 ^ (0x7d ^ 8);
		constants5[167] = -(~0x2f0 & 0x3af5) & (~0x400 & 0x3ffc);
		constants5[168] = 0x2b ^ 0x7f;
		constants5[169] = -(~0x5228 & 0x562a) & (~0x6800 & 0x6ffb);
		constants5[170] = 0x41 ^ 0x14;
		constants5[171] = -(~0x664b & 0x7e4f) & (~0x4000 & 0x5bff);
		constants5[172] = 0x12 ^ 0x44;
		constants5[173] = -(~0x3032 & 0x7833) & (~0x401 & 0x4fff);
		constants5[174] = 0x51 ^ 6;
		constants5[175] = -(~0x4b2 & 0x7cb3) & (~0 & 0x7bff);
		constants5[176] = 0x20 ^ 0x78;
		constants5[177] = -(~0x448 & 0x77cf) & (~0x801 & 0x7f87);
		constants5[178] = ~0 & 0x7fffffff;
	}

	/**
	 * Returns the cosTable entry for the angle, mirrored across the ranges split at
	 * constants5[2], constants5[3] and constants5[5]. The sign is negated in the middle two
	 * ranges. Requires initTables.
	 */
	public static final int cosOf(int i) {
		int angle = normalizeAngle(i);
		// Each branch maps the normalized angle to an index within the table's first range. The
		// index then depends on normalizeAngle keeping the angle inside these bounds.
		if (angle >= 0 && angle < constants5[2])
			return cosTable[angle];
		if (angle >= constants5[2] && angle < constants5[3])
			return -cosTable[constants5[3] - angle];
		if (angle >= constants5[3] && angle < constants5[5])
			return -cosTable[angle - constants5[3]];
		return cosTable[constants5[4] - angle];
	}

	public static void dumpTrace(Exception exception) {
		// Prints only the frames, each on its own tab-indented line between two separator rules.
		// The exception's type, its message and its cause are not printed.
		System.out.println(
				"========================================================================================================================");
		StackTraceElement[] stackTrace = exception
				.getStackTrace();
		int length = stackTrace.length;
		for (int index = constants5[1]; index < length; index++) {
			StackTraceElement element = stackTrace[index];
			System.out.println(new StringBuilder("\t")
					.append(element).toString());
		}
		System.out.println(
				"========================================================================================================================");
	}

	public static int randomRange(int start, int end) {
		// Returns start up to end minus one. For example, start 5 and end 8 gives 5 plus
		// nextInt(3), so 5, 6 or 7. If end is not greater than start, nextInt throws, and a span
		// wider than the int range overflows.
		return start + random.nextInt(end - start);
	}

	/**
	 * Works like scaledSin but uses the cosine value, with the same right shift by constants5[0]
	 * and the same risk of overflow.
	 */
	public static int scaleByCos(int i, int scale) {
		// Reads cosTable through cosOf, so initTables must have run first.
		return (cosOf(normalizeAngle(i)) * scale) >> constants5[0];
	}

	public static double distance(int x1, int y1, int x2, int y2) {
		// The squares are computed in int before the conversion to double, so coordinate
		// differences above about 46340 overflow. Points (0,0) and (3,4) give 5.0.
		return Math.sqrt(
				(x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	public static void pause(long sleepTime) {
		try {
			// A negative sleepTime makes Thread.sleep throw IllegalArgumentException. That
			// exception is caught too, so the method returns at once.
			Thread.sleep(sleepTime);
		} catch (Exception exception) {
			// an interrupted sleep just ends early
		}
	}

	/**
	 * Uses the same ranges as cosOf but reads sineTable directly, with the sign negated
	 * only in the last two ranges. It needs only the static block, not initTables.
	 */
	public static final int sinOf(int i) {
		int angle = normalizeAngle(i);
		if (angle >= 0 && angle < constants5[2])
			return sineTable[angle];
		// The second range reflects the index about constants5[3] without negating, which is why
		// sinOf and cosOf differ in sign there.
		if (angle >= constants5[2] && angle < constants5[3])
			return sineTable[constants5[3] - angle];
		if (angle >= constants5[3] && angle < constants5[5])
			return -sineTable[angle - constants5[3]];
		return -sineTable[constants5[4] - angle];
	}

	public static String formatHms(int i) {
		int minutes = constants5[1];
		// The value is divided by constants5[121], and the quotient divided by it again, then by
		// constants5[51]. Each step runs only once its value reaches the divisor. A negative input
		// skips every step and ends in the last branch.
		if (i >= constants5[121]) {
			minutes = i / constants5[121];
			i = i % constants5[121];
		}
		int hours = constants5[1];
		if (minutes >= constants5[121]) {
			hours = minutes / constants5[121];
			minutes = minutes % constants5[121];
		}
		int days = constants5[1];
		if (hours >= constants5[51]) {
			days = hours / constants5[51];
			hours = hours % constants5[51];
		}
		String string;
		if (days > 0)
			string = new StringBuilder().append(days).append("d")
					.append(hours).append("h").toString();
		else if (hours > 0)
			string = new StringBuilder().append(hours).append("h")
					.append(minutes).append("'").toString();
		else if (minutes > constants5[23]) {
			String prefix = new StringBuilder().append(minutes).toString();
			prefix = new StringBuilder(String.valueOf(prefix))
					.append(":").toString();
			if (i > constants5[23])
				string = new StringBuilder(String.valueOf(prefix)).append(i)
						.toString();
			else
				string = new StringBuilder(String.valueOf(prefix))
						.append("0").append(i).toString();
		} else {
			String paddedPrefix = new StringBuilder("0").append(minutes)
					.toString();
			paddedPrefix = new StringBuilder(String.valueOf(paddedPrefix))
					.append(":").toString();
			if (i > constants5[23])
				string = new StringBuilder(String.valueOf(paddedPrefix)).append(i)
						.toString();
			else
				string = new StringBuilder(String.valueOf(paddedPrefix))
						.append("0").append(i).toString();
		}
		return string;
	}

	public static String[] split(String string, String delimiter, int depth) {
		String[] strings;
		int index;
		// Recursion happens before the store, so the array is allocated only at the deepest level,
		// once the total number of pieces is known.
		if ((index = string.indexOf(delimiter)) >= 0)
			strings = split(
					string.substring(index + delimiter.length()), delimiter,
					depth + constants5[7]);
		else {
			// This level has no delimiter left, so it is the last piece. The array has room for
			// every level from 0 up to this depth, and slots below the caller's starting depth
			// stay null.
			strings = new String[depth + constants5[7]];
			index = string.length();
		}
		// As the calls unwind, each level stores the text before its own delimiter. Splitting
		// "a,b" on "," at depth d recurses on "b" at the next depth, which allocates the array and
		// stores "b", and then level d stores "a". Adjacent or trailing delimiters produce empty
		// strings.
		strings[depth] = string.substring(constants5[1], index);
		return strings;
	}

	public static int absValue(int i) {
		// Zero gives 0. Integer.MIN_VALUE negates to itself, so it comes back negative, just as
		// with Math.abs.
		return i > 0 ? i : -i;
	}

	/**
	 * The body is empty, so calling this has no effect.
	 */
	public static void clears() {
	}
}
