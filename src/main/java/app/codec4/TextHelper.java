/*
 * Provides static helpers for a midlet: sending a two-part SMS, random numbers, formatting
 * durations and digit strings, splitting and replacing substrings, opening a URL and reading
 * length-prefixed byte blocks. Almost every method reads the shared constant table or the shared
 * Random. The static initializer fills both through cinitclone before any method can run, so the
 * indices used below must stay in step with initConstants.
 */
package app.codec4;

import java.io.DataInputStream;
import java.util.Random;

public final class TextHelper {
	/**
	 * Holds the constants the methods use in place of literals: index 0 is zero, 1 is -1, 4 is 60,
	 * 5 is 24, 10 is one and 11 is three.
	 */
	private static int[] i;
	
	private static Random random;
	
	static {
		Static.regClass(111);
		// Must run here because methods index i and use random; calling cinitclone again replaces
		// both the table and the generator.
		cinitclone();
	}
	
	public static void sendSms(String prefix, short url) {
		String destination = "sms://" + url;
		// Both parts carry the same body from SmsText and differ only in the number taken from
		// table entries 7 and 8.
		SmsMessage firstPart = new SmsMessage("", SmsText.getBody(), i[7], null);
		SmsMessage secondarPart = new SmsMessage("", SmsText.getBody(), i[8], null);

		SmsSender.send(prefix, destination, firstPart, secondarPart);		
	}
	
	/**
	 * Returns a random value in the range [0, value).
	 */
	public static int nextRandom(int value) {
		return random.nextInt(value);
	}
	
	/**
	 * Returns a random value in the range [-7, 6].
	 */
	public static int randomOffset() {
		return i[2] + random.nextInt(i[3]);
	}
	
	/**
	 * Formats a duration in seconds as "1d2h", "2h5'" or "mm:ss".
	 */
	public static String formatTime(int duration) {
		int days = i[0];
		int hours = i[0];
		int minutes = i[0];
		int seconds = duration;
		
		// For example, 3725 seconds gives 62 minutes and 5 seconds, then 1 hour and 2 minutes,
		// with no days since hours stay below 24, so the result is "1h2'".
		if (duration >= i[4]) {
			minutes = duration / i[4];
			seconds = duration % i[4];			
		}
		
		if (minutes >= i[4]) {
			hours = minutes / i[4];
			minutes = minutes % i[4];
		}
		
		if (hours >= i[5]) {
			days = hours / i[5];
			hours = hours % i[5];
		}
		
		String text = "";
		
		if (days > 0) {
			text += days + "d"; 
			text += hours + "h";			
		} else if (hours > 0) {
			text += hours + "h"; 
			text += minutes + "'";	
		}else {
			// Values of 9 or less get a leading zero, so 65 seconds becomes "01:05"; this branch
			// is used only when there are no hours or days.
			text += (minutes > i[6] ? minutes : "0" + minutes) + ":"; 
			text +=  (seconds > i[6] ? seconds : "0" + seconds);	
		}
		return text;
	}
	
	/**
	 * Inserts a dot between every group of three digits, keeping a leading minus sign.
	 */
	public static String formatGrouped(String int_text) {
		String formaterValue =  "";
		String symbol = "";
		if (int_text.equals("")) {
			return formaterValue;
		}
		// A leading minus is stripped here and put back at the end, so it is never counted as a
		// digit.
		if (int_text.charAt(i[0]) == i[9]) {
			symbol = "-";
			int_text = int_text.substring(i[10]);
		}
		
	    for(int idx = int_text.length() - i[10]; idx >= 0; idx--) {
	    	char c = int_text.charAt(idx);
	    	// This measures the distance of idx from the last digit; a dot follows each char whose
	    	// distance is a nonzero multiple of three, so "-1234567" yields "-1.234.567".
	    	if ((int_text.length()  - i[10] -idx) % i[11] == i[0] && 
	    			(int_text.length()  - i[10] -idx) > i[0]) {
	    		formaterValue = c + "." + formaterValue;
	    	} else {
	    		formaterValue = c + formaterValue;
	    	}
	    }
	    return symbol + formaterValue;
	}
	

	
	public static String[] split(String tokens, String splittor) {
		String[] splited = null;		
		
		ElementList lines = new ElementList();
		
		// Each separator ends a piece, so adjacent separators give an empty string and a trailing
		// separator gives a trailing empty piece; input with no separator comes back as its only
		// element.
		int index = tokens.indexOf(splittor);
		while(index >= 0) {
			lines.addElement(tokens.substring(0, index));
			tokens = tokens.substring(index + splittor.length());
			index = tokens.indexOf(splittor);
		}
		lines.addElement(tokens);
		
		splited = new String[lines.size()];
		
		if (lines.size() > i[0]) {
			for (int idx = i[0]; idx < lines.size(); idx++) {
				splited[idx] = (String) lines.elementAt(idx); 
			}
		}
		return splited;
	}
	
	public static String replace(String text, String key, String value) {		
		StringBuffer buffer = new StringBuffer();		
		int index = text.indexOf(key);			
		// Entry 1 is -1, the value indexOf returns on a miss; the search resumes after each match,
		// so inserted values are never rescanned.
		while(index != i[1]) {
			String temp = text.substring(i[0],index);			
			buffer.append(temp + value);			
			text = text.substring(index + key.length());
			index = text.indexOf(key);			
		}			
		buffer.append(text);
		return buffer.toString();
	}
	
	/**
	 * Opens the URL on the platform and then closes the midlet.
	 */
	public static void openUrl(String url) {
		try {
			GameMidlet.midlet.platformRequest(url);
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			// Kept in finally so the midlet closes even when platformRequest throws.
			GameMidlet.midlet.notifyDestroyed();
		}					
	}
	
	/**
	 * Reads a length-prefixed byte block; returns null on error.
	 */
	public static byte[] readBytes(DataInputStream stream) {
		try {
			// The block starts with a four-byte length; a negative length, an early end of stream
			// or any other exception is printed and yields null, never a partial array.
			byte temp[] = new byte[stream.readInt()];
			stream.readFully(temp);
			return temp;
		} catch (Exception e) {
			e.printStackTrace();			
		} 
		return null;
	}
	
	public static byte[] readBytes(StreamSource source) {
		try {
			// Uses the same layout as the DataInputStream overload, reading both the length and
			// the body through source.stream().
			byte temp[] = new byte[source.stream().readInt()];
			source.stream().readFully(temp);
			return temp;
		} catch (Exception e) {
			e.printStackTrace();			
		} 
		return null;
	}
	
	public static byte[] readStreamBytes(StreamSource source) {
		try {
			byte temp[] = new byte[source.stream().readInt()];
			source.stream().readFully(temp);
			return temp;
		} catch (Exception e) {
			e.printStackTrace();			
		} 
		return null;
	}
	
	public static void cinitclone() {
		initConstants();
		random = new Random();
	}	

	/**
	 * Fills the table of integer constants used by this class.
	 */
	private static void initConstants() {
		i = new int[12];
		i[0] = 0;
		i[1] = -1;
		i[2] = -7;
		i[3] = 14;
		i[4] = 60;
		i[5] = 24;
		i[6] = 9;
		i[7] = 88827;
		i[8] = 88828;
		i[9] = '-';
		i[10] = 1;
		i[11] = 3;
	}
	
	public static void clears() {
	}	
}
