/**
 * Runs a small sparkle effect held in EffectBase.third, drawn with two icons that alternate as
 * Game.ticks advances. The step field picks one of two modes. The three-argument constructor makes
 * a single point that first rises to stopY and then homes in on a Char until it arrives or its
 * limit counter runs out. The two-argument constructor makes a group of points, each moving
 * sideways by one pixel per call while its y climbs. update advances the motion and removes the
 * object from EffectBase.third when the effect ends; paint only reads the state. Every number
 * comes from consts, which the static block fills through cinitclone before any instance can
 * exist.
 */
public final class Sparkles
{
    /**
     * Filled by initTable. The constructors, paint and update all index it, so it must be set
     * before the first instance is made.
     */
    private static int[] consts;
    
    private int x;
    /**
     * Used only by the homing mode: the two-argument constructor stores 300, and phase 1 of update
     * resets it to 100.
     */
    private int limit;
    /**
     * 1 while the point rises to stopY, 2 once it homes in on the target.
     */
    private int phase;
    private int[] values;
    private int[] bucket;
    private int origin;
    private int y;
    private int[] flags;
    private int stopY;
    /**
     * 1 selects the single homing point; 2 selects the group of points.
     */
    private int step;
    private Char target;
    
    static {
        // Registers id 73 with Static before the constants table is built.
        Static.regClass(73);
        cinitclone();
    }
    
    public Sparkles(final int x, final int y) {
        this.phase = Sparkles.consts[0];
        // 2 selects the group path in both update and paint.
        this.step = Sparkles.consts[2];
        this.origin = x;
        this.stopY = y;
        // There are five points: values holds each x, bucket each y, and flags each x direction
        // (+1 or -1).
        this.values = new int[Sparkles.consts[1]];
        this.bucket = new int[Sparkles.consts[1]];
        this.flags = new int[Sparkles.consts[1]];
        this.limit = Sparkles.consts[14];
        for (int i = Sparkles.consts[4]; i < this.values.length; ++i) {
            // Each value starts from Utils.randomRange with bounds origin - 20 and origin + 20.
            this.values[i] = Utils.randomRange(x - Sparkles.consts[13], x + Sparkles.consts[13]);
            // Every point starts 10 above the given y.
            this.bucket[i] = y - Sparkles.consts[9];
            // Points at even indices start moving right (flag 1) and points at odd indices start
            // moving left (flag -1).
            this.flags[i] = ((i % Sparkles.consts[2] == 0) ? Sparkles.consts[0] : Sparkles.consts[12]);
        }
    }
    
    public Sparkles(final int x, final int y, final Char target) {
        this.phase = Sparkles.consts[0];
        // Step 1 selects the single-point path that moves toward the target. This constructor
        // leaves the arrays null, and that path never reads them.
        this.step = Sparkles.consts[0];
        this.x = x;
        this.y = y;
        this.origin = x;
        // stopY lies Utils.randomInt(40) + 20 above y; for example, a draw of 15 with y = 200
        // gives 165.
        this.stopY = y - (Utils.randomInt(Sparkles.consts[15]) + Sparkles.consts[13]);
        this.target = target;
    }
    
    public final void paint(final ScaledGraphics g) {
        // Both modes share the icon choice; the single point draws at (x, y), and the group draws
        // at each (values[i], bucket[i]).
        if (this.step == Sparkles.consts[0]) {
            // When Game.ticks % 5 is 3 or 4, image 1433 is drawn; when it is 0, 1, 2 or
            // negative, 1434 is drawn.
            if (Game.ticks % Sparkles.consts[1] > Sparkles.consts[2]) {
                GameScr.drawIcon(g, Sparkles.consts[3], this.x, this.y, Sparkles.consts[4], Sparkles.consts[5]);
            }
            else {
                GameScr.drawIcon(g, Sparkles.consts[6], this.x, this.y, Sparkles.consts[4], Sparkles.consts[5]);
            }
        }
        else {
            for (int i = Sparkles.consts[4]; i < this.values.length; ++i) {
                if (Game.ticks % Sparkles.consts[1] > Sparkles.consts[2]) {
                    GameScr.drawIcon(g, Sparkles.consts[3], this.values[i], this.bucket[i], Sparkles.consts[4], Sparkles.consts[5]);
                }
                else {
                    GameScr.drawIcon(g, Sparkles.consts[6], this.values[i], this.bucket[i], Sparkles.consts[4], Sparkles.consts[5]);
                }
            }
        }
    }
    
