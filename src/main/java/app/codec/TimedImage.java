/*
 * Pairs an image with timing fields. Each new instance takes its start time from the system clock
 * and its mode from a flag set once when the class loads.
 */
package app.codec;

import javax.microedition.lcdui.Image;

public final class TimedImage
{
    public Image icon;
    public long total;
    public long startedAt;
    public byte mode;
    private static int[] flags;

    public TimedImage()
    {
        this.icon = null;
        this.total = 0L;
        this.startedAt = System.currentTimeMillis();
        // Narrowed to byte, so only the low eight bits of the flag are kept.
        this.mode = (byte)flags[0];
    }

    private static void initFlags()
    {
        TimedImage.flags = new int[1];
        TimedImage.flags[0] = (0xf ^ 0x2c ^ (0xc6 ^ 0xb8)) & (206 + 64 - 249 + 232 ^ 100 + 71 - 102 + 91 ^ -1);
    }

    public static void cinitclone()
    {
        initFlags();
    }

    public static void clears() {
    }

    
    static
    {
        Static.regClass(42);
        cinitclone();
    }
}
