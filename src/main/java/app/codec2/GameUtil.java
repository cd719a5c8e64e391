/*
 * Supplies whole-degree trigonometry through lookup tables, integer distance and angle maths,
 * random numbers, time-string formatting and string splitting for game code. All arithmetic reads
 * the shared constants5 array, whose entries act both as plain constants (0, 1, 2, 90, 180, 270,
 * 360, the shift 10) and as first-quadrant sine values scaled by 1024. The static initializer
 * fills constants5, the 91-entry sine table and the Random through initData. The cosine and
 * tangent tables are filled only by initTables, which must run after initData and before cos,
 * scaledCos or angle. Those lookups fold every angle back onto the 0 to 90 degree tables.
 */
package app.codec2;

import java.util.Random;

public final class GameUtil {

	/**
	 * Negates both velocity components so the object reverses along its own path, then calls
	 * resetMotion with 0 for its first two arguments and the MotionDefaults values for the last
	 * two.
	 */
	public static void bounce(MovingObject object) {
		object.setVelocity(-object.getVelocityX(), -object.getVelocityY());
		object.resetMotion(constants5[1], constants5[1], MotionDefaults.primary, MotionDefaults.secondary);
	}

	public static void clears() {}
	
	/**
	 * Writes only the stack frames, between two rule lines, to standard output; the exception
	 * message and any cause are not printed.
	 */
	public static void printTrace(final Exception e) {
		System.out.println("========================================================================================================================");
		for (StackTraceElement t : e.getStackTrace())
			System.out.println("\t" + t);
		System.out.println("========================================================================================================================");
	}

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	// Integer values:
	private static int[] constants5;
	/**
	 * Stays null until initData runs, so randomRange and randomInt depend on class initialization
	 * having completed.
	 */
	private static Random random;
	
	// Math:
	private static int[] tanTable;
	/**
	 * Holds sin(i) * 1024 for i from 0 to 90; index 0 is left at the array default of 0 and index
	 * 90 holds 1024.
	 */
	private static short[] sineTable;
	/**
	 * Both tables are null until initTables is called; cos and angle read them without a check.
	 */
	private static short[] cosTable;

	
	static {
		Static.regClass(140);
		
		// Only the sine table and Random are built at class load; cosTable and tanTable are not.
		initData();
	}
	
