/*
 * Homing dart effect. Each dart is appended to the shared EffectBase.first list, steered and moved
 * on every update call, and painted either as an oriented sprite with a trail or as a cycling
 * icon. The class's static state (constants4, frames, transforms, table, trail, cycleIndex) is
 * built by cinitclone and shared by all instances. update either chases a Mob target, calling its
 * hit method on arrival, or returns to the owning Char and sets owner.dartArrived; on arrival it
 * removes the dart from EffectBase.first. The trail Vector is static, so segments from every dart
 * are advanced, pruned and drawn together.
 */
import java.util.Vector;

public final class Dart
        extends EffectBase {
    /**
     * Static, so each addEntryWithFlags call overwrites the tag left by the previous one for all
     * darts alike.
     */
    private static int currentTag;
    private int x;
    private int y;
    /**
     * Shared by all flagged darts. cinitclone resets it to constants4[2], and each flagged
     * construction reads it and then advances it.
     */
    private static int cycleIndex;
    private int heading;
    /**
     * Field initializers run after class initialization, so constants4 is already filled when this
     * value is read.
     */
    private short speed = (short) Dart.constants4[0];
    private int offsetX;
    private int offsetY;
    private int ticks;
    /**
     * Read with the same sector index as transforms in update, so that index must stay below both
     * array lengths.
     */
    private static byte[] frames;
    private int index;
    private int frame;
    private int mode = Dart.constants4[1];
    /**
     * Darts built through addEntry keep this initial damage, so it alone decides their trail kind
     * and paint band.
     */
    private int damage = Dart.constants4[2];
    private int transform;
    private boolean flagged;
    /**
     * Every array size and index in cinitclone comes from this table, so initConstants has to fill
     * it before any other static array is built.
     */
    private static int[] constants4;
    private static int[] transforms;
    private int damageKind;
    /**
     * One list for all instances. Segments are added by any unflagged dart's update and advanced
     * by any update that runs to its end.
     */
    private static Vector trail;
    private int kind;
    /**
     * Sector boundaries. update compares adjacent pairs, so the last entry only ever serves as an
     * upper bound.
     */
    private static int[] table;
    /**
     * The mode-zero branch of update reads this field without a null check, so it must be set
     * whenever mode is zero.
     */
    private Mob target;
    private Char owner;

    static {
        Static.regClass(35);
        // Runs once during class initialization, after the regClass call.
        cinitclone();
    }

    /**
     * Public and callable again. Each call rebuilds constants4 and all three tables and resets
     * cycleIndex.
     */
    public static void cinitclone() {
        initConstants();
        // Each call replaces trail with a new empty Vector, so earlier entries are dropped.
        trail = new Vector();
        cycleIndex = constants4[2];
        // Entries not assigned below stay zero.
        byte[] b0 = new byte[constants4[7]];
        b0[constants4[1]] = (byte) constants4[1];
        b0[constants4[8]] = (byte) constants4[8];
        b0[constants4[4]] = (byte) constants4[1];
        b0[constants4[9]] = (byte) constants4[1];
        b0[constants4[10]] = (byte) constants4[8];
        b0[constants4[11]] = (byte) constants4[1];
        b0[constants4[12]] = (byte) constants4[1];
        b0[constants4[13]] = (byte) constants4[8];
        b0[constants4[14]] = (byte) constants4[1];
        b0[constants4[15]] = (byte) constants4[1];
        b0[constants4[16]] = (byte) constants4[8];
        b0[constants4[17]] = (byte) constants4[1];
        b0[constants4[18]] = (byte) constants4[1];
        b0[constants4[19]] = (byte) constants4[8];
        b0[constants4[20]] = (byte) constants4[1];
        b0[constants4[21]] = (byte) constants4[1];
        b0[constants4[22]] = (byte) constants4[8];
        b0[constants4[23]] = (byte) constants4[1];
        frames = b0;

        // Length constants4[24]. update maps any sector at or past this bound to constants4[2],
        // which keeps the transforms lookup in range.
        int[] i0 = new int[constants4[24]];
        i0[constants4[4]] = constants4[11];
        i0[constants4[25]] = constants4[10];
        i0[constants4[9]] = constants4[10];
        i0[constants4[10]] = constants4[10];
        i0[constants4[11]] = constants4[8];
        i0[constants4[26]] = constants4[8];
        i0[constants4[12]] = constants4[4];
        i0[constants4[13]] = constants4[4];
        i0[constants4[14]] = constants4[25];
        i0[constants4[27]] = constants4[9];
        i0[constants4[15]] = constants4[9];
        i0[constants4[16]] = constants4[9];
        i0[constants4[17]] = constants4[1];
        transforms = i0;

        // Filled in ascending index order. update treats each pair table[k] and table[k+1] as a
        // closed interval.
        int[] i1 = new int[constants4[19]];
        i1[constants4[1]] = constants4[17];
        i1[constants4[8]] = constants4[28];
        i1[constants4[4]] = constants4[29];
        i1[constants4[25]] = constants4[30];
        i1[constants4[9]] = constants4[31];
        i1[constants4[10]] = constants4[32];
        i1[constants4[11]] = constants4[33];
        i1[constants4[26]] = constants4[34];
        i1[constants4[12]] = constants4[35];
        i1[constants4[13]] = constants4[36];
        i1[constants4[14]] = constants4[37];
        i1[constants4[27]] = constants4[38];
        i1[constants4[15]] = constants4[39];
        i1[constants4[16]] = constants4[40];
        i1[constants4[17]] = constants4[41];
        i1[constants4[24]] = constants4[42];
        i1[constants4[18]] = constants4[43];
        table = i1;
    }

    // Stores the heading and derives two fixed-point products from the scale factor.
    private void setHeading(int angle) {
        heading = angle;
        // The right shift is arithmetic, so a negative product rounds toward negative infinity,
        // not toward zero. speed must already be set, because it scales both products.
        offsetX = speed * Utils.cosFromAngle(angle) >> constants4[13];
        offsetY = speed * Utils.sinFromAngle(angle) >> constants4[13];
    }

    private Dart(final int x, final int y, final Char owner) {
        // Repeats the field initializer's value for mode.
        this.mode = Dart.constants4[1];
        this.x = x;
        this.y = y;
        this.owner = owner;
        // A null owner throws here. The comparison is strict, so an x equal to the owner's x takes
        // the else branch.
        if (x > owner.x) {
            setHeading(Dart.constants4[5]);
        } else {
            setHeading(Dart.constants4[6]);
        }
        // The short cast keeps only the low 16 bits of the table value, sign-extended, before
        // speed is used in the products below.
        this.speed = (short) Dart.constants4[0];
        // Replaces the heading chosen by the branch above, so in both cases the offsets are
        // computed from constants4[49].
        this.heading = Dart.constants4[49];
        // fixed-point products of speed and the cosine and sine of the heading
        this.offsetX = this.speed * Utils.cosFromAngle(this.heading) >> Dart.constants4[13];
        this.offsetY = this.speed * Utils.sinFromAngle(this.heading) >> Dart.constants4[13];
    }

    private static void initConstants() {
        // Allocates a fresh array on every call. Each entry is a constant expression, so every run
        // yields the same values.
        Dart.constants4 = new int[72];
        Dart.constants4[0] = ~0x306b & 0x316b;
        Dart.constants4[1] = " ".length();
        Dart.constants4[2] = (0x28 ^ 0x5b ^ (0xcd ^ 0x8f)) & (98 + 87 - 54 + 4 ^ 124 + 147 - 93 + 4 ^ -" ".length());
        Dart.constants4[3] = 0x13 ^ 5 ^ (0x78 ^ 0x34);
        Dart.constants4[4] = "   ".length();
        Dart.constants4[5] = 35 + 87 - 8 + 52 + (0xd6 ^ 0x9e) - (129 + 114 - 115 + 96) + (39 + 39 - 74 + 222);
        Dart.constants4[6] = -(~0x6525 & 0x6767) & (~0x82 & 0x3ef);
        Dart.constants4[7] = 0xbe ^ 0xa7 ^ (0x18 ^ 0x4c) & ~(4 ^ 0x50);
        Dart.constants4[8] = "  ".length();
        Dart.constants4[9] = 8 ^ 0xd;
        Dart.constants4[10] = 0xb4 ^ 0xb2;
        Dart.constants4[11] = 0x2f ^ 0x28;
        Dart.constants4[12] = 0x5d ^ 0x54;
        Dart.constants4[13] = 0xaf ^ 0xa5;
        Dart.constants4[14] = 0xa2 ^ 0xa9 ^ (0x47 ^ 0x7a) & ~(0x56 ^ 0x6b);
        Dart.constants4[15] = 0x28 ^ 0x25;
        Dart.constants4[16] = 0x58 ^ 0x1f ^ (0x8a ^ 0xc3);
        Dart.constants4[17] = 0x69 ^ 0x66;
        Dart.constants4[18] = 192 + 119 - 221 + 122 ^ 84 + 34 - -41 + 38;
        Dart.constants4[19] = 0xa2 ^ 0xc5 ^ (0xe5 ^ 0x90);
        Dart.constants4[20] = 0xb6 ^ 0xa6 ^ "   ".length();
        Dart.constants4[21] = 0xeb ^ 0xa9 ^ (0x54 ^ 3);
        Dart.constants4[22] = 6 ^ 0x10;
        Dart.constants4[23] = 0xb4 ^ 0xa3;
        Dart.constants4[24] = 0x59 ^ 0x49;
        Dart.constants4[25] = 0x7b ^ 0x5f ^ (0xb4 ^ 0x94);
        Dart.constants4[26] = 0x69 ^ 6 ^ (0x46 ^ 0x21);
        Dart.constants4[27] = 0x52 ^ 0x4d ^ (0x6f ^ 0x7c);
        Dart.constants4[28] = 0x17 ^ 0x32;
        Dart.constants4[29] = 7 ^ 0x33;
        Dart.constants4[30] = 0xe2 ^ 0xa9;
        Dart.constants4[31] = 0xe ^ 0x6b ^ (0x2f ^ 0x23);
        Dart.constants4[32] = 67 + 91 - 61 + 30;
        Dart.constants4[33] = (0x67 ^ 0x79) + (0xa ^ 0x50) - (0x20 ^ 0x57) + (80 + 33 - 89 + 117);
        Dart.constants4[34] = 43 + 30 - 72 + 164;
        Dart.constants4[35] = 96 + 18 - 4 + 85;
        Dart.constants4[36] = 77 + 54 - 114 + 136 + (98 + 191 - 94 + 1) - (~0x7050 & 0x715b) + (71 + 110 - 101 + 55);
        Dart.constants4[37] = (0xbb ^ 0x9e) + (53 + 192 - 91 + 51) - (0x3f ^ 0x19) + (0x3d ^ 0x21);
        Dart.constants4[38] = 107 + 175 - 253 + 226;
        Dart.constants4[39] = -(~0x113a & 0x7bfb) & (~0x420 & 0x6ffd);
        Dart.constants4[40] = -(~0x2ab8 & 0x6abd) & (~0x688 & 0x47bf);
        Dart.constants4[41] = ~0xb8 & 0x1fa;
        Dart.constants4[42] = -(~0x10a & 0x298f) & (~0x5422 & 0x7dff);
        Dart.constants4[43] = -(~0x8c9 & 0x6ecb) & (~0x800 & 0x6f73);
        Dart.constants4[44] = 0x2f ^ 0x4b;
        Dart.constants4[45] = 0x56 ^ 0x64;
        Dart.constants4[46] = 0x45 ^ 0x5b;
        Dart.constants4[47] = 0x24 ^ 0x18;
        Dart.constants4[48] = -(~0x5010 & 0x5edf) & (~0x2121 & 0x3fef);
        Dart.constants4[49] = 155 + 94 - 141 + 72;
        Dart.constants4[50] = -(10 + 17 - 15 + 168);
        Dart.constants4[51] = -(~0x2000 & 0x3bbc) & (~0x4444 & 0x7fff);
        Dart.constants4[52] = ~0x19a0 & 0x1da0;
        Dart.constants4[53] = 0x67 ^ 0x15;
        Dart.constants4[54] = -(~0x6510 & 0x679d) & (~0x7060 & 0x77ff);
        Dart.constants4[55] = -(~0x2c4c & 0x7e6d) & (~0x8c4 & 0x5fff);
        Dart.constants4[56] = 0xb5 ^ 0xb0 ^ (7 ^ 0x71);
        Dart.constants4[57] = 0x1a ^ 0x17 ^ (0xa0 ^ 0xb9);
        Dart.constants4[58] = -(~0x5564 & 0x57fd) & (~0x3800 & 0x3ffb);
        Dart.constants4[59] = ~0x400b & 0x456f;
        Dart.constants4[60] = -(~0x4286 & 0x529f) & (~0x2a80 & 0x3ffe);
        Dart.constants4[61] = 0xbd ^ 0xc6 ^ (0x1d ^ 0x12);
        Dart.constants4[62] = ~0x7808 & 0x7d7f;
        Dart.constants4[63] = -(~0x9e2 & 0x7be3) & (~0x886 & 0x7ffe);
        Dart.constants4[64] = -(~0x100 & 0x7305) & (~0x800 & 0x7f7d);
        Dart.constants4[65] = -(~0x47b5 & 0x67b7) & (~0x80 & 0x25fb);
        Dart.constants4[66] = (0x5b ^ 4) + (119 + 35 - 120 + 100) - (0x62 ^ 2) + (0x15 ^ 0x13);
        Dart.constants4[67] = ~0x2248 & 0x27fb;
        Dart.constants4[68] = -(~0x41b4 & 0x53f5) & (~0x4802 & 0x5ff7);
        Dart.constants4[69] = 81 + 73 - 53 + 34 + (0xa0 ^ 0x98) - (0x69 ^ 0x3c) + (0xa6 ^ 0x80);
        Dart.constants4[70] = (0x4f ^ 0x54) + (0x5f ^ 0x38) - -(0xa0 ^ 0xb0) + (0x87 ^ 0x96);
        Dart.constants4[71] = 0xb8 ^ 0xa7;
    }

   public static void addEntry(int x, int y, Char owner)
   {
      // The new dart stays in this list until update removes it on arrival.
      EffectBase.first.addElement(new Dart(x, y, owner));
   }

   public static void addEntryWithFlags(int x, int y, boolean flag, short tag, int damage, int damageKind, int kind, Char owner)
   {
      // The tag is stored in the static field before construction; the constructor does not
      // receive it.
      currentTag = tag;
      EffectBase.first.addElement(new Dart(x, y, flag, damage, damageKind, kind, owner));
   }

   private Dart(int x, int y, boolean flag, int damage, int damageKind, int kind, Char owner)
   {
      // Replaces the field-initializer mode, so darts built here take whichever update branch
      // constants4[2] selects.
      mode = constants4[2];
      this.x = x;
      this.y = y;
      flagged = flag;
      this.damage = damage;
      this.damageKind = damageKind;
      this.kind = kind;
      this.owner = owner;
      if (flag)
      {
         // Uses the cycle index before it advances, so consecutive flagged darts get successive
         // values.
         setHeading(cycleIndex * constants4[3]);

         // Advance the shared cycle and wrap it around past its upper bound
         cycleIndex += constants4[1];
         // Worked case: if cycleIndex is constants4[4] before the increment, it rises past the
         // bound and restarts at constants4[1], not at the constants4[2] value that cinitclone
         // sets.
         if (cycleIndex > constants4[4])
         {
            cycleIndex = constants4[1];
            return;
         }
      }
      else
      {
         // Left or right of the owner, another heading
         if (x > owner.x)
         {
            setHeading(constants4[5]);
            return;
         }
         // An x equal to the owner's also lands here.
         setHeading(constants4[6]);
      }
   }

    public final void update() {
        // leave a trail segment whose kind depends on the current path length
        if (damage > constants4[44]) {
            trail.addElement(new FrameStrip(x, y, constants4[8]));
        } else if (damage > constants4[45] && damage <= constants4[44]) {
            trail.addElement(new FrameStrip(x, y, constants4[9]));
        } else if (damage > constants4[46] && damage <= constants4[45]) {
            trail.addElement(new FrameStrip(x, y, constants4[25]));
        } else if (damage > 0 && damage <= constants4[46]) {
            trail.addElement(new FrameStrip(x, y, constants4[4]));
        }
        if (target != null) {
            // home in on the middle of the target
            int dx = target.x - x;
            int dy = target.y - (target.height >> constants4[1]) - y;
            ticks += constants4[1];
            // Steering and sprite selection stop once the dart is within constants4[24] on both
            // axes or ticks passes constants4[47].
            if ((Utils.abs(dx) >= constants4[24] || Utils.abs(dy) >= constants4[24])
                    && ticks <= constants4[47]) {
                int angle;
                // The turn applies only when the target angle is within constants4[3] of the
                // heading or the squared distance exceeds constants4[48]. A raw difference below
                // constants4[50] is still turned positive, which covers the wrap-around case.
                if (Math.abs((angle = Utils.arcAngle(dx, dy)) - heading) < constants4[3]
                        || dx * dx + dy * dy > constants4[48]) {
                    // turn towards the target by at most one step per update
                    if (Math.abs(angle - heading) < constants4[17]) {
                        heading = angle;
                    } else if (angle - heading >= 0 && angle - heading < constants4[49]
                            || angle - heading < constants4[50]) {
                        heading = Utils.normalizeAngle(heading + constants4[17]);
                    } else {
                        heading = Utils.normalizeAngle(heading - constants4[17]);
                    }
                }
                if (speed < constants4[51]) {
                    // speed is a short, and the compound assignment casts back to short. Growth
                    // stops once speed reaches constants4[51], and the last step may pass it by
                    // less than constants4[52].
                    speed += constants4[52];
                }
                offsetX = speed * Utils.cosFromAngle(heading) >> constants4[13];
                offsetY = speed * Utils.sinFromAngle(heading) >> constants4[13];
                // The shift applies to the sum, so each step covers a fixed fraction of the
                // remaining gap plus the heading offset. Any negative sum shifts to at least minus
                // one, so a dart just to the right of its target still creeps left.
                int stepX = dx + offsetX >> constants4[13];
                x += stepX;
                int stepY = dy + offsetY >> constants4[13];
                y += stepY;
                // stepY is negated before the angle is taken, so upward movement in y gives the
                // angle of a positive y component.
                int direction = Utils.arcAngle(stepX, -stepY);
                // find the angle sector the movement direction falls into
                int bound = constants4[2];
                int found;
                while (true) {
                    if (bound >= table.length - constants4[1]) {
                        found = constants4[2];
                        break;
                    }
                    if (direction >= table[bound] && direction <= table[bound + constants4[1]]) {
                        found = bound >= constants4[24] ? constants4[2] : bound;
                        break;
                    }
                    bound++;
                }
                index = found;
                frame = frames[index];
                transform = transforms[index];
            }
        }
        // If mode is neither zero nor constants4[1], both deltas stay constants4[2], and steering
        // and movement below use those values.
        int dx = constants4[2];
        int dy = constants4[2];
        if (mode != 0) {
            if (mode == constants4[1]) {
                dx = owner.x - x;
                // Aims constants4[13] above the owner's y, not at the owner's origin.
                dy = owner.y - constants4[13] - y;
                ticks += constants4[1];
                if (Utils.abs(dx) < constants4[24] && Utils.abs(dy) < constants4[24]
                        || ticks > constants4[47]) {
                    // Stores whether constants4[1] is nonzero.
                    owner.dartArrived = constants4[1] != 0;
                    // Returning here skips the trail pass below, so segments are not advanced on
                    // the arrival update.
                    EffectBase.first.removeElement(this);
                    return;
                }
            }
        } else {
            dx = target.x - x;
            dy = target.y - constants4[13] - y;
            ticks += constants4[1];
            // The deltas were taken before this jump, so the arrival test below still uses the
            // pre-jump distance. Integer division truncates toward zero.
            if (target.status == constants4[9] || target.status == constants4[16]) {
                x += (target.x - x) / constants4[8];
                y += (target.y - y) / constants4[8];
            }
            if (Utils.abs(dx) < constants4[24] && Utils.abs(dy) < constants4[24]
                    || ticks > constants4[47]) {
                // hit runs before removal, and the early return skips this update's trail pass.
                target.hit(damage, damageKind, owner, kind);
                EffectBase.first.removeElement(this);
                return;
            }
        }
        int angle;
        // offsetX and offsetY are not recomputed after this turn, so the new heading affects
        // movement only when the target block or setHeading next recomputes them.
        if (Math.abs((angle = Utils.arcAngle(dx, dy)) - heading) < constants4[3]
                || dx * dx + dy * dy > constants4[48]) {
            if (Math.abs(angle - heading) < constants4[17]) {
                heading = angle;
            } else if (angle - heading >= 0 && angle - heading < constants4[49]
                    || angle - heading < constants4[50]) {
                heading = Utils.normalizeAngle(heading + constants4[17]);
            } else {
                heading = Utils.normalizeAngle(heading - constants4[17]);
            }
        }
        // When the target block also moved the dart, this is a second step in the same update.
        int stepX = dx + offsetX >> constants4[13];
        x += stepX;
        int stepY = dy + offsetY >> constants4[13];
        y += stepY;
        // After removeElementAt(i), the next segment shifts into slot i while i still increments,
        // so that segment waits until the next pass to advance.
        for (int i = constants4[2]; i < trail.size(); i++) {
            FrameStrip segment = (FrameStrip) trail.elementAt(i);
            segment.advance();
            // Each segment is dropped on the pass where its frame first exceeds constants4[4].
            if (segment.frame > constants4[4]) {
                trail.removeElementAt(i);
            }
        }
    }

	// write this and its trail to the output
	public final void paint(ScaledGraphics out)
	{
		// Multi-frame path: draws a region picked by damage, then the trail, and always returns
		// before the frame logic.
		if (!flagged)
		{
			// the region written depends on the damage
			if (damage > constants4[44])
			{
				// Only this top band offsets the source by frame; the lower bands all start at the
				// same corner.
				out.drawRegion(Game.dartImage, constants4[2],
						frame * constants4[23], constants4[71], constants4[23],
						transform,
						x,
						y,
						constants4[2]);
			} else if (damage > constants4[45] && damage <= constants4[44])
			{
				// A square source region of side constants4[16] at the image origin.
				out.drawRegion(Game.dartImage, constants4[2], constants4[2], constants4[16], constants4[16],
						transform,
						x,
						y,
						constants4[2]);
			} else if (damage > constants4[46] && damage <= constants4[45])
			{
				// This band and the one below draw the same region; they differ only in the trail
				// kind that update adds.
				out.drawRegion(Game.dartImage, constants4[2], constants4[2], constants4[26], constants4[26],
						transform,
						x,
						y,
						constants4[2]);
			} else if (damage > 0 && damage <= constants4[46])
			{
				// When damage is zero or negative no region is written, but the trail below are
				// still written.
				out.drawRegion(Game.dartImage, constants4[2], constants4[2], constants4[26], constants4[26],
						transform,
						x,
						y,
						constants4[2]);
			}
			// Because trail is static, each unflagged dart draws every dart's segments, so with
			// several darts alive the segments are drawn more than once.
			for (int i=constants4[2]; i<trail.size(); i++)
			{
				FrameStrip item;

				if ((item = (FrameStrip) trail.elementAt(i)) != null)
				{
					item.draw(out);
				}
			}
			return;
		}
		// the frame is chosen by the kind and the shared counter
		int i = (int) (Game.ticks % constants4[11]);
		// Kinds that match no branch here draw nothing. For this kind the counter i only chooses
		// between two icons at the constants4[25] threshold.
		if (kind == constants4[53])
		{
			if (i < constants4[25])
			{
				GameScr.drawIcon(out, constants4[54],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			GameScr.drawIcon(out, constants4[55],
								  x,
								  y,
								  constants4[2],
								  constants4[4]);
			return;
		}
		// The phase thresholds are tested in increasing index order, giving icons constants4[58],
		// [59], [58], [60] in turn. Phases at or past constants4[24] draw nothing.
		if (kind == constants4[56])
		{
			int phase;
			if ((phase = (int) (Game.ticks % constants4[57])) < constants4[25])
			{
				GameScr.drawIcon(out,
									  constants4[58],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[26])
			{
				GameScr.drawIcon(out,
									  constants4[59],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[27])
			{
				GameScr.drawIcon(out,
									  constants4[58],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[24])
			{
				GameScr.drawIcon(out,
									  constants4[60],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		} else if (kind == constants4[61])
		{
			int phase;
			// This kind cycles over constants4[18], not constants4[57], and shows four distinct
			// icons.
			if ((phase = (int) (Game.ticks % constants4[18])) < constants4[25])
			{
				GameScr.drawIcon(out,
									  constants4[62],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[26])
			{
				GameScr.drawIcon(out,
									  constants4[63],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[27])
			{
				GameScr.drawIcon(out,
									  constants4[64],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[24])
			{
				GameScr.drawIcon(out,
									  constants4[65],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		} else if (kind == constants4[66])
		{
			int phase;
			// Icons constants4[67], [59], [68], [60] in turn. The next branch repeats this exact
			// sequence for two more kinds.
			if ((phase = (int) (Game.ticks % constants4[57])) < constants4[25])
			{
				GameScr.drawIcon(out,
									  constants4[67],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[26])
			{
				GameScr.drawIcon(out,
									  constants4[59],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[27])
			{
				GameScr.drawIcon(out,
									  constants4[68],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[24])
			{
				GameScr.drawIcon(out,
									  constants4[60],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		} else if (kind == constants4[69] || kind == constants4[70])
		{
			int phase;
			// Draws the same phase sequence as the branch for kind constants4[66].
			if ((phase = (int) (Game.ticks % constants4[57])) < constants4[25])
			{
				GameScr.drawIcon(out,
									  constants4[67],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[26])
			{
				GameScr.drawIcon(out,
									  constants4[59],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[27])
			{
				GameScr.drawIcon(out,
									  constants4[68],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (phase < constants4[24])
			{
				GameScr.drawIcon(out,
									  constants4[60],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		}
	}

	/**
	 * Leaves the shared trail and cycleIndex untouched; only cinitclone resets them.
	 */
	public static void clears() {
	}
}
