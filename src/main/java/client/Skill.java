/*
 * Tracks a timed cooldown for one skill slot and draws its icon. startMillis and limit define the
 * timed window: isCoolingDown and process both measure elapsed time against limit, and process
 * also draws an overlay that shrinks as the window runs out. getLimit and getCount return global
 * Settings values when those are enabled, and the instance's own fields otherwise. The static
 * initializer fills the constants table before any instance exists, so instance field initializers
 * can read it.
 */
package client;

public final class Skill {

    public int index;
    public int size;
    public boolean ready = constants18[0] != 0;
    public Entry[] items;

    public long startMillis;
    public int limit;
    public int mode;
    public int flags;
    public int code;
    public short tag;
    public Helper helper;
    public int defaultLimit;

    // True while less than `limit` milliseconds have passed since startMillis.
    public final boolean isCoolingDown() {
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed < limit) {
            return constants18[7] != 0;
        } else {
            return constants18[0] != 0;
        }
    }

    public final int getLimit() {
        if (Settings.limitEnabled) {
            // Settings.count is raised to the floor in constants18[8], so the result is never
            // below that floor.
            if (Settings.count < constants18[8]) {
                return constants18[8];
            }
            return Settings.count;
        } else {
            return defaultLimit;
        }
    }

    public final int getCount() {
        if (Settings.countEnabled) {
            return Settings.total;
        } else {
            return size;
        }
    }

    // Draws the icon and, while the timer runs, an overlay that shrinks as time passes.
    public final void process(int x, int y, Painter painter) {
        IconRenderer.begin(painter, helper.id, x, y, constants18[0], Assets.value);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed < limit) {
            painter.step(constants18[1]);
            // Blinks by taking an extra step only on some ticks of each Clock.ticks cycle.
            if (ready && (Clock.ticks % constants18[2]) > constants18[3]) {
                painter.step(constants18[4]);
            }
            // Multiplies as long to avoid int overflow. Example: with elapsed at 500 and limit at
            // 1000, span is half of constants18[6], so the overlay's height is half of that size.
            int span = (int)((elapsed * constants18[6]) / limit);
            painter.draw(x - constants18[5], y - constants18[5] + span, constants18[6], constants18[6] - span);
        } else {
            // Once the window has passed, ready is reset to its initial value, which stops the
            // blinking.
            ready = constants18[0] != 0;
        }
    }

    public static void clears() {
    }

    static {
        Static.regClass(85);
        cinitclone();
    }

    // Called from the static initializer.
    public static void cinitclone() {
        initConstants();
    }

    private static int constants18[];

    /**
     * Nine slots, indices 0 to 8, all read by the members above.
     */
    private static void initConstants() {
        constants18 = new int[9];
        constants18[0] = (17 + 41 - 10 + 93 ^ 155 + 42 - 180 + 146) & (8 ^ 0x6d ^ (0x3e ^ 0x75) ^ -1);
        constants18[1] = -(~0x23a2 & 0x63ef) & (~0xc00 & 0x337f7f);
        constants18[2] = 0xbd ^ 0xbb;
        constants18[3] = 2;
        constants18[4] = -(~0x5c40 & 0x5e74) & (~0x1100 & 0x445777);
        constants18[5] = 0x26 ^ 0x2f;
        constants18[6] = 0xdd ^ 0xc2 ^ (0x59 ^ 0x54);
        constants18[7] = " ".length();
        constants18[8] = 5 ^ 0x1d;
    }
}
