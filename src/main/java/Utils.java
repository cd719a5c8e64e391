/*
 * Static helpers for a game: fixed-point trigonometry read from lookup tables, integer and
 * floating distance, random numbers, clock and countdown text, string splitting and resetting a
 * ScaledGraphics. Every number the class uses comes from the constants5 table, which loadConstants
 * fills first; initConstants then builds sineTable from it, both during class initialisation.
 * cosTable and tanTable are derived from sineTable only when initTables is called, so that call
 * must come before cosFromAngle, scaledCos or arcAngle. sinFromAngle and scaledSin read sineTable
 * alone and work as soon as the class is loaded.
 */
import java.util.Random;

public final class Utils {
	/**
	 * Shared generator behind randomRange and randomInt; it is created at the end of
	 * initConstants, so it exists once the class has loaded.
	 */
	private static Random random;
	/**
	 * Tangent of each table angle on the same fixed-point scale as sineTable, built by initTables
	 * from sineTable and cosTable and searched by arcAngle.
	 */
	private static int[] tanTable;
	/**
	 * Sine magnitudes for one quadrant, indexed by angle; sinFromAngle and cosFromAngle reach the
	 * other quadrants by symmetry and sign changes.
	 */
	private static short[] sineTable;
	/**
	 * sineTable in reverse order, filled by initTables; it stays null until then.
	 */
	private static short[] cosTable;
	/**
	 * Holds every numeric constant used by this class, including the array sizes, the loop bounds,
	 * the quadrant limits and the fixed-point shift at index 0.
	 */
	private static int[] constants5;

	static {
		Static.regClass(140);
		// Running this at class load means constants5, sineTable and random are ready before any
		// static method runs; initTables is not called here.
		initConstants();
	}

	/**
	 * Returns the Euclidean distance rounded to an int, without floating point, by refining a
	 * square-root estimate until two successive estimates differ by no more than constants5[7].
	 */
	public static int integerDistance(final int x1, final int y1,
			final int x2, final int y2) {
		final int dx = x1 - x2;
		final int dy = y1 - y2;
		// The squared distance is computed in int arithmetic, so the coordinate differences must
		// stay small enough that the sum of squares fits.
		final int distSq = dx * dx + dy * dy;

		// A zero squared distance is answered directly, because the iteration below divides by its
		// estimate.
		if (distSq <= 0) {
			// same spot
			return constants5[1];
		} else {
			// integer Newton iteration for the square root
			int r = (distSq + constants5[7]) / constants5[9];
			// Holds the previous estimate so the loop can measure how much the last step changed
			// it.
			int lastR;

			do {
				lastR = r;
				// Each step averages r with distSq / r, which moves the estimate toward the root
				// from either side; integer division truncates, so the result is an integer
				// approximation.
				r = (r + distSq / r) / constants5[9];
			} while (Math.abs(lastR - r) > constants5[7]);
			return r;
		}
	}

	// returns an approximate angle in degrees (0-359) for a given cosine
	// (adjacent side) and sine (opposite side), found by searching the
	// tangent table; a zero cosine is handled separately because the
	// integer division would not work there
	public static final int arcAngle(int cos, int sin) {
		// tanTable is read here, so initTables must already have run.
		int result;

		if (cos != constants5[1]) {
			// The shift puts the ratio on the same fixed-point scale as tanTable. Taking the
			// absolute value lets one search serve all four quadrants, and the signs are applied
			// afterwards. A very large sin can overflow in the shift.
			int ratio = Math.abs((sin << constants5[0]) / cos);
			// Stays at constants5[1] if no table entry reaches the ratio.
			int absResult = constants5[1];

			// The first entry not below the ratio wins, so the angle is rounded up to the next
			// table step rather than to the nearest one.
			for (int i = constants5[1]; i <= constants5[2]; i++) {
				// The last entry, where the cosine is zero, holds the largest int, so any
				// non-negative ratio finds a match by the end of the table.
				if (tanTable[i] >= ratio) {
					absResult = i;
					break;
				}
			}

			// absResult is from 0-90, the signs of sin and cos
			// select the quadrant of the returned result
			result = absResult;

			// At most one of these three quadrant adjustments applies, because each tests a
			// different combination of signs; positive sine and non-negative cosine leave
			// absResult unchanged.
			if (sin >= constants5[1] && cos < constants5[1]) {
				result = constants5[3] - absResult;
			}

			if (sin < constants5[1] && cos < constants5[1]) {
				result += constants5[3];
			}

			if (sin < constants5[1] && cos >= constants5[1]) {
				result = constants5[4] - absResult;
			}
		} else {
			// cos == 0
			// 90 for a positive sine, otherwise 270
			if (sin > constants5[1])
				result = constants5[2];
			else
				result = constants5[5];
		}

		return result;
	}

