/*
 * Tracks a timed skill effect. draw always paints the sprite, and while fewer than timeout
 * milliseconds have passed since lastTime it tints and clips a region that shrinks over time; once
 * that time is up it clears enabled. Instance defaults and method results read the constants18
 * table, which the static initializer fills through cinitclone.
 */
package app.codec2;

public final class Skill {

    public long lastTime;
    public int width, height;
    public int index;
    public Frame[] frames;
    public Sheet sheet;
    public int timeout;

    public boolean enabled = constants18[0] != 0;

    public int frame;
    public int ticks;
    public int angle;
    public short delta;

    private static int[] constants18;

    // Values: 0, 0x333333, 6, 2, 0x444444, 9, 18, 1, 24
    private static void initConstants() {
        constants18 = new int[9];
        constants18[0] = (17 + 41 - 10 + 93 ^ 155 + 42 - 180 + 146) & (8 ^ 0x6d ^ (0x3e ^ 0x75) ^ -" ".length());
        constants18[1] = -(~0x23a2 & 0x63ef) & (~0xc00 & 0x337f7f);
        constants18[2] = 0xbd ^ 0xbb;
        constants18[3] = "  ".length();
        constants18[4] = -(~0x5c40 & 0x5e74) & (~0x1100 & 0x445777);
        constants18[5] = 0x26 ^ 0x2f;
        constants18[6] = 0xdd ^ 0xc2 ^ (0x59 ^ 0x54);
        constants18[7] = " ".length();
        constants18[8] = 5 ^ 0x1d;
    }

    public final boolean isFresh() {
        // Result is constants18[7] != 0 while elapsed time since lastTime is below timeout,
        // otherwise constants18[0] != 0.
        return System.currentTimeMillis() - this.lastTime < timeout ? (0 != constants18[7]) : (0 != constants18[0]);
    }

    public final int getFrame() {
        if (Options.overrideFrame) {
            // With the override on, Options.frame is raised to at least constants18[8].
            if ((Options.frame < constants18[8])) return constants18[8];
            return Options.frame;
        }
        return this.frame;
    }

    public final int getWidth() {
        if (Options.overrideWidth) {
            return Options.width;
        }
        return this.width;
    }

    public final void draw(int x, int y, Painter g) {
        Renderer.drawSprite(g, sheet.width, x, y, constants18[0], Assets.sprite);
        long elapsed;

        if ((elapsed = System.currentTimeMillis() - lastTime) < timeout) {
            g.setAlpha(constants18[1]);

            // Blink between the two colours while enabled
            if (!(!(enabled) || (Game.cycle % constants18[2] <= constants18[3]))) {
                g.setAlpha(constants18[4]);
            }

            // The offset grows from 0 toward 18 as elapsed nears timeout. For example, elapsed 500
            // with timeout 1000 gives 9, which moves the clip top down 9 and cuts its height by 9.
            int offset = (int) ((elapsed * 18L) / timeout);
            g.setClip(x - constants18[5], y - constants18[5] + offset, constants18[6], constants18[6] - offset);
            return;
        }
        // Reached only after the effect expires. It resets enabled to the value a new instance
        // starts with.
        enabled = (0 != constants18[0]);
    }

    public static void clears() {
    }

    static {
        Static.regClass(85);
        // The table must be filled before any instance is built, because the initializer of
        // enabled reads constants18[0].
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }
}
