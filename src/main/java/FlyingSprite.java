/**
 * Moves a sprite in two phases, one step per update call. While state is strictly between zero and
 * constants[2], position follows dx and dy, dy grows each tick and dx is pulled back toward a
 * band; when dy reaches constants[6] the state changes and the velocity is aimed at targetX and
 * targetY. Otherwise the sprite follows a character from GameScr.chars, speeding up each tick, and
 * removes itself from EffectBase.fourth once inside that character's box. cinitclone fills
 * constants before frameLimits, which reads them.
 */
public final class FlyingSprite {
    private int x;
    private int targetX;
    private int dx;
    private int frame;
    private int state;
    private int dy;
    private static int[] frameLimits;
    private int targetY;
    private int y;
    private int speed;
    private static int[] constants;

    static {
        Static.regClass(120);
        cinitclone();
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = "   ".length();
        constants[1] = (0x86 ^ 0x90 ^ (0x36 ^ 0x6a)) & (126 + 40 - 98 + 171 ^ 118 + 131 - 197 + 113 ^ -" ".length());
        constants[2] = 0xab ^ 0xc5 ^ (2 ^ 0x68);
        constants[3] = " ".length();
        constants[4] = "  ".length();
        constants[5] = -"  ".length();
        constants[6] = 0x1b ^ 0x1d;
        constants[7] = 0x7c ^ 0x77;
    }

    public final void update() {
        if (state > 0 && state < constants[2]) {
            // Ballistic phase: move, apply gravity and horizontal drag
            x += dx;
            y += dy;
            dy += constants[4];
            if (dx < constants[5]) {
                dx += constants[3];
            }
            if (dx > constants[4]) {
                dx -= constants[3];
            }
            // The test is exact equality, so the switch happens only if dy, stepping by
            // constants[4] per tick, lands on constants[6].
            if (dy == constants[6]) {
                if (state == constants[4]) {
                    state = constants[1];
                } else {
                    state = constants[2];
                }
                speed = constants[7];
                // The angle uses the position just updated, so the new velocity points from where
                // the sprite now is.
                dx = Utils.scaledCos(Utils.arcAngle(targetX - x, targetY - y), speed);
                dy = Utils.scaledSin(Utils.arcAngle(targetX - x, targetY - y), speed);
                return;
            }
        } else {
            // Homing phase: steer towards the first target with increasing speed
            Char target = (Char) GameScr.chars.elementAt(constants[1]);
            targetX = target.x;
            targetY = target.y - target.halfHeight;
            x += dx;
            y += dy;
            speed += constants[3];
            dx = Utils.scaledCos(Utils.arcAngle(targetX - x, targetY - y), speed);
            dy = Utils.scaledSin(Utils.arcAngle(targetX - x, targetY - y), speed);
            frame += constants[3];
            // Equality wrap, so frame must start below this limit or it never resets.
            if (frame == frameLimits[constants[1]]) {
                frame = constants[1];
            }
            // Strict comparisons mean a sprite exactly on the box edge stays in the list.
            if (x < targetX + target.halfWidth
                    && x > targetX - target.halfWidth
                    && y < targetY + target.halfHeight
                    && y > targetY - target.halfHeight) {
                EffectBase.fourth.removeElement(this);
            }
        }
    }

    public static void cinitclone() {
        // Must run first, since the array size and every index below come from constants.
        initConstants();
        int[] limits = new int[constants[0]];
        limits[constants[1]] = constants[2];
        limits[constants[3]] = constants[3];
        limits[constants[4]] = constants[2];
        frameLimits = limits;
    }

    public static void clears() {}
}
