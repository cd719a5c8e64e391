/*
 * Static helpers for a MIDlet: digit grouping and time text, substring replace and split,
 * length-prefixed byte reads, random numbers, and platform actions that open a URL or send an SMS.
 * Most of them read the shared constants table or Random, both filled by cinitclone() from the
 * static initializer before first use. The three public byte readers delegate to readSized and
 * turn any failure into a printed stack trace and a null result.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

public final class MiscUtils {

    private static Random random;
    private static int[] constants;

    static {
        // Every method reads constants and random, so cinitclone() has to run here before any of
        // them is called.
        Static.regClass(111);
        cinitclone();
    }

    public static String groupDigits(String value) {
        String result = "";
        String sign = "";
        // Returning early here keeps charAt below from throwing on an empty string.
        if (value.equals("")) {
            return result;
        }
        // A leading character equal to constants[9] is stripped and emitted as a "-" prefix, so
        // only the remaining characters are grouped.
        if (value.charAt(constants[0]) == constants[9]) {
            sign = "-";
            value = value.substring(constants[10]);
        }
        // The loop walks from the last character to the first and prepends each one, so groups are
        // counted from the right.
        for (int i = value.length() - constants[10]; i >= 0; i--) {
            // The left side is the distance from the end. A dot goes after every third character
            // from the right, but never after the last character. For example, "1234567" gives
            // "7", then "4.567", then "1.234.567".
            if ((value.length() - constants[10] - i) % constants[11] == 0 && value.length() - constants[10] - i > 0) {
                result = new StringBuffer().append(value.charAt(i)).append(".").append(result).toString();
            } else {
                result = new StringBuffer().append(value.charAt(i)).append(result).toString();
            }
        }
        return new StringBuffer().append(sign).append(result).toString();
    }

    public static String replace(String text, String target, String replacement) {
        StringBuffer buffer = new StringBuffer();
        int index;
        // constants[1] is -" ".length(), the -1 that indexOf returns when the target is absent.
        // Text is cut after each match, so inserted replacements are never rescanned.
        while (((index = text.indexOf(target)) != constants[1])) {
            buffer.append(new StringBuffer().append(text.substring(constants[0], index)).append(replacement).toString());
            text = text.substring(index + target.length());
        }
        buffer.append(text);
        return buffer.toString();
    }

    public static int randomOffset() {
        // Random.nextInt returns a value from 0 up to constants[3] minus 1. The result therefore
        // runs from constants[2] to constants[2]+constants[3]-1.
        return constants[2] + random.nextInt(constants[3]);
    }

    // Fills the table of numeric constants used throughout this class.
    private static void table() {
        constants = new int[12];
        constants[0] = (0x4b ^ 0x73 ^ "  ".length()) & (0x56 ^ 0x30 ^ (0x54 ^ 8) ^ -" ".length());
        constants[1] = -" ".length();
        constants[2] = -(0x70 ^ 0x77);
        constants[3] = 0x77 ^ 0x41 ^ (0x7e ^ 0x46);
        constants[4] = 0x69 ^ 0x55;
        constants[5] = 0x30 ^ 0x71 ^ (4 ^ 0x5d);
        constants[6] = 137 + 19 - 51 + 102 ^ 55 + 148 - 28 + 23;
        constants[7] = (~0x504 & 0x15fff);
        constants[8] = (~0x2500 & 0x17fff) & -(0x79 ^ 0x7d);
        constants[9] = 2 ^ 0x2f;
        constants[10] = " ".length();
        constants[11] = "   ".length();
    }

    public static void openUrl(String url) {
        try {
            GameMidlet.midlet.platformRequest(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Because this runs in finally, the MIDlet is destroyed whether platformRequest
            // succeeds or throws.
            GameMidlet.midlet.notifyDestroyed();
        }
    }

    public static void sendSms(String message, short port) {
        SmsSender.sendMessage(message, new StringBuffer().append("sms://").append(port).toString(), new SmsOption("", SmsConfig.address(), constants[7], null), new SmsOption("", SmsConfig.address(), constants[8], null));
    }

    public static byte[] readBytes(DataInputStream stream) {
        try {
            return readSized(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static byte[] readSized(DataInputStream stream) throws IOException {
        int length = stream.readInt();
        // A negative prefix is rejected before any buffer is sized from it.
        if (length < 0) {
            throw new IOException("negative length");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The chunk is capped at 4096 bytes, so a large declared length is not allocated all at
        // once. A length of 0 yields an empty array without reading.
        byte[] chunk = new byte[Math.min(length, 4096)];
        int remaining = length;
        while (remaining > 0) {
            int count = stream.read(chunk, 0, Math.min(remaining, chunk.length));
            // At end of stream the loop stops, returning fewer bytes than declared instead of
            // failing.
            if (count < 0) {
                break;
            }
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * Seconds are carried into minutes, hours and days using constants[4] and constants[5]. Only
     * the two largest units are shown: days with "d" and hours with "h", or hours with "h" and
     * minutes with "'", or else a zero-padded minutes:seconds.
     */
    public static String formatTime(int seconds) {
        int minutes = constants[0];
        if (seconds >= constants[4]) {
            minutes = seconds / constants[4];
            seconds %= constants[4];
        }
        int hours = constants[0];
        if (minutes >= constants[4]) {
            hours = minutes / constants[4];
            minutes %= constants[4];
        }
        int days = constants[0];
        if (hours >= constants[5]) {
            days = hours / constants[5];
            hours %= constants[5];
        }
        String text = "";
        if (days > 0) {
            text = new StringBuffer().append(text).append(days).toString();
            text = new StringBuffer().append(text).append("d").toString();
            text = new StringBuffer().append(text).append(hours).append("h").toString();
        } else if (hours > 0) {
            text = new StringBuffer().append(text).append(hours).toString();
            text = new StringBuffer().append(text).append("h").toString();
            text = new StringBuffer().append(text).append(minutes).append("'").toString();
        } else {
            // A value not above constants[6] gets a leading "0".
            if (minutes > constants[6]) {
                text = new StringBuffer().append(text).append(minutes).toString();
            } else {
                text = new StringBuffer().append(text).append("0").append(minutes).toString();
            }
            text = new StringBuffer().append(text).append(":").toString();
            if (seconds > constants[6]) {
                text = new StringBuffer().append(text).append(seconds).toString();
            } else {
                text = new StringBuffer().append(text).append("0").append(seconds).toString();
            }
        }
        return text;
    }

    public static byte[] readBlock(StreamSource source) {
        try {
            return readSized(source.stream());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String[] split(String text, String delimiter) {
        StringList list = new StringList();
        int index = text.indexOf(delimiter);
        while ((index >= 0)) {
            list.addElement(text.substring(constants[0], index));
            text = text.substring(index + delimiter.length());
            index = text.indexOf(delimiter);
        }
        // The text after the last delimiter is always added, so the result has at least one
        // element and a trailing delimiter yields an empty last element.
        list.addElement(text);
        String[] parts = new String[list.size()];
        if (list.size() > 0) {
            for (int i = constants[0]; i < list.size(); i++) {
                parts[i] = (String) list.elementAt(i);
            }
            return parts;
        }
        return parts;
    }

    public static byte[] readBytes(StreamSource source) {
        try {
            return readSized(source.stream());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * limit must be positive, or Random.nextInt throws IllegalArgumentException. The result lies
     * from 0 to limit-1.
     */
    public static int randomBelow(int limit) {
        return random.nextInt(limit);
    }

    /**
     * This is public, so calling it again rebuilds constants and replaces the shared Random.
     * table() must run before any method reads constants.
     */
    public static void cinitclone() {
        table();
        random = new Random();
    }

    public static void clears() {
    }
}
