/*
 * Mutable holder for slot and entry arrays plus flags, stamping its creation time in milliseconds
 * when constructed.
 */
package codec;

public final class Timeline {
    public Slot[] slots;
    public Entry[] entries;
    public long createdAt;
    public long lastSeen = 0L;
    public short[] flags;

    public Timeline() {
        this.createdAt = System.currentTimeMillis();
    }

    static {
        Static.regClass(145);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
