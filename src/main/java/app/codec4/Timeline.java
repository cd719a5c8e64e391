/*
 * Groups effect layers, parts and short flags with timing fields that track a start and elapsed
 * time.
 */
package app.codec4;

public final class Timeline {
    public EffectLayer[] layers;
    public long startTime;
    public long elapsedTime;
    public EffectPart[] parts;
    public short[] flags;

    static {
        Static.regClass(145);
        cinitclone();
    }

    public static void cinitclone() {}

    public Timeline() {
        this.elapsedTime = 0L;
        // The start time is wall-clock milliseconds, so it moves if the system clock changes.
        this.startTime = System.currentTimeMillis();
    }

    public static void clears() {
    }
}
