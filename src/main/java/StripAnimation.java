/**
 * Holds a position (first, second), a mode fixed at construction and a frame index that advance()
 * raises at a rate set by the mode. draw passes the current state to Other.advance, picking a
 * Holder field and a per-mode step so that the third argument grows as frame times that step.
 * Every numeric argument comes from constants2, which the static initializer fills before any
 * instance exists, so the frame field initializer can read it. Nothing here resets or bounds
 * frame.
 */
public final class StripAnimation {
    private int first;
    /**
     * Only modes 1 to 5 count calls here, so frame can rise on even counts.
     */
    private int counter;
    /**
     * constants2[5] is 0, so frame starts at zero.
     */
    public int frame = constants2[5];
    private int second;
    private int mode;
    private static int[] constants2;

    static {
        Static.regClass(68);
        // This must run before any instance is built, because the frame initializer and every
        // method index constants2.
        cinitclone();
    }

    private static void initConstants7() {
        // In index order the entries hold 1, 2, 3, 4, 5, 0, 20, 33, 15, 14 and 8, so comparing
        // mode with indices 0 to 4 matches modes 1 to 5.
        constants2 = new int[11];
        constants2[0] = " ".length();
        constants2[1] = "  ".length();
        constants2[2] = "   ".length();
        constants2[3] = 0x19 ^ 0x1d;
        constants2[4] = 90 + 20 - 39 + 83 ^ 75 + 33 - 57 + 108;
        constants2[5] = (0x1e ^ 0xc) & ~(0xb ^ 0x19);
        constants2[6] = 0x33 ^ 0x27;
        constants2[7] = 0x23 ^ 0x48 ^ (0x5a ^ 0x10);
        constants2[8] = 12 + 81 - -9 + 64 ^ 112 + 131 - 165 + 91;
        constants2[9] = 0x96 ^ 0x98;
        constants2[10] = 0xce ^ 0xc6;
    }

    public final void draw(final Other anObject) {
        if (this.mode == 0) {
            // Mode 0 uses a step of 3, so frame 4 gives 12, and it passes the position unshifted.
            anObject.advance(Holder.eight, constants2[5],
                    this.frame * constants2[2], constants2[2], constants2[2], constants2[5],
                    this.first, this.second, constants2[5]);
        } else if (this.mode == constants2[0]) {
            anObject.advance(Holder.nine, constants2[5], this.frame * constants2[6],
                    constants2[6], constants2[6], constants2[5], this.first, this.second, constants2[7]);
        } else if (this.mode == constants2[1]) {
            // Modes 2 to 5 add 20 to first and 4 to second.
            anObject.advance(Holder.six, constants2[5], this.frame * constants2[8],
                    constants2[9], constants2[8], constants2[5], this.first + constants2[6], this.second + constants2[3],
                    constants2[6]);
        } else if (this.mode == constants2[2]) {
            // Shifting by 3 multiplies frame by 8, so a frame of 5 gives 40.
            anObject.advance(Holder.three, constants2[5], this.frame << constants2[2],
                    constants2[10], constants2[10], constants2[5], this.first + constants2[6], this.second + constants2[3],
                    constants2[6]);
        } else if (this.mode == constants2[3]) {
            // Mode 4 passes the same arguments as mode 3 and differs only in the Holder field.
            anObject.advance(Holder.two, constants2[5], this.frame << constants2[2],
                    constants2[10], constants2[10], constants2[5], this.first + constants2[6], this.second + constants2[3],
                    constants2[6]);
        } else if (this.mode == constants2[4]) {
            // Mode 5 uses a step of 14, so frame 3 gives 42.
            anObject.advance(Holder.four, constants2[5], this.frame * constants2[9],
                    constants2[9], constants2[9], constants2[5], this.first + constants2[6], this.second + constants2[3],
                    constants2[6]);
        }
    }

    /**
     * Mode 0 raises frame on every call. Modes 1 to 5 raise it only on every second call. Any
     * other mode changes nothing.
     */
    public final void advance() {
        if (this.mode == constants2[0]) {
            ++this.counter;
            // Calls one and two leave counter at 1 and then 2, so only the second call raises
            // frame to 1.
            if (this.counter % constants2[1] == 0) {
                ++this.frame;
            }
            return;
        }
        if (this.mode == 0) {
            ++this.frame;
            return;
        }
        if (this.mode == constants2[1] || this.mode == constants2[2]
                || this.mode == constants2[3] || this.mode == constants2[4]) {
            ++this.counter;
            if (this.counter % constants2[1] == 0) {
                ++this.frame;
            }
        }
    }

    public StripAnimation(final int first, final int second, final int mode) {
        // Because counter starts at 0, in modes 1 to 5 frame first rises on the second call.
        this.counter = constants2[5];
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    /**
     * Because this is public it can be called again, which replaces constants2 with a new array
     * holding the same values.
     */
    public static void cinitclone() {
        initConstants7();
    }

    public static void clears() {
    }
}