	// returns a random number from min to max - 1
	public static int randomRange(final int min, final int max) {
		// max must be greater than min, because Random.nextInt throws IllegalArgumentException for
		// a bound that is zero or negative.
		return min + random.nextInt(max - min);
	}

	// returns a random integer from 0 to max - 1
	public static int randomInt(final int max) {
		// max must be positive, or Random.nextInt throws IllegalArgumentException.
		return random.nextInt(max);
	}

	// prints the stack trace of the given exception between separator lines
	public static void dumpStackTrace(Exception e) {
		System.out
				.println("========================================================================================================================");
		// Only the frames are printed; the exception's type, message and cause do not appear in
		// the output.
		StackTraceElement[] stackTrace = e.getStackTrace();
		int sz = stackTrace.length;
		for (int i = constants5[1]; i < sz; i++) {
			StackTraceElement elt = stackTrace[i];
			System.out.println("\t" + elt);
		}
		System.out
				.println("========================================================================================================================");
	}

	// formats a count of seconds as days and hours, hours and minutes,
	// or mm:ss
	public static String formatClock(final int seconds) {
		// The seconds are carried upward in stages: whole minutes out of seconds, whole hours out
		// of minutes, then whole days out of hours, each stage leaving its remainder behind.
		int min = constants5[1];
		int sec = seconds;
		int hr = constants5[1];
		int day = constants5[1];

		// Each carry runs only when its value has reached the divisor, so smaller values pass
		// through unchanged.
		if (sec >= constants5[121]) {
			min = sec / constants5[121];
			sec = sec % constants5[121];
		}

		if (min >= constants5[121]) {
			hr = min / constants5[121];
			min = min % constants5[121];
		}

		if (hr >= constants5[51]) {
			day = hr / constants5[51];
			hr = hr % constants5[51];
		}

		String res;

		// Only the two largest non-zero units are shown, so with days present the minutes and
		// seconds are dropped, and with hours present the seconds are dropped.
		if (day > constants5[1])
			res = day + "d" + hr + "h";
		else if (hr > constants5[1])
			res = hr + "h" + min + "'";
		else {
			// give leading zeros for min and sec to keep alignment when longer
			// times appear
			String partial;

			// The zero is prepended only when the value is not above constants5[23], keeping the
			// minute and second fields the same width.
			partial = min > constants5[23] ? ("" + min) : ("0" + min);
			partial += ":";
			partial += sec > constants5[23] ? ("" + sec) : ("0" + sec);

			res = partial;
		}

		return res;
	}

	/**
	 * Must be called explicitly before arcAngle, cosFromAngle or scaledCos, because the static block
	 * runs only initConstants and tanTable and cosTable stay null until this runs. It reads
	 * sineTable, so initConstants must already have run.
	 */
	public static void initTables() {
		// Both arrays get the same length as sineTable; calling this again replaces them with
		// fresh arrays.
		cosTable = new short[constants5[6]];
		tanTable = new int[constants5[6]];

		// The bound is inclusive, so every index from constants5[1] to constants5[2] receives an
		// entry in both tables.
		for (int i = constants5[1]; i <= constants5[2]; i++) {
			// cosTable is sineTable read from the other end, so cosFromAngle can reuse the same
			// data as sinFromAngle.
			cosTable[i] = sineTable[constants5[2] - i];

			// A zero cosine would make the division below fail, so the largest int stands in as
			// the tangent at that entry.
			if (cosTable[i] == constants5[1]) {
				tanTable[i] = constants5[178];
			} else {
				// Shifting the sine before dividing keeps the quotient on the fixed-point scale
				// instead of truncating it to a small whole number.
				tanTable[i] = (sineTable[i] << constants5[0])
						/ cosTable[i];
			}
		}
	}

	/**
	 * Negating Integer.MIN_VALUE overflows in int arithmetic, so that input comes back unchanged
	 * and negative.
	 */
	public static int abs(final int a) {
		return a > 0 ? a : -a;
	}

	public static void resetTranslationAndClip(ScaledGraphics g) {
		// The graphics object is translated by the negation of its current offsets, read through
		// translateX and translateY.
		g.translate(
				-g.translateX(),
				-g.translateY());
		// The clip then covers the full screen given by Game.screenWidth and Game.screenHeight.
		g.setClip(constants5[1],
				constants5[1],
				Game.screenWidth,
				Game.screenHeight);
	}

