/*
 * Wraps an image with its creation time, an elapsed counter and a level byte; class loading
 * registers the class and fills the one-entry constants table that every constructor call reads.
 */
import javax.microedition.lcdui.Image;

public final class TimedImage
{
    public long elapsed;
    public long startTime;
    public byte level;
    public Image image = null;
    private static int[] constants;

    static
    {
        Static.regClass(42);
        TimedImage.cinitclone();
    }

    public static void cinitclone()
    {
        TimedImage.initConstants();
    }

    public TimedImage()
    {
        elapsed = 0;
        startTime = System.currentTimeMillis();
        // Depends on initConstants having already run, which class initialization ensures before
        // any instance is built.
        level = (byte) constants[0];
    }

    private static void initConstants()
    {
        constants = new int[1];
        // Evaluates to 0
        constants[0] = (15 ^ 44 ^ (198 ^ 184))
                & (206 + 64 - 249 + 232 ^ 100 + 71 - 102 + 91 ^ -" ".length());
    }

    public static void clears()
    {

    }
}
