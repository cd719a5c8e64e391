/*
 * Moves a marker from its current point towards whatever the owning Char is focused on (a mob
 * first, otherwise a char), and draws it with a sprite chosen from its heading to that target.
 * update is meant to run once per tick: it eases x and y in fixed point, counts down ticksLeft,
 * and on arrival, timeout or lost focus it clears the owner's activeMarker, zeroes its own state
 * and calls back into the owner. draw reads the same position and target fields. The three static
 * tables are filled by cinitclone from the static initializer before any instance exists.
 */
import javax.microedition.lcdui.Image;

public final class HomingMarker
{
    /**
     * Fractional remainder of the vertical easing; update keeps only its low four bits between
     * ticks.
     */
    private int yAccumulator;

    private int yStep;

    private int targetY;

    private int xAccumulator;

    // Sprite transform per direction sector
    private static int[] TRANSFORMS;

    public int x;

    private Image[] sheet;

    /**
     * Counted down by update only while positive: 0 ends tracking on the first update call, and a
     * negative value never runs out, so only reaching the target box ends it.
     */
    public int ticksLeft = 0;

    private int xStep;

    private Char owner;

    // Sprite frame per direction sector
    private static byte[] FRAME_INDICES;

    public int y;

    private int targetX;

    // Angle boundaries of the direction sectors, in degrees
    private static int[] ANGLE_BOUNDS;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public HomingMarker(Char owner, Image[] sheet) {
        this.sheet = null;
        this.owner = owner;
        this.sheet = sheet;
    }

    /**
     * Moves the marker towards its target; when the target is reached or the
     * time runs out, the marker is reset and the owner is notified.
     */
    public final void update() {
        // With no focus the tracking block is skipped and the marker finishes at once.
        if (owner.mobFocus != null || owner.charFocus != null) {
            if (owner.mobFocus != null) {
                targetX = owner.mobFocus.x;
                // The aim point is a quarter of the focus height above its y: height 40 at y 100
                // gives targetY 90.
                targetY = owner.mobFocus.y - owner.mobFocus.height / 4;
            } else if (owner.charFocus != null) {
                targetX = owner.charFocus.x;
                targetY = owner.charFocus.y - owner.charFocus.height / 4;
            }
            int dx = targetX - x;
            int dy = targetY - y;
            // The shift sets what fraction of the remaining distance one tick covers: 4 moves
            // about a quarter, 3 about a half. The test uses the signed sum, so a target up and to
            // the left gives a negative sum and also gets 3.
            int shift = 4;
            if (dx + dy < 60) {
                shift = 3;
            } else if (dx + dy < 30) {
                shift = 2;
            }
            if (x != targetX) {
                // Within 4 pixels the axis snaps onto the target instead of easing.
                if (dx > 0 && dx < 5) {
                    x = targetX;
                } else if (dx < 0 && dx > -5) {
                    x = targetX;
                } else {
                    // 4-bit fixed point easing towards the target
                    xStep = (targetX - x) << 2;
                    xAccumulator += xStep;
                    // With shift 4 and an empty accumulator, dx 100 gives step 400, x moves 25 and
                    // 400 & 15 leaves 0; dx 7 gives 28, x moves 1 and 12 is carried to the next
                    // tick.
                    x += xAccumulator >> shift;
                    // Because >> rounds towards minus infinity, masking leaves a non-negative
                    // carry even for negative steps: -28 moves -2 and carries 4.
                    xAccumulator &= 15;
                }
            }
            if (y != targetY) {
                if (dy > 0 && dy < 5) {
                    y = targetY;
                } else if (dy < 0 && dy > -5) {
                    y = targetY;
                } else {
                    yStep = (targetY - y) << 2;
                    yAccumulator += yStep;
                    y += yAccumulator >> shift;
                    yAccumulator &= 15;
                }
            }
            int minX = 0;
            int minY = 0;
            int maxX = 0;
            int maxY = 0;
            if (owner.mobFocus != null) {
                // Half-extents are a quarter of the focus size around the aim point; since the aim
                // point is already a quarter height up, the box's bottom edge is exactly the focus
                // y.
                minX = targetX - owner.mobFocus.width / 4;
                maxX = targetX + owner.mobFocus.width / 4;
                minY = targetY - owner.mobFocus.height / 4;
                maxY = targetY + owner.mobFocus.height / 4;
            } else if (owner.charFocus != null) {
                minX = targetX - owner.charFocus.width / 4;
                maxX = targetX + owner.charFocus.width / 4;
                minY = targetY - owner.charFocus.height / 4;
                maxY = targetY + owner.charFocus.height / 4;
            }
            if (ticksLeft > 0) {
                ticksLeft -= 1;
            }
            // Keep moving while time is left and the target box is not reached
            if (ticksLeft != 0 && (x < minX || x > maxX || y < minY || y > maxY)) {
                return;
            }
        }
        // Reached on finish, timeout or missing focus; the owner's marker link is cleared before
        // either callback runs.
        owner.activeMarker = null;
        int zero = 0;
        yAccumulator = zero;
        xAccumulator = zero;
        yStep = zero;
        xStep = zero;
        targetY = zero;
        targetX = zero;
        y = zero;
        x = zero;
        owner.onMarkerArrived();
        if (owner.continueAfterMarker) {
            owner.continueSequence();
        }
    }

    public static void cinitclone() {
        FRAME_INDICES = new byte[] {
                0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1,
                0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0
        };
        ANGLE_BOUNDS = new int[] {
                0, 15, 37, 52, 75, 105, 127, 142, 165,
                195, 217, 232, 255, 285, 307, 322, 345, 370
        };
        TRANSFORMS = new int[] {
                0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1
        };
    }

    /**
     * Draws the marker with the sprite matching the direction towards its target.
     */
    public final void draw(ScaledGraphics g) {
        // The vertical difference is negated so a target higher on screen, with a smaller y, gives
        // a positive argument.
        int angle = Utils.arcAngle(targetX - x, -(targetY - y));
        int index = 0;
        int direction;
        while (true) {
            // 18 bounds give 17 sectors; an angle outside 0 to 370 falls through to sector 0.
            if (index >= ANGLE_BOUNDS.length - 1) {
                direction = 0;
                break;
            }
            if (angle >= ANGLE_BOUNDS[index] && angle <= ANGLE_BOUNDS[index + 1]) {
                // Bounds are inclusive, so a boundary angle takes the lower sector; 90 lies in 75
                // to 105, sector 4. Sector 16, from 345 to 370, is folded into 0, which keeps
                // direction within the 16 TRANSFORMS entries.
                direction = index >= 16 ? 0 : index;
                break;
            }
            index++;
        }
        // Since direction is at most 15, only the first 16 FRAME_INDICES entries are ever read.
        Image frame = sheet[FRAME_INDICES[direction]];
        g.drawRegion(frame, 0, 0, ScaledGraphics.unscaledImageWidth(frame),
                ScaledGraphics.unscaledImageHeight(frame),
                TRANSFORMS[direction],
                x,
                y,
                3);
    }

    public static void clears() {}
}
