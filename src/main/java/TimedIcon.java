/*
 * Holds an icon with elapsed time, a start timestamp and a flag byte; construction stamps the
 * current time and takes flags from a one-entry table filled at class load.
 */
import javax.microedition.lcdui.Image;

public final class TimedIcon
{
    
    public long elapsed;
    public long startTime;
    public byte flags;
    public Image icon;
    private static int[] constants;

    static {
        // Registers the class with the runtime.
        Static.regClass(42);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }
    
    public TimedIcon() {
        this.icon = null;
        this.elapsed = 0L;
        this.startTime = System.currentTimeMillis();
        // The static block fills this table first, so flags start at 0.
        this.flags = (byte)TimedIcon.constants[0];
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    public static void clears() {
    }
    
}