	/**
	 * Returns the true Euclidean distance, e.g. (0,0)-(1,1) gives about 1.414; the squared offsets
	 * are computed in int before the square root, so they must fit in an int.
	 */
	public static double distanceExact(int x1, int y1, int x2, int y2) {
		return (Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
	}

	/**
	 * initConstants must run first because every sine entry below is copied out of constants5.
	 */
	public static void initData() {
		initConstants();

		// Sine values for 0..90 degrees, scaled by 1024
		short[] arrayOfShorts = new short[constants5[6]];
		// Each index i receives the scaled sine of i degrees, e.g. index 30 takes constants5[64] =
		// 512, half of 1024.
		arrayOfShorts[1] = (short) constants5[8];
		arrayOfShorts[2] = (short) constants5[10];
		arrayOfShorts[3] = (short) constants5[12];
		arrayOfShorts[4] = (short) constants5[14];
		arrayOfShorts[5] = (short) constants5[16];
		arrayOfShorts[6] = (short) constants5[18];
		arrayOfShorts[7] = (short) constants5[20];
		arrayOfShorts[8] = (short) constants5[22];
		arrayOfShorts[9] = (short) constants5[24];
		arrayOfShorts[10] = (short) constants5[25];
		arrayOfShorts[11] = (short) constants5[27];
		arrayOfShorts[12] = (short) constants5[29];
		arrayOfShorts[13] = (short) constants5[31];
		arrayOfShorts[14] = (short) constants5[33];
		arrayOfShorts[15] = (short) constants5[35];
		arrayOfShorts[16] = (short) constants5[37];
		arrayOfShorts[17] = (short) constants5[39];
		arrayOfShorts[18] = (short) constants5[40];
		arrayOfShorts[19] = (short) constants5[42];
		arrayOfShorts[20] = (short) constants5[44];
		arrayOfShorts[21] = (short) constants5[46];
		arrayOfShorts[22] = (short) constants5[48];
		arrayOfShorts[23] = (short) constants5[50];
		arrayOfShorts[24] = (short) constants5[52];
		arrayOfShorts[25] = (short) constants5[54];
		arrayOfShorts[26] = (short) constants5[56];
		arrayOfShorts[27] = (short) constants5[58];
		arrayOfShorts[28] = (short) constants5[60];
		arrayOfShorts[29] = (short) constants5[62];
		arrayOfShorts[30] = (short) constants5[64];
		arrayOfShorts[31] = (short) constants5[66];
		arrayOfShorts[32] = (short) constants5[68];
		arrayOfShorts[33] = (short) constants5[70];
		arrayOfShorts[34] = (short) constants5[72];
		arrayOfShorts[35] = (short) constants5[74];
		arrayOfShorts[36] = (short) constants5[75];
		arrayOfShorts[37] = (short) constants5[77];
		arrayOfShorts[38] = (short) constants5[79];
		arrayOfShorts[39] = (short) constants5[81];
		arrayOfShorts[40] = (short) constants5[83];
		arrayOfShorts[41] = (short) constants5[85];
		arrayOfShorts[42] = (short) constants5[87];
		arrayOfShorts[43] = (short) constants5[89];
		arrayOfShorts[44] = (short) constants5[91];
		arrayOfShorts[45] = (short) constants5[93];
		arrayOfShorts[46] = (short) constants5[95];
		arrayOfShorts[47] = (short) constants5[97];
		arrayOfShorts[48] = (short) constants5[99];
		arrayOfShorts[49] = (short) constants5[101];
		arrayOfShorts[50] = (short) constants5[103];
		arrayOfShorts[51] = (short) constants5[105];
		arrayOfShorts[52] = (short) constants5[107];
		arrayOfShorts[53] = (short) constants5[109];
		arrayOfShorts[54] = (short) constants5[110];
		arrayOfShorts[55] = (short) constants5[112];
		arrayOfShorts[56] = (short) constants5[114];
		arrayOfShorts[57] = (short) constants5[116];
		arrayOfShorts[58] = (short) constants5[118];
		arrayOfShorts[59] = (short) constants5[120];
		arrayOfShorts[60] = (short) constants5[122];
		arrayOfShorts[61] = (short) constants5[124];
		arrayOfShorts[62] = (short) constants5[126];
		arrayOfShorts[63] = (short) constants5[128];
		arrayOfShorts[64] = (short) constants5[130];
		arrayOfShorts[65] = (short) constants5[132];
		arrayOfShorts[66] = (short) constants5[134];
		arrayOfShorts[67] = (short) constants5[136];
		arrayOfShorts[68] = (short) constants5[138];
		arrayOfShorts[69] = (short) constants5[140];
		arrayOfShorts[70] = (short) constants5[142];
		arrayOfShorts[71] = (short) constants5[143];
		arrayOfShorts[72] = (short) constants5[145];
		arrayOfShorts[73] = (short) constants5[147];
		arrayOfShorts[74] = (short) constants5[149];
		arrayOfShorts[75] = (short) constants5[151];
		arrayOfShorts[76] = (short) constants5[153];
		arrayOfShorts[77] = (short) constants5[155];
		arrayOfShorts[78] = (short) constants5[157];
		arrayOfShorts[79] = (short) constants5[159];
		arrayOfShorts[80] = (short) constants5[161];
		arrayOfShorts[81] = (short) constants5[163];
		arrayOfShorts[82] = (short) constants5[165];
		arrayOfShorts[83] = (short) constants5[167];
		arrayOfShorts[84] = (short) constants5[169];
		arrayOfShorts[85] = (short) constants5[171];
		arrayOfShorts[86] = (short) constants5[173];
		arrayOfShorts[87] = (short) constants5[175];
		arrayOfShorts[88] = (short) constants5[175];
		arrayOfShorts[89] = (short) constants5[177];
		arrayOfShorts[90] = (short) constants5[177];
		// Replaces the whole table at once, so a repeat call rebuilds it from the constants
		// without touching the cosine or tangent tables.
		sineTable = arrayOfShorts;

		random = new Random();
	}

	/**
	 * Must be called after initData, since both derived tables are computed from sineTable.
	 */
	public static void initTables() {
		cosTable = new short[constants5[6]];
		tanTable = new int[constants5[6]];

		/* Compute cosine and tangent values from sine */
		for (int i = constants5[1]; i <= constants5[2]; i++) {
			// Uses cos(i) = sin(90 - i), e.g. cosTable[60] = sineTable[30] = 512.
			cosTable[i] = sineTable[constants5[2] - i];
			// Only i = 90 has a zero cosine, so tanTable[90] holds Integer.MAX_VALUE, which
			// guarantees that the search in angle always finds a match.
			if (cosTable[i] == constants5[1])
				tanTable[i] = constants5[178];
			else
				tanTable[i] = (sineTable[i] << constants5[0]) / cosTable[i];
		}

	}

	public static int distance(int x1, int y1, int x2, int y2) {
		/* No negative distance */
		final int xOff = x1 - x2;
		final int yOff = y1 - y2;
		// The squared offsets must fit in an int; offsets larger than about 46340 on one axis
		// exceed that range.
		final int distSq = (xOff * xOff) + (yOff * yOff);
		// Returning early at zero also avoids dividing by l, since l would be 0 when distSq
		// is 0.
		if (distSq <= constants5[1])
			return constants5[1];

		/* Initial estimate */
		final int a = constants5[7];
		// Integer Newton's method, starting near distSq / 2, with each step averaging l and distSq
		// / l. For (0,0)-(3,4): distSq 25, then l 13, 7, 5, 5, and |5 - 5| <= 1 returns 5. The result
		// lands within about 1 of the true root.
		int l = (distSq + a) / constants5[9];
		for (;;) {
			/* Update estimate */
			final int d = (l + distSq / l) / constants5[9];
			/* Loop end condition */
			if (Math.abs(l - d) <= a)
				return d;
			l = d;
		}

	}

	/**
	 * Zero and negative inputs both take the negation branch; Integer.MIN_VALUE negates to itself
	 * and stays negative.
	 */
	public static int abs(int i) {
		if (i > constants5[1])
			return (i);
		else
			return (-i);
	}

	/**
	 * Returns whole degrees from 0 to 359, measured from the positive x axis toward positive y,
	 * and relies on tanTable from initTables.
	 */
	public static final int angle(int x, int y) {
		if (x != constants5[1]) {
			/* tan = y / x = sine / cosine */
			int tan = ((y << constants5[0]) / x);
			tan = Math.abs(tan);
			/* Find the value of the angle whose tangent most closely matches */
			int angle = constants5[1];
			for (int i = constants5[1]; i <= constants5[2]; i++) {
				// Picks the smallest angle whose tangent is at least the target, so results round
				// up. For (1,1) the target is 1024, tanTable[44] is 987 and tanTable[45] is 1024,
				// giving 45.
				if (tanTable[i] >= tan) {
					angle = i;
					break;
				}
			}
			// Mirrors the first-quadrant angle into the right quadrant; for (-1,1) this gives 180
			// - 45 = 135, and for (1,-1) it gives 360 - 45 = 315.
			if (y >= constants5[1] && x < constants5[1])
				angle = (constants5[3] - angle);
			if (y < constants5[1] && x < constants5[1])
				angle += constants5[3];
			if (y < constants5[1] && x >= constants5[1])
				angle = (constants5[4] - angle);
			return (angle);
		} else {
			// With x = 0, positive y gives 90, while negative y and the point (0,0) both give 270.
			return (y > constants5[1] ? constants5[2] : constants5[5]);
		}
	}

	/**
	 * Adds or subtracts 360 at most once, so only inputs from -360 to 719 end in 0..359; for
	 * example, 725 becomes 365.
	 */
	public static final int normalizeAngle(int angle) {
		if (angle >= constants5[4])
			angle -= 360;
		if (angle < constants5[1])
			angle += 360;
		return angle;
	}

	/**
	 * Returns the sine scaled by 1024. Inputs that stay outside 0..359 after normalizing make the
	 * final branch index out of the table's bounds.
	 */
	public static final int sinFromAngle(int angle) {
		angle = normalizeAngle(angle);
		// The four ranges fold each quadrant onto sineTable; for 210 the third branch returns
		// -sineTable[30] = -512.
		if (angle >= constants5[1] && angle < constants5[2])
			return sineTable[angle];
		if (angle >= constants5[2] && angle < constants5[3])
			return sineTable[constants5[3] - angle];
		if (angle >= constants5[3] && angle < constants5[5])
			return -sineTable[angle - constants5[3]];
		return -sineTable[constants5[4] - angle];
	}

	/**
	 * Works like sinFromAngle but reads cosTable, so initTables must have run; for 120 the second
	 * branch returns -cosTable[60] = -512.
	 */
	public static final int cos(int cyc) {
		cyc = normalizeAngle(cyc);
		if (cyc >= constants5[1] && cyc < constants5[2])
			return cosTable[cyc];
		if (cyc >= constants5[2] && cyc < constants5[3])
			return -cosTable[constants5[3] - cyc];
		if (cyc >= constants5[3] && cyc < constants5[5])
			return -cosTable[cyc - constants5[3]];
		return cosTable[constants5[4] - cyc];
	}

	/**
	 * Multiplies the 1024-scaled sine by scale and shifts right by 10. For angle 30 and scale 100,
	 * 51200 >> 10 gives 50; negative products round toward negative infinity, since the shift is
	 * arithmetic.
	 */
	public static int scaledSin(final int angle, final int scale) {
		return (((GameUtil.sinFromAngle(normalizeAngle(angle)) * (scale)) >> constants5[0]));
	}

	public static int scaledCos(final int angle, final int scale) {
		return (((GameUtil.cos(normalizeAngle(angle)) * (scale)) >> constants5[0]));
	}

	/**
	 * Returns a value from min up to max - 1; Random.nextInt throws IllegalArgumentException when
	 * max is not greater than min.
	 */
	public static int randomRange(final int min, final int max) {
		return (min + random.nextInt(max - min));
	}

	/**
	 * Builds a short countdown showing the two largest units, padding the second unit to two
	 * digits. For example, 90061 s gives "1d01h", 3725 s gives "1h02m", 125 s gives "2m05s" and 7
	 * s gives "07s".
	 */
	public static String formatRemaining(final long time, final int timeOffset) {

		String timeRemaining = "";
		// Remaining time in whole seconds
		long x = (time + timeOffset - System.currentTimeMillis()) / 1000L;
		// An expired or current deadline yields an empty string instead of "00s".
		if (x <= constants5[1])
			return "";

		/* Date */
		long days = constants5[1];
		long hours = constants5[1];
		long minutes = x / 60;
		long seconds = x;

		// Each branch fills only the units that its output format uses; the leftover initial
		// values of minutes and seconds in the other branches are never printed.
		if (x >= 60 * 60 * 24) {
			/* Has Days */
			days = x / (60 * 60 * 24);
			hours = (x % (60 * 60 * 24)) / (60 * 60);
		} else if (x >= 60 * 60) {
			/* Has Hours */
			hours = x / (60 * 60);
			minutes = (x % (60 * 60)) / 60;
		} else if (x >= 60) {
			/* Has Minutes */
			minutes = x / 60;
			seconds = x % 60;
		} else {
			/* Only have seconds */
			seconds = x;
		}
		/* Create formatted string */
		if (days > constants5[1]) {
			if (days < 10) {
				if (hours < 1) {
					// A zero second unit is dropped entirely, so 3 days with 0 hours prints "3d".
					timeRemaining = days + "d";
				} else if (hours < 10) {
					timeRemaining = days + "d0" + hours + "h";
				} else {
					timeRemaining = days + "d" + hours + "h";
				}
			} else {
				if (hours < 1) {
					timeRemaining = days + "d";
				} else if (hours < 10) {
					timeRemaining = days + "d0" + hours + "h";
				} else {
					timeRemaining = days + "d" + hours + "h";
				}
			}
		} else if (hours > constants5[1]) {

			if (hours < 10) {
				if (minutes < 1) {
					timeRemaining = hours + "h";
				} else if (minutes < 10) {
					timeRemaining = hours + "h0" + minutes + "m";
				} else {
					timeRemaining = hours + "h" + minutes + "m";
				}
			} else {
				if (minutes < 1) {
					timeRemaining = hours + "h";
				} else if (minutes < 10) {
					timeRemaining = hours + "h0" + minutes + "m";
				} else {
					timeRemaining = hours + "h" + minutes + "m";
				}
			}
		} else if (minutes > constants5[1]) {

			if (minutes < 10) {
				if (seconds < 10) {
					timeRemaining = minutes + "m0" + seconds + "s";
				} else {
					timeRemaining = minutes + "m" + seconds + "s";
				}
			} else {
				if (seconds < 10) {
					timeRemaining = minutes + "m0" + seconds + "s";
				} else {
					timeRemaining = minutes + "m" + seconds + "s";
				}
			}
		} else {
			if (seconds < 10) {
				timeRemaining = "0" + seconds + "s";
			} else {
				timeRemaining = (seconds + "s");
			}
		}

		return timeRemaining;
	}

	/**
	 * Index 178 holds Integer.MAX_VALUE, the tangent used where the cosine is zero; the other
	 * fixed constants are read by index throughout the class.
	 */
	private static void initConstants() {
		// Constant initialization
		constants5 = new int[179];
		constants5[0] = 10;
		constants5[1] = 0;
		constants5[2] = 90;
		constants5[3] = 180;
		constants5[4] = 360;
		constants5[5] = 270;
		constants5[6] = 91;
		constants5[7] = 1;
		constants5[8] = 18;
		constants5[9] = 2;
		constants5[10] = 36;
		constants5[11] = 3;
		constants5[12] = 54;
		constants5[13] = 4;
		constants5[14] = 71;
		constants5[15] = 5;
		constants5[16] = 89;
		constants5[17] = 6;
		constants5[18] = 107;
		constants5[19] = 7;
		constants5[20] = 125;
		constants5[21] = 8;
		constants5[22] = 143;
		constants5[23] = 9;
		constants5[24] = 160;
		constants5[25] = 178;
		constants5[26] = 11;
		constants5[27] = 195;
		constants5[28] = 12;
		constants5[29] = 213;
		constants5[30] = 13;
		constants5[31] = 230;
		constants5[32] = 14;
		constants5[33] = 248;
		constants5[34] = 15;
		constants5[35] = 265;
		constants5[36] = 16;
		constants5[37] = 282;
		constants5[38] = 17;
		constants5[39] = 299;
		constants5[40] = 316;
		constants5[41] = 19;
		constants5[42] = 333;
		constants5[43] = 20;
		constants5[44] = 350;
		constants5[45] = 21;
		constants5[46] = 367;
		constants5[47] = 22;
		constants5[48] = 384;
		constants5[49] = 23;
		constants5[50] = 400;
		constants5[51] = 24;
		constants5[52] = 416;
		constants5[53] = 25;
		constants5[54] = 433;
		constants5[55] = 26;
		constants5[56] = 449;
		constants5[57] = 27;
		constants5[58] = 465;
		constants5[59] = 28;
		constants5[60] = 481;
		constants5[61] = 29;
		constants5[62] = 496;
		constants5[63] = 30;
		constants5[64] = 512;
		constants5[65] = 31;
		constants5[66] = 527;
		constants5[67] = 32;
		constants5[68] = 543;
		constants5[69] = 33;
		constants5[70] = 558;
		constants5[71] = 34;
		constants5[72] = 573;
		constants5[73] = 35;
		constants5[74] = 587;
		constants5[75] = 602;
		constants5[76] = 37;
		constants5[77] = 616;
		constants5[78] = 38;
		constants5[79] = 630;
		constants5[80] = 39;
		constants5[81] = 644;
		constants5[82] = 40;
		constants5[83] = 658;
		constants5[84] = 41;
		constants5[85] = 672;
		constants5[86] = 42;
		constants5[87] = 685;
		constants5[88] = 43;
		constants5[89] = 698;
		constants5[90] = 44;
		constants5[91] = 711;
		constants5[92] = 45;
		constants5[93] = 724;
		constants5[94] = 46;
		constants5[95] = 737;
		constants5[96] = 47;
		constants5[97] = 749;
		constants5[98] = 48;
		constants5[99] = 761;
		constants5[100] = 49;
		constants5[101] = 773;
		constants5[102] = 50;
		constants5[103] = 784;
		constants5[104] = 51;
		constants5[105] = 796;
		constants5[106] = 52;
		constants5[107] = 807;
		constants5[108] = 53;
		constants5[109] = 818;
		constants5[110] = 828;
		constants5[111] = 55;
		constants5[112] = 839;
		constants5[113] = 56;
		constants5[114] = 849;
		constants5[115] = 57;
		constants5[116] = 859;
		constants5[117] = 58;
		constants5[118] = 868;
		constants5[119] = 59;
		constants5[120] = 878;
		constants5[121] = 60;
		constants5[122] = 887;
		constants5[123] = 61;
		constants5[124] = 896;
		constants5[125] = 62;
		constants5[126] = 904;
		constants5[127] = 63;
		constants5[128] = 912;
		constants5[129] = 64;
		constants5[130] = 920;
		constants5[131] = 65;
		constants5[132] = 928;
		constants5[133] = 66;
		constants5[134] = 935;
		constants5[135] = 67;
		constants5[136] = 943;
		constants5[137] = 68;
		constants5[138] = 949;
		constants5[139] = 69;
		constants5[140] = 956;
		constants5[141] = 70;
		constants5[142] = 962;
		constants5[143] = 968;
		constants5[144] = 72;
		constants5[145] = 974;
		constants5[146] = 73;
		constants5[147] = 979;
		constants5[148] = 74;
		constants5[149] = 984;
		constants5[150] = 75;
		constants5[151] = 989;
		constants5[152] = 76;
		constants5[153] = 994;
		constants5[154] = 77;
		constants5[155] = 998;
		constants5[156] = 78;
		constants5[157] = 1002;
		constants5[158] = 79;
		constants5[159] = 1005;
		constants5[160] = 80;
		constants5[161] = 1008;
		constants5[162] = 81;
		constants5[163] = 1011;
		constants5[164] = 82;
		constants5[165] = 1014;
		constants5[166] = 83;
		constants5[167] = 1016;
		constants5[168] = 84;
		constants5[169] = 1018;
		constants5[170] = 85;
		constants5[171] = 1020;
		constants5[172] = 86;
		constants5[173] = 1022;
		constants5[174] = 87;
		constants5[175] = 1023;
		constants5[176] = 88;
		constants5[177] = 1024;
		constants5[178] = 2147483647;
	}

	/**
	 * Split a string using string as delimiter.
	 *
	 * @param string
	 *    String to split
	 * @param stringDelimiter
	 *    Split string using this string
	 * @param index
	 *    Position of the first part in the resulting array
	 * @return
	 *    Array of resulting strings
	 */
	public static String[] split(final String string, final String stringDelimiter, int index) {
		// Recurses once per delimiter. The innermost call, which finds no delimiter, allocates an
		// array sized to the total part count, and each level on the way back stores its prefix at
		// its own index. "a,b,c" with index 0 yields ["a","b","c"].
		int delimiterPos;
		String[] parts;
		/* Check if string contains any more delimiters */
		if ((delimiterPos = string.indexOf(stringDelimiter)) >= constants5[1])
			/* Yes, so create the return string array recursively */
			parts = GameUtil.split(
					string.substring(delimiterPos + stringDelimiter.length()),
					stringDelimiter,
					index + constants5[7]
			);

		else {
			/* No, so we know the size of the array we must return */
			parts = new String[index + constants5[7]];
			// With no delimiter left, the whole remaining string is the last part; a trailing
			// delimiter therefore gives a final empty string, and a string with no delimiter gives
			// one element.
			delimiterPos = string.length();
		}

		/* Includes all up-until this delimiter */
		parts[index] = string.substring(constants5[1], delimiterPos);
		// Slots below the starting index stay null, and an empty delimiter is found at position 0
		// on every call, so the recursion never ends.
		return parts;
	}

	/**
	 * Carries seconds into minutes, minutes into hours and hours into days, then formats. For
	 * example, 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, and prints "1h2'",
	 * while 125 prints "02:05".
	 */
	public static String formatClock(int seconds) {
		int minutes = constants5[1];
		/* Remove and handle seconds */
		if (seconds >= constants5[121]) {
			/* Remove remaining seconds */
			minutes = seconds / constants5[121];
			seconds %= constants5[121];
		}

		int hours = constants5[1];
		/* Remove and handle minutes */
		if (minutes >= constants5[121]) {
			/* Remove remaining minutes */
			hours = minutes / constants5[121];
			minutes %= constants5[121];
		}

		int days = constants5[1];
		/* Remove and handle hours */
		if (hours >= constants5[51]) {
			/* Remove remaining hours */
			days = hours / constants5[51];
			hours %= constants5[51];
		}

		/* If we have days */
		String time = "";
		// Only the days and hours formats leave the second unit unpadded; the minutes-and-seconds
		// form always pads both fields to two digits.
		if (days > constants5[1]) {
			/* Format: d h */
			time = (days + "d" + hours + "h");
		}
		/* If we have hours but no days */
		else if (hours > constants5[1]) {
			/* Format: h ' */
			time = (hours + "h" + minutes + "'");
		}
		/* If we have no hours or days */
		else {
			/* Two-digit minutes */
			if (minutes > constants5[23]) {
				time = ("" + minutes);
			}
			/* Pad single-digit minutes */
			else
				time = ("0" + minutes);

			time += (":");
			/* Two-digit seconds */
			if (seconds > constants5[23])
				time += (seconds);
			/* Pad single-digit seconds */
			else
				time += ("0" + seconds);
		}
		return time;
	}

	/**
	 * An interrupt ends the wait early and is swallowed here, so callers cannot tell a full sleep
	 * from one that was cut short.
	 */
	public static void sleep(final long time) {
		try {
			Thread.sleep(time);
		} catch (final Exception ignored) {
		}
	}

	/**
	 * Returns a value from 0 up to limit - 1; limit must be positive, or Random.nextInt throws.
	 */
	public static int randomInt(final int limit) {
		return random.nextInt(limit);
	}

}
