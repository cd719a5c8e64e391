/*
 * Static helpers for random numbers, splitting and replacing strings, formatting durations and
 * digit groups, opening a URL, sending an SMS and reading length-prefixed byte blocks. Every
 * method reads its numeric limits from the constants6 table, which the static initializer fills
 * through cinitclone before any method can run. The byte readers share readLength, which copies a
 * declared number of bytes from a stream, and they turn any failure into null after printing the
 * stack trace.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public final class Util 
{
  private static Random random;
  /**
   * Numbers the methods use in place of literals, filled once by initConstants; every index read
   * elsewhere is set there.
   */
  private static int[] constants6;
  
  static
  {
    Static.regClass(111);
    // random and constants6 stay null until this runs, so every other method relies on class
    // initialization having finished.
    cinitclone();
  }
  
  public static int randomBelow(int amount)
  {
    // amount must be positive, otherwise nextInt throws IllegalArgumentException.
    return random.nextInt(amount);
  }
  
  public static int randomOffset()
  {
    // With -7 and 14 the result falls between -7 and 6 inclusive.
    return constants6[2] + random.nextInt(constants6[3]);
  }
  
  /**
   * Splits on every occurrence of delimiter and keeps empty pieces: "a,,b" with "," gives {"a",
   * "", "b"}, and text without the delimiter gives a one-element array holding the text.
   */
  public static String[] split(String text, String delimiter)
  {
    TaggedVector pieces = new TaggedVector();
    int position = text.indexOf(delimiter);
    
    while (position >= constants6[0]) {
      pieces.addElement(text.substring(constants6[0], position));
      
      text = text.substring(position + delimiter.length());
      position = text.indexOf(delimiter);
    }
    
    pieces.addElement(text);
    
    String[] result = new String[pieces.size()];
    
    if (pieces.size() > constants6[0]) {
      int loop = constants6[0];
      while (loop < pieces.size()) {
        result[loop] = ((String)pieces.elementAt(loop));
        loop++;
      }
    }
    
    return result;
  }
  
  /**
   * Splits seconds into minutes, hours and days, then shows only the two largest units: 90000
   * gives "1d1h", 3725 gives "1h2'", and under an hour both parts are padded to two digits, so 65
   * gives "01:05".
   */
  public static String formatDuration(int seconds)
  {
    int mins = constants6[0];
    int hours = constants6[0];
    int days = constants6[0];
    
    if (seconds >= constants6[4]) {
      mins = seconds / constants6[4];
      seconds %= constants6[4];
    }
    
    if (mins >= constants6[4]) {
      hours = mins / constants6[4];
      mins %= constants6[4];
    }
    
    if (hours >= constants6[5]) {
      days = hours / constants6[5];
      hours %= constants6[5];
    }
    
    String text = "";
    
    if (days > constants6[0]) {
      text = new StringBuilder(String.valueOf(text)).append(days).append("d").append(hours).append("h").toString();
    } else if (hours > constants6[0]) {
      text = new StringBuilder(String.valueOf(text)).append(hours).append("h").append(mins).append("'").toString();
    }
    else {
      // Values above 9 already have two digits; 0 to 9 get a leading zero.
      if (mins > constants6[6]) {
        text = new StringBuilder(String.valueOf(text)).append(mins).toString();
      }
      else {
        text = new StringBuilder(String.valueOf(text)).append("0").append(mins).toString();
      }
      
      text = new StringBuilder(String.valueOf(text)).append(":").toString();
      if (seconds > constants6[6]) {
        text = new StringBuilder(String.valueOf(text)).append(seconds).toString();
      }
      else {
        text = new StringBuilder(String.valueOf(text)).append("0").append(seconds).toString();
      }
    }
    return text;
  }
  
  /**
   * Groups digits in threes with dots from the right and keeps a leading minus: "-1234567" becomes
   * "-1.234.567"; an empty input returns an empty string.
   */
  public static String formatWithDots(String input)
  {
    String result = "";
    String sign = "";
    if (input.equals("")) {
      return result;
    }
    if (input.charAt(constants6[0]) == constants6[9]) {
      sign = "-";
      input = input.substring(constants6[10]);
    }
    
    // Starts at the last index and walks left, prepending each character, so the expression in the
    // test counts positions from the right.
    int length = input.length() - constants6[10];
    
    while (length >= 0) {
      // a dot goes before every third digit counted from the right
      if ((input.length() - constants6[10] - length) % constants6[11] == 0 && input.length() - constants6[10] - length > 0) {
        result = input.charAt(length) + "." + result;
      } else {
        result = input.charAt(length) + result;
      }
      
      length--;
    }
    return sign + result;
  }
  
  /**
   * Calling it again rebuilds the table and replaces the generator.
   */
  public static void cinitclone()
  {
    initConstants();
    random = new Random();
  }
  
  /**
   * Replaces each non-overlapping occurrence, scanning from the left: ("a-b-c", "-", "+") gives
   * "a+b+c".
   */
  public static String replaceAll(String input, String pattern, String replacement)
  {
    StringBuffer sb = new StringBuffer();
    int position;
    
    while ((position = input.indexOf(pattern)) != constants6[1]) {
      sb.append(new StringBuilder(String.valueOf(input.substring(constants6[0], position))).append(replacement).toString());
      input = input.substring(position + pattern.length());
    }
    sb.append(input);
    return sb.toString();
  }
  
  public static void clears() {}
  
  public static void openUrl(String url)
  {
    try {
      GameMidlet.instance.platformRequest(url);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Runs whether platformRequest returned or threw, so the midlet is always ended afterwards.
      GameMidlet.instance.notifyDestroyed();
    }
  }
  
  public static void sendSms(String message, short destination)
  {
    SmsSender.send(message, new StringBuilder("sms://").append(destination).toString(), new SoftKey("", Game.instance, constants6[7], null), new SoftKey("", Game.instance, constants6[8], null));
  }
  
  /**
   * Reads a big-endian int length prefix and then that many bytes; a negative length, a short
   * stream or any other exception yields null.
   */
  public static byte[] readBytes(DataInputStream stream)
  {
    try {
      return readLength(stream, stream.readInt());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  
  /**
   * Reads the prefix and the bytes through the stream returned by getInput.
   */
  public static byte[] loadBytes(ChunkCodec source)
  {
    try {
      return readLength(source.getInput(), source.getInput().readInt());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  
  public static byte[] readBytes(ChunkCodec source)
  {
    try {
      return readLength(source.getInput(), source.getInput().readInt());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  
  private static byte[] readLength(InputStream in, int length) throws IOException
  {
    if (length < 0) {
      throw new IOException("negative length");
    }
    // Capping the buffer at 4096 bytes means a large declared length only allocates as data
    // actually arrives; a zero length returns an empty array.
    byte[] buf = new byte[Math.min(length, 4096)];
    ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
    int remaining = length;
    // read may return fewer bytes than asked, so the loop repeats until remaining reaches zero; a
    // negative result means the stream ended early.
    while (remaining > 0) {
      int n = in.read(buf, 0, Math.min(remaining, buf.length));
      if (n < 0) {
        throw new EOFException();
      }
      out.write(buf, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }
  
  private static void initConstants()
  {
    constants6 = new int[12];
    
    constants6[0] = 0;
    // "not found" result of indexOf
    constants6[1] = -1;
    // Base and span used by randomOffset.
    constants6[2] = -7;
    constants6[3] = 14;
    // Seconds per minute and minutes per hour.
    constants6[4] = 60;
    constants6[5] = 24;
    // Largest value that still needs a leading zero in formatDuration.
    constants6[6] = 9;
    constants6[7] = 88827;
    constants6[8] = 88828;
    // '-'
    constants6[9] = 45;
    constants6[10] = 1;
    // Digit group size for formatWithDots.
    constants6[11] = 3;
  }
}
