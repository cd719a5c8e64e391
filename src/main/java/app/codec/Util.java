package app.codec;

import java.io.DataInputStream;
import java.util.Random;

public final class Util {

	/** Numeric constants used by the helpers below */
	private static int[] constants;

	private static Random random;

	static {
		Static.regClass(111);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		random = new Random();
	}

	public static void clears() {
	}

	/**
	 * Formats a String amount to dot separated groups of three digits
	 * 
	 * @param amount
	 *            The digits to format, optionally starting with a minus sign
	 * @return The formatted amount
	 */
	public static String withDotSeparators(String amount) {
		String s = "";
		if (amount.equals(s))
			return s;
		String symbol = "";
		if (amount.charAt(0) == constants[9]) {
			symbol = "-";
			amount = amount.substring(constants[10]);
		}
		int cnt = 0;
		// Walks the digits from the right and puts a dot before every third one, so "-1234567"
		// becomes "-1.234.567". A leading '-' is taken off first so it never counts as a digit.
		for (int i = amount.length() - constants[10]; i >= 0; i--) {
			if (cnt % constants[11] == 0 && cnt > 0)
				s = amount.charAt(i) + "." + s;
			else
				s = amount.charAt(i) + s;
			cnt++;
		}
		return symbol + s;
	}

	/**
	 * Replaces all occurrences of a substring in the String s
	 * 
	 * @param s
	 *            The String to search in
	 * @param c
	 *            The char sequence to be removed or replaced
	 * @param r
	 *            String representing the replacement sequence
	 * @return The String with all occurrences replaced
	 */
	public static String replaceAll(String s, String c, String r) {
		StringBuffer result = new StringBuffer();
		int index = 0;
		// Each match is cut off the front of s, so "a-b-c" with "-" and "+" gives "a+b+c".
		while ((index = s.indexOf(c)) != constants[1]) {
			String text = s.substring(constants[0], index);
			result.append(text + r);
			s = s.substring(index + c.length());
		}
		result.append(s);
		return result.toString();
	}

	/**
	 * Returns a random number from 0 to max - 1
	 * 
	 * @return a random Integer below max
	 */
	public static int randomBelow(int max) {
		return random.nextInt(max);
	}

	public static int randomOffset() {
		// Gives a value from -7 to 6, because nextInt(14) returns 0 to 13.
		return constants[2] + random.nextInt(constants[3]);
	}

	/**
	 * Formats a time representation in seconds to a comprehensive string
	 * containing time descriptors
	 * 
	 * @param timeToFormat
	 *            Amount of time in seconds
	 * @return The formatted time
	 */
	public static String formatTime(int timeToFormat) {
		String time = "";
		int seconds, minutes, hours, days;
		// Seconds roll into minutes and then hours at 60, and hours roll into days at 24.
		if (timeToFormat >= constants[4]) {
			minutes = timeToFormat / constants[4];
			seconds = timeToFormat % constants[4];
		} else {
			minutes = constants[0];
			seconds = timeToFormat;
		}
		if (minutes >= constants[4]) {
			hours = minutes / constants[4];
			minutes = minutes % constants[4];
		} else {
			hours = constants[0];
		}
		if (hours >= constants[5]) {
			days = hours / constants[5];
			hours = hours % constants[5];
		} else {
			days = constants[0];
		}
		// Only the two largest units are shown. 3725 gives "1h2'", 90000 gives "1d1h", and 65
		// gives "01:05".
		if (days > 0) {
			time += days + "d";
			time += hours + "h";
		} else if (hours > 0) {
			time += hours + "h";
			time += minutes + "'";
		} else {
			if (minutes > constants[6])
				time += minutes;
			else
				time += "0" + minutes;
			time += ":";
			if (seconds > constants[6])
				time += seconds;
			else
				time += "0" + seconds;
		}
		return time;
	}

	public static String[] split(String source, String delimiter) {
		ElementList v = new ElementList();
		int i = -constants[1];
		// A trailing delimiter leaves an empty last element, and the result always has at least
		// one entry. "a,,b" gives "a", "" and "b".
		while ((i = source.indexOf(delimiter)) >= 0) {
			v.addElement(source.substring(constants[0], i));
			source = source.substring(i + delimiter.length());
		}
		v.addElement(source);
		i = v.size();
		String[] s = new String[i];
		if (v.size() > 0) {
			for (i = 0; i < v.size(); i++) {
				s[i] = (String) v.elementAt(i);
			}
		}
		return s;
	}

	public static byte[] readBlock(StreamSource from) {
		byte[] bufs = null;
		try {
			// The block starts with an int length. A negative length or a short stream ends in the
			// catch, which returns null.
			bufs = new byte[from.stream().readInt()];
			from.stream().readFully(bufs);
			return bufs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] readBytes(DataInputStream from) {
		byte[] bufs = null;
		try {
			bufs = new byte[from.readInt()];
			from.readFully(bufs);
			return bufs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] readBytes(StreamSource from) {
		byte[] bufs = null;
		try {
			bufs = new byte[from.stream().readInt()];
			from.stream().readFully(bufs);
			return bufs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void openUrl(String url) {
		try {
			GameMidlet.midlet.platformRequest(url);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The midlet is destroyed even when platformRequest throws.
			GameMidlet.midlet.notifyDestroyed();
		}
	}

	/**
	 * Shows a dialog for sending the message to the sms:// address of the
	 * short code
	 */
	public static void sendSms(String message, short shortcode) {
		String destination = "sms://" + shortcode;
		Dialog.show(message, destination, new Command("", Labels.text(),
				constants[7], null), new Command("", Labels.text(), constants[8], null));
	}

	private static void initConstants() {
		constants = new int[12];
		constants[0] = 0;
		constants[1] = -" ".length();
		constants[2] = -7;
		constants[3] = 14;
		constants[4] = 60;
		constants[5] = 24;
		constants[6] = 9;
		constants[7] = 0x15afb;
		constants[8] = 0x15afc;
		constants[9] = '-';
		constants[10] = " ".length();
		constants[11] = "   ".length();
	}

}
