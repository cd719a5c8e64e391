public final class FrameStrip {
    private static int[] constants2;
    private int first,second,state;
    private int counter;
    /**
     * Reads the table, so the static block must fill it before any instance exists; frames start
     * at 0.
     */
    public int mode = constants2[5];

    static {
        Static.regClass(68);
        cinitclone();
    }

    /**
     * States outside 0 to 5 draw nothing.
     */
    public final void draw(final ScaledGraphics g) {
        // each effect type draws the current frame of its own sprite strip
        if (this.state == 0) {
            // Frames are stacked vertically, so frame n starts at row n*3.
            g.drawRegion(Game.stripImage3, constants2[5], this.mode * constants2[2], constants2[2], constants2[2], constants2[5], this.first, this.second, constants2[5]);
            return;
        }
        if (this.state == constants2[0]) {
            g.drawRegion(Game.stripImage20, constants2[5], this.mode * constants2[6], constants2[6], constants2[6], constants2[5], this.first, this.second, constants2[7]);
            return;
        }
        if (this.state == constants2[1]) {
            // This strip is 14 wide and 15 tall; the source row is mode*15.
            g.drawRegion(Game.stripImage14x15, constants2[5], this.mode * constants2[8], constants2[9], constants2[8], constants2[5], this.first + constants2[6], this.second + constants2[3], constants2[6]);
            return;
        }
        if (this.state == constants2[2]) {
            // Shifting left by 3 multiplies by the 8-pixel frame height, so mode 2 starts at row
            // 16.
            g.drawRegion(Game.stripImage8, constants2[5], this.mode << constants2[2], constants2[10], constants2[10], constants2[5], this.first + constants2[6], this.second + constants2[3], constants2[6]);
            return;
        }
        if (this.state == constants2[3]) {
            g.drawRegion(Game.stripImage8Alt, constants2[5], this.mode << constants2[2], constants2[10], constants2[10], constants2[5], this.first + constants2[6], this.second + constants2[3], constants2[6]);
            return;
        }
        if (this.state == constants2[4]) {
            g.drawRegion(Game.stripImage14, constants2[5], this.mode * constants2[9], constants2[9], constants2[9], constants2[5], this.first + constants2[6], this.second + constants2[3], constants2[6]);
        }
    }

    /** Advances the animation frame; type 0 advances every tick, the others every second tick. */
    public final void advance() {
        if (this.state == constants2[0]) {
            this.counter += constants2[0];
            // Counter starts at 0, so the frame moves on ticks 2, 4, 6.
            if (this.counter % constants2[1] == 0) {
                this.mode += constants2[0];
                return;
            }
        }
        else {
            if (this.state == 0) {
                this.mode += constants2[0];
                return;
            }
            // Any other state leaves the counter and frame unchanged.
            if (this.state == constants2[1] || this.state == constants2[2] || this.state == constants2[3] || this.state == constants2[4]) {
                this.counter += constants2[0];
                if (this.counter % constants2[1] == 0) {
                    this.mode += constants2[0];
                }
            }
        }
    }

    public FrameStrip(final int x, final int y, final int type) {
        // The first tick makes the counter odd, which delays the first frame change by one tick.
        this.counter = constants2[5];
        this.first = x;
        this.second = y;
        this.state = type;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants2 = new int[11];
        FrameStrip.constants2[0] = 1;
        FrameStrip.constants2[1] = 2;
        FrameStrip.constants2[2] = 3;
        FrameStrip.constants2[3] = 4;
        FrameStrip.constants2[4] = 5;
        FrameStrip.constants2[5] = 0;
        FrameStrip.constants2[6] = 20;
        FrameStrip.constants2[7] = 33;
        FrameStrip.constants2[8] = 15;
        FrameStrip.constants2[9] = 14;
        FrameStrip.constants2[10] = 8;
    }

    public static void clears() {
    }
}
