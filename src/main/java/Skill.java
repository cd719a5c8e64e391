public final class Skill {
    public boolean ready;
    public int maxTargets;
    public int count;
    public int offset;
    public int size;
    public int index;
    public int cooldown;
    public int pos;
    /**
     * Filled only by init, which the static initializer reaches through cinitclone, so every Skill
     * and every method reads it already set; entries 0 and 7 are read as flags through != 0.
     */
    private static int[] constants18;
    // The mod's overrides of computeLimit and currentOffset (off until a setting turns them on)
    public static boolean limitOverridden;
    public static int limitOverride;
    public static boolean offsetOverridden;
    public static int offsetOverride;
    public Tag template;
    public ItemOption[] options;
    public short flags;
    public long lastTime;

    public Skill() {
        ready = constants18[0] != 0;
    }

    /**
     * Uses the same elapsed-time test as draw, so isActive and the cooldown overlay switch over at
     * the same moment.
     */
    public final boolean isActive() {
        // The result depends only on whether cooldown milliseconds have passed since lastTime.
        if (System.currentTimeMillis() - lastTime >= cooldown) {
            return constants18[0] != 0;
        } else {
            return constants18[7] != 0;
        }
    }

    private static void init() {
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

    /**
     * With the override on, limitOverride is raised to at least constants18[8]; otherwise count
     * comes back unchanged.
     */
    public final int computeLimit() {
        if (limitOverridden) {
            if (limitOverride < constants18[8]) {
                return constants18[8];
            } else {
                return limitOverride;
            }
        }
        return count;
    }

    /**
     * Unlike computeLimit, the override value is returned without any lower bound.
     */
    public final int currentOffset() {
        if (offsetOverridden) {
            return offsetOverride;
        } else {
            return maxTargets;
        }
    }

    public final void draw(int x, int y, ScaledGraphics g) {
        GameScr.drawIcon(g, template.code, x, y, constants18[0], GameScr.CENTER);

        long delta;
        // Assigning delta inside the test keeps it for the overlay height; the division below runs
        // only when delta < cooldown, so a zero cooldown never reaches it.
        if ((delta = System.currentTimeMillis() - lastTime) < cooldown) {
            g.setColor(constants18[1]);
            // While ready is set, the colour alternates with Game.ticks, giving a blink.
            if (ready && Game.ticks % constants18[2] > constants18[3]) {
                g.setColor(constants18[4]);
            }

            // overlay that shrinks from the top as the timer runs out
            int frame = (int) (delta * 18L / cooldown);
            g.fillRect(x - constants18[5], y - constants18[5] + frame, constants18[6], constants18[6] - frame);
        } else {
            // Gives ready the same value the constructor sets.
            ready = constants18[0] != 0;
        }

    }

    static {
        Static.regClass(85);
        cinitclone();
    }

    public static void cinitclone() {
        init();
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void clears() {

    }
}
