/**
 * Animates a small sprite effect at a fixed screen position. The constructor fixes position and
 * effect type, `advance` steps the frame index once per call or once every second call, and `draw`
 * picks the strip image for the type and draws the region for the current frame. Nothing in this
 * class wraps or stops `frame`, so it keeps growing for as long as `advance` is called.
 */
public final class FrameStrip {
    private static int[] constants2;
    private int x,y,type;
    private int counter;
    /**
     * Starts at frame 0; the static block has already filled `constants2` before any instance
     * exists, so this read is valid.
     */
    public int frame = constants2[5];

    static {
        Static.regClass(68);
        // Must run before any instance is built, because the field initializer, constructor,
        // `draw` and `advance` all index `constants2`.
        cinitclone();
    }

    /**
     * Types outside 0 to 5 draw nothing.
     */
    public final void draw(final ScaledGraphics g) {
        // each effect type draws the current frame of its own sprite strip
        if (this.type == 0) {
            // Type 0 uses 3-pixel square frames, so frame 4 starts at row 12.
            g.drawRegion(Game.stripImage3, constants2[5], this.frame * constants2[2], constants2[2], constants2[2], constants2[5], this.x, this.y, constants2[5]);
            return;
        }
        if (this.type == constants2[0]) {
            // Type 1 uses 20-pixel square frames drawn at x,y unshifted, while types 2 to 5 are
            // offset by 20 and 4.
            g.drawRegion(Game.stripImage20, constants2[5], this.frame * constants2[6], constants2[6], constants2[6], constants2[5], this.x, this.y, constants2[7]);
            return;
        }
        if (this.type == constants2[1]) {
            // This strip is 14 wide and 15 tall; the source row is frame*15.
            g.drawRegion(Game.stripImage14x15, constants2[5], this.frame * constants2[8], constants2[9], constants2[8], constants2[5], this.x + constants2[6], this.y + constants2[3], constants2[6]);
            return;
        }
        if (this.type == constants2[2]) {
            // Shifting left by 3 multiplies by the 8-pixel frame height, so frame 2 starts at row
            // 16.
            g.drawRegion(Game.stripImage8, constants2[5], this.frame << constants2[2], constants2[10], constants2[10], constants2[5], this.x + constants2[6], this.y + constants2[3], constants2[6]);
            return;
        }
        if (this.type == constants2[3]) {
            g.drawRegion(Game.stripImage8Alt, constants2[5], this.frame << constants2[2], constants2[10], constants2[10], constants2[5], this.x + constants2[6], this.y + constants2[3], constants2[6]);
            return;
        }
        if (this.type == constants2[4]) {
            // Type 5 uses 14-pixel square frames, so frame 3 starts at row 42.
            g.drawRegion(Game.stripImage14, constants2[5], this.frame * constants2[9], constants2[9], constants2[9], constants2[5], this.x + constants2[6], this.y + constants2[3], constants2[6]);
        }
    }

    /** Advances the animation frame; type 0 advances every tick, the others every second tick. */
    public final void advance() {
        if (this.type == constants2[0]) {
            this.counter += constants2[0];
            // The counter is incremented before the check, so calls 1, 2, 3, 4 give counters 1, 2,
            // 3, 4 and only calls 2 and 4 advance the frame.
            if (this.counter % constants2[1] == 0) {
                this.frame += constants2[0];
                return;
            }
        }
        else {
            // Type 0 never touches the counter, so it steps on every call.
            if (this.type == 0) {
                this.frame += constants2[0];
                return;
            }
            // Any other type leaves the counter and frame unchanged.
            if (this.type == constants2[1] || this.type == constants2[2] || this.type == constants2[3] || this.type == constants2[4]) {
                this.counter += constants2[0];
                if (this.counter % constants2[1] == 0) {
                    this.frame += constants2[0];
                }
            }
        }
    }

    public FrameStrip(final int x, final int y, final int type) {
        // With the counter at 0, the first `advance` of a counting type leaves the frame at 0 and
        // the second moves it to 1.
        this.counter = constants2[5];
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Indices 0 to 4 hold the type codes 1 to 5, index 5 holds zero, and indices 6 to 10 hold
        // sizes and offsets.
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