    public final void update() {
        if (this.step == Sparkles.consts[0]) {
            if (this.target == null) {
                // A point built without a target removes itself on its first update.
                EffectBase.third.removeElement(this);
                return;
            }
            // In phase 1, y drops by 2 per call until it is at most stopY. Meanwhile x
            // shifts by 1 - count % 3 (+1, 0 or -1). Limit is held at 100 until phase 2 begins.
            if (this.phase == Sparkles.consts[0]) {
                if (this.y > this.stopY) {
                    this.y -= Sparkles.consts[2];
                    this.x += Sparkles.consts[0] - Game.ticks % Sparkles.consts[5];
                }
                else {
                    this.phase = Sparkles.consts[2];
                }
                this.limit = Sparkles.consts[7];
                return;
            }
            this.limit -= Sparkles.consts[0];
            // Move faster towards the target while still far away from it
            if (Utils.abs(this.target.x - this.x) >= Sparkles.consts[8] && Utils.abs(this.target.y - this.y) >= Sparkles.consts[8]) {
                this.x += (this.target.x - this.x) / Sparkles.consts[9];
                this.y += (this.target.y - this.y) / Sparkles.consts[9];
            }
            else {
                this.x += (this.target.x - this.x) / Sparkles.consts[10];
                this.y += (this.target.y - this.y) / Sparkles.consts[10];
            }
            // Limit counts down from 100. Once it is negative, the point snaps to the target each
            // call. When limit reaches -6, the point is removed.
            if (this.limit < 0) {
                this.x = this.target.x;
                // The point rests halfway up the target's height, using integer division; height
                // 30 puts it 15 above target.y.
                this.y = this.target.y - this.target.height / Sparkles.consts[2];
                if (this.limit < Sparkles.consts[11]) {
                    EffectBase.third.removeElement(this);
                    return;
                }
            }
            else if (Utils.abs(this.target.x - this.x) < Sparkles.consts[9] && Utils.abs(this.target.y - this.y) < Sparkles.consts[9]) {
                EffectBase.third.removeElement(this);
            }
            return;
        }
        if (this.step == Sparkles.consts[2]) {
            for (int i = Sparkles.consts[4]; i < this.values.length; ++i) {
                // For non-negative ticks, ticks % 5 ranges from 0 to 4, so some calls leave a
                // point's y unchanged.
                this.bucket[i] -= Game.ticks % Sparkles.consts[1];
                if (this.flags[i] == Sparkles.consts[12]) {
                    --this.values[i];
                }
                else {
                    ++this.values[i];
                }
                if (this.values[i] <= this.bucket[i] - Sparkles.consts[13] || this.values[i] >= this.bucket[i] + Sparkles.consts[13]) {
                    this.flags[i] = -this.flags[i];
                }
                // A single point above the top edge removes the whole effect, and the loop still
                // updates the remaining points in that call.
                if (this.bucket[i] < 0) {
                    EffectBase.third.removeElement(this);
                }
            }
        }
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    private static void initTable() {
        (Sparkles.consts = new int[16])[0] = 1;
        Sparkles.consts[1] = 5;
        // This entry is computed from consts[0], so it relies on index 0 being set first; 1 << 1
        // gives 2.
        Sparkles.consts[2] = Sparkles.consts[0] << Sparkles.consts[0];
        Sparkles.consts[3] = 1433;
        Sparkles.consts[4] = (0x29 ^ 0x20) & (0xAC ^ 0xA4) << (0x4C ^ 0x4D) << (0x3D ^ 0x3A) - (0xFC ^ 0xAD);
        Sparkles.consts[5] = 3;
        Sparkles.consts[6] = 1434;
        Sparkles.consts[7] = 100;
        Sparkles.consts[8] = 50;
        Sparkles.consts[9] = 10;
        Sparkles.consts[10] = 4;
        Sparkles.consts[11] = -5;
        Sparkles.consts[12] = -1;
        Sparkles.consts[13] = 20;
        Sparkles.consts[14] = 300;
        Sparkles.consts[15] = 40;
    }
    
    public static void clears() {
    }
}