	/**
	 * Unlike integerDistance, this keeps the fractional part; for example (0,0) to (3,4) gives
	 * sqrt(9 + 16) = 5.0. The squares are summed as ints before Math.sqrt.
	 */
	public static double distance(int x1, int y1, int x2, int y2) {
		return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	public static final int sinFromAngle(int angle) {
		// Angles are normalised first, so the range tests below see an angle inside one turn when
		// the input was within one turn of it.
		int lookupAngle = normalizeAngle(angle);

		// Each range maps the angle to an index into the single quadrant of sineTable; the second
		// range mirrors the index and the last two negate the value.
		if (lookupAngle >= constants5[1] && lookupAngle < constants5[2])
			return sineTable[lookupAngle];
		else if (lookupAngle >= constants5[2] && lookupAngle < constants5[3])
			return sineTable[constants5[3] - lookupAngle];
		else if (lookupAngle >= constants5[3] && lookupAngle < constants5[5])
			return -sineTable[lookupAngle - constants5[3]];
		else
			return -sineTable[constants5[4] - lookupAngle];
	}

	public static String formatRemaining(final long start, final int timeLeft) {
   		// start and timeLeft are in milliseconds because they are compared with
   		// System.currentTimeMillis(); the division by 1000 truncates, so less than a second left
   		// counts as zero.
   		long remaining = (start + timeLeft - System.currentTimeMillis()) / 1000;
    
		// A deadline that has passed, or less than a second away, gives the empty string.
		if ( remaining <= 0 )
			return "";
      
		// only the two most significant parts of the time are shown
		String s;
		// sec starts as the whole remaining count, which is the value shown when less than a
		// minute is left.
		long day = 0; long hr = 0; long min = 0; long sec = remaining;
		// Only the two largest units are computed; for example 90061 seconds gives day = 1 and hr
		// = 3661 / 3600 = 1, which prints as 1d01h.
		if ( remaining >= 86400 )	// day
		{	day = remaining / 86400;
			hr = (remaining % 86400) / 3600;
		}
		else if ( remaining >= 3600 )	// hr
		{	hr = remaining / 3600;
			min = (remaining % 3600) / 60;
		}
		else if ( remaining >= 60 )
		{	min = remaining / 60;
			sec = remaining % 60;
		}
	  
		// days & hours
		if ( day > 0 )
		{
			// A zero second unit is left out, so exactly three days prints as 3d.
			if ( hr < 1 )
				s = day + "d";
			else if ( hr < 10 )
				s = day + "d" + "0" + hr + "h";
			else
				s = day + "d" + hr + "h";
		}
		// hrs & mins
		else if ( hr > 0 )
		{
			if ( min < 1 )
				s = hr + "h";
			else if ( min < 10 )
				s = hr + "h" + "0" + min + "m";
			else
				s = hr + "h" + min + "m";
		}
		// mins & secs
		else if ( min > 0 )
		{
			// Here the seconds always appear and are padded, so 125 seconds prints as 2m05s.
			if ( sec < 10 )
				s = min + "m" + "0" + sec + "s";
			else
				s = min + "m" + sec + "s";
		}
		// just secs
		else
		{
			if ( sec < 10 )
				s = "0" + sec + "s";
			else
				s = sec + "s";
		}
		
		return s;
	}

	public static void clears() {
	}

	public static int scaledSin(final int angle, final int multiplier) {
		// The multiplication happens before the shift, since * binds tighter than >>, and the
		// arithmetic shift then removes the table's fixed-point scale, rounding negative products
		// toward negative infinity.
		return sinFromAngle(normalizeAngle(angle)) * multiplier >> constants5[0];
	}

	public static int scaledCos(final int angle, final int multiplier) {
		// Same as scaledSin but through cosFromAngle, so initTables must have run.
		return cosFromAngle(normalizeAngle(angle)) * multiplier >> constants5[0];
	}

	public static final int cosFromAngle(final int angle) {
		// Reads cosTable, which is null until initTables runs.
		int lookupAngle = normalizeAngle(angle);

		// minus signs are intended
		if (lookupAngle >= constants5[1] && lookupAngle < constants5[2])
			return cosTable[lookupAngle];
		else if (lookupAngle >= constants5[2] && lookupAngle < constants5[3])
			return -cosTable[constants5[3] - lookupAngle];
		else if (lookupAngle >= constants5[3] && lookupAngle < constants5[5])
			return -cosTable[lookupAngle - constants5[3]];
		else
			return cosTable[constants5[4] - lookupAngle];
	}

	/**
	 * Splits input at every occurrence of separator by recursion, and returns an array with one
	 * slot per field.
	 */
	public static String[] splitString(final String input,
			final String separator, final int numResults) {
		// indexOf finds the first occurrence, so fields are peeled off from the left.
		final int cut = input.indexOf(separator);
		String[] results;
		String firstField;

		if (cut >= constants5[1]) {
			firstField = input.substring(constants5[1], cut);
			final String restOfInput = input.substring(cut + separator.length());

			// The recursion goes one slot further for each separator found, so the deepest call
			// knows the total field count.
			results = splitString(restOfInput, separator, numResults
					+ constants5[7]);
		} else {
			// Only the last call, which finds no separator, allocates the array, sizing it to hold
			// the slot given to it.
			results = new String[numResults + constants5[7]];
			firstField = input;
		}

		// Each level writes its own field into the shared array as the recursion unwinds, so the
		// fields keep their input order; slots before the caller's starting numResults stay null.
		results[numResults] = firstField;

		return results;
	}

	public static long nowMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * At most one turn is added or removed, so an angle more than one turn outside the range stays
	 * outside it. sinFromAngle and cosFromAngle then index the tables with it, so callers must keep
	 * angles within one turn.
	 */
	public static final int normalizeAngle(final int angle) {
		int temp = angle;

		// The comparisons read their bounds from constants5, while the adjustment uses the literal
		// 360.
		if (temp >= constants5[4])
			temp -= 360;
		if (temp < constants5[1])
			temp += 360;

		return temp;
	}

	public static void sleepMillis(final long time) {
		try {
			// Any exception, including an interrupt or an IllegalArgumentException for a negative
			// time, is swallowed, so the method can return early with nothing to tell the caller.
			Thread.sleep(time);
		} catch (Exception e) {
		}
	}

	public static void initConstants() {
		// Every index and value below reads constants5, so it must be filled first.
		loadConstants();

		// The table is built in a local array first and has the length constants5[6], the same
		// length initTables gives cosTable and tanTable.
		final short[] tempShorts = new short[constants5[6]];

		// Each statement writes one entry, with both the index and the value taken from
		// constants5; the indexes are not written in order, and any entry never written keeps
		// Java's default zero.
		tempShorts[constants5[7]] = (short) constants5[8];
		tempShorts[constants5[9]] = (short) constants5[10];
		tempShorts[constants5[11]] = (short) constants5[12];
		tempShorts[constants5[13]] = (short) constants5[14];
		tempShorts[constants5[15]] = (short) constants5[16];
		tempShorts[constants5[17]] = (short) constants5[18];
		tempShorts[constants5[19]] = (short) constants5[20];
		tempShorts[constants5[21]] = (short) constants5[22];
		tempShorts[constants5[23]] = (short) constants5[24];
		tempShorts[constants5[0]] = (short) constants5[25];
		tempShorts[constants5[26]] = (short) constants5[27];
		tempShorts[constants5[28]] = (short) constants5[29];
		tempShorts[constants5[30]] = (short) constants5[31];
		tempShorts[constants5[32]] = (short) constants5[33];
		tempShorts[constants5[34]] = (short) constants5[35];
		tempShorts[constants5[36]] = (short) constants5[37];
		tempShorts[constants5[38]] = (short) constants5[39];
		tempShorts[constants5[8]] = (short) constants5[40];
		tempShorts[constants5[41]] = (short) constants5[42];
		tempShorts[constants5[43]] = (short) constants5[44];
		tempShorts[constants5[45]] = (short) constants5[46];
		tempShorts[constants5[47]] = (short) constants5[48];
		tempShorts[constants5[49]] = (short) constants5[50];
		tempShorts[constants5[51]] = (short) constants5[52];
		tempShorts[constants5[53]] = (short) constants5[54];
		tempShorts[constants5[55]] = (short) constants5[56];
		tempShorts[constants5[57]] = (short) constants5[58];
		tempShorts[constants5[59]] = (short) constants5[60];
		tempShorts[constants5[61]] = (short) constants5[62];
		tempShorts[constants5[63]] = (short) constants5[64];
		tempShorts[constants5[65]] = (short) constants5[66];
		tempShorts[constants5[67]] = (short) constants5[68];
		tempShorts[constants5[69]] = (short) constants5[70];
		tempShorts[constants5[71]] = (short) constants5[72];
		tempShorts[constants5[73]] = (short) constants5[74];
		tempShorts[constants5[10]] = (short) constants5[75];
		tempShorts[constants5[76]] = (short) constants5[77];
		tempShorts[constants5[78]] = (short) constants5[79];
		tempShorts[constants5[80]] = (short) constants5[81];
		tempShorts[constants5[82]] = (short) constants5[83];
		tempShorts[constants5[84]] = (short) constants5[85];
		tempShorts[constants5[86]] = (short) constants5[87];
		tempShorts[constants5[88]] = (short) constants5[89];
		tempShorts[constants5[90]] = (short) constants5[91];
		tempShorts[constants5[92]] = (short) constants5[93];
		tempShorts[constants5[94]] = (short) constants5[95];
		tempShorts[constants5[96]] = (short) constants5[97];
		tempShorts[constants5[98]] = (short) constants5[99];
		tempShorts[constants5[100]] = (short) constants5[101];
		tempShorts[constants5[102]] = (short) constants5[103];
		tempShorts[constants5[104]] = (short) constants5[105];
		tempShorts[constants5[106]] = (short) constants5[107];
		tempShorts[constants5[108]] = (short) constants5[109];
		tempShorts[constants5[12]] = (short) constants5[110];
		tempShorts[constants5[111]] = (short) constants5[112];
		tempShorts[constants5[113]] = (short) constants5[114];
		tempShorts[constants5[115]] = (short) constants5[116];
		tempShorts[constants5[117]] = (short) constants5[118];
		tempShorts[constants5[119]] = (short) constants5[120];
		tempShorts[constants5[121]] = (short) constants5[122];
		tempShorts[constants5[123]] = (short) constants5[124];
		tempShorts[constants5[125]] = (short) constants5[126];
		tempShorts[constants5[127]] = (short) constants5[128];
		tempShorts[constants5[129]] = (short) constants5[130];
		tempShorts[constants5[131]] = (short) constants5[132];
		tempShorts[constants5[133]] = (short) constants5[134];
		tempShorts[constants5[135]] = (short) constants5[136];
		tempShorts[constants5[137]] = (short) constants5[138];
		tempShorts[constants5[139]] = (short) constants5[140];
		tempShorts[constants5[141]] = (short) constants5[142];
		tempShorts[constants5[14]] = (short) constants5[143];
		tempShorts[constants5[144]] = (short) constants5[145];
		tempShorts[constants5[146]] = (short) constants5[147];
		tempShorts[constants5[148]] = (short) constants5[149];
		tempShorts[constants5[150]] = (short) constants5[151];
		tempShorts[constants5[152]] = (short) constants5[153];
		tempShorts[constants5[154]] = (short) constants5[155];
		tempShorts[constants5[156]] = (short) constants5[157];
		tempShorts[constants5[158]] = (short) constants5[159];
		tempShorts[constants5[160]] = (short) constants5[161];
		tempShorts[constants5[162]] = (short) constants5[163];
		tempShorts[constants5[164]] = (short) constants5[165];
		tempShorts[constants5[166]] = (short) constants5[167];
		tempShorts[constants5[168]] = (short) constants5[169];
		tempShorts[constants5[170]] = (short) constants5[171];
		tempShorts[constants5[172]] = (short) constants5[173];
		// These two entries share the value at constants5[175], and the last two share
		// constants5[177].
		tempShorts[constants5[174]] = (short) constants5[175];
		tempShorts[constants5[176]] = (short) constants5[175];
		tempShorts[constants5[16]] = (short) constants5[177];
		tempShorts[constants5[2]] = (short) constants5[177];

		// The table is filled completely before it is published to sineTable, so sineTable
		// never refers to a partly filled array.
		sineTable = tempShorts;

		// A new Random is created on every call, so calling initConstants again also replaces the
		// generator.
		random = new Random();
	}

	// fills the table of integer constants used throughout this class
	private static void loadConstants() {
		// The length 179 covers every index read anywhere in the class, the highest being 178 for
		// the tanTable sentinel.
		constants5 = new int[179];
		// The entries are constant integer expressions, so the same values are produced on every
		// run; in them + and - bind tighter than & and ^, and & binds tighter than ^.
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
		constants5[24] = (0x7f ^ 0x42) + (0xa1 ^ 0xbe) - (0x98 ^ 0xa7) + (86 + 28 - 45 + 62);
		constants5[25] = 176 + 17 - 143 + 128;
		constants5[26] = 0x30 ^ 0x3b;
		constants5[27] = 106 + 56 - 154 + 119 + (0x3e ^ 0x7e) - (76 + 151 - 165 + 109) + (110 + 17 - -24 + 24);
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
		// ~0 has every bit set, so masking with 0x7fffffff yields the largest int, which
		// initTables stores where the cosine is zero.
		constants5[178] = ~0 & 0x7fffffff;
	}

}
