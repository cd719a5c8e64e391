/*
 * Holds a session's flags, sprites and frames with two timestamps; each constructor call stamps
 * startTime from the system clock.
 */
package d;

public final class Session {
    public long lastTime = 0L;
    public long startTime;
    public short[] flags;
    public Sprite[] sprites;
    public Frame[] frames;

    public Session() {
        this.startTime = System.currentTimeMillis();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(145);
        cinitclone();
    }
}
