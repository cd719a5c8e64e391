public final class Sparkles
{
    private static int[] consts;
    
    private int cursor;
    private int limit;
    private int phase;
    private int[] values;
    private int[] bucket;
    private int origin;
    private int mode;
    private int[] flags;
    private int width;
    private int step;
    private Char sink;
    
    static {
        Static.regClass(73);
        cinitclone();
    }
    
    public Sparkles(final int origin, final int width) {
        this.phase = Sparkles.consts[0];
        this.step = Sparkles.consts[2];
        this.origin = origin;
        this.width = width;
        this.values = new int[Sparkles.consts[1]];
        this.bucket = new int[Sparkles.consts[1]];
        this.flags = new int[Sparkles.consts[1]];
        this.limit = Sparkles.consts[14];
        for (int i = Sparkles.consts[4]; i < this.values.length; ++i) {
            // Each value starts from Utils.randomRange with bounds origin - 20 and origin + 20.
            this.values[i] = Utils.randomRange(origin - Sparkles.consts[13], origin + Sparkles.consts[13]);
            this.bucket[i] = width - Sparkles.consts[9];
            // Even indexes start with flag 1 and odd ones with -1, so neighbouring values begin
            // moving in opposite directions.
            this.flags[i] = ((i % Sparkles.consts[2] == 0) ? Sparkles.consts[0] : Sparkles.consts[12]);
        }
    }
    
    public Sparkles(final int n, final int n2, final Char sink) {
        this.phase = Sparkles.consts[0];
        // Step 1 selects the single-point path that moves toward the sink. This constructor leaves
        // the arrays null, and that path never reads them.
        this.step = Sparkles.consts[0];
        this.cursor = n;
        this.mode = n2;
        this.origin = n;
        this.width = n2 - (Utils.randomInt(Sparkles.consts[15]) + Sparkles.consts[13]);
        this.sink = sink;
    }
    
    public final void paint(final ScaledGraphics frame) {
        if (this.step == Sparkles.consts[0]) {
            // When Game.ticks % 5 is 3 or 4, image 1433 is drawn; when it is 0, 1, 2 or
            // negative, 1434 is drawn.
            if (Game.ticks % Sparkles.consts[1] > Sparkles.consts[2]) {
                GameScr.drawIcon(frame, Sparkles.consts[3], this.cursor, this.mode, Sparkles.consts[4], Sparkles.consts[5]);
            }
            else {
                GameScr.drawIcon(frame, Sparkles.consts[6], this.cursor, this.mode, Sparkles.consts[4], Sparkles.consts[5]);
            }
        }
        else {
            for (int i = Sparkles.consts[4]; i < this.values.length; ++i) {
                if (Game.ticks % Sparkles.consts[1] > Sparkles.consts[2]) {
                    GameScr.drawIcon(frame, Sparkles.consts[3], this.values[i], this.bucket[i], Sparkles.consts[4], Sparkles.consts[5]);
                }
                else {
                    GameScr.drawIcon(frame, Sparkles.consts[6], this.values[i], this.bucket[i], Sparkles.consts[4], Sparkles.consts[5]);
                }
            }
        }
    }
    
    public final void update() {
        if (this.step == Sparkles.consts[0]) {
            if (this.sink == null) {
                EffectBase.third.removeElement(this);
                return;
            }
            // In phase 1, mode drops by 2 per call until it is at most width. Meanwhile cursor
            // shifts by 1 - count % 3 (+1, 0 or -1). Limit is held at 100 until phase 2 begins.
            if (this.phase == Sparkles.consts[0]) {
                if (this.mode > this.width) {
                    this.mode -= Sparkles.consts[2];
                    this.cursor += Sparkles.consts[0] - Game.ticks % Sparkles.consts[5];
                }
                else {
                    this.phase = Sparkles.consts[2];
                }
                this.limit = Sparkles.consts[7];
                return;
            }
            this.limit -= Sparkles.consts[0];
            // Move faster towards the sink while still far away from it
            if (Utils.abs(this.sink.x - this.cursor) >= Sparkles.consts[8] && Utils.abs(this.sink.y - this.mode) >= Sparkles.consts[8]) {
                this.cursor += (this.sink.x - this.cursor) / Sparkles.consts[9];
                this.mode += (this.sink.y - this.mode) / Sparkles.consts[9];
            }
            else {
                this.cursor += (this.sink.x - this.cursor) / Sparkles.consts[10];
                this.mode += (this.sink.y - this.mode) / Sparkles.consts[10];
            }
            // Limit counts down from 100. Once it is negative, the point snaps to the sink each
            // call. When limit reaches -6, the point is removed.
            if (this.limit < 0) {
                this.cursor = this.sink.x;
                this.mode = this.sink.y - this.sink.height / Sparkles.consts[2];
                if (this.limit < Sparkles.consts[11]) {
                    EffectBase.third.removeElement(this);
                    return;
                }
            }
            else if (Utils.abs(this.sink.x - this.cursor) < Sparkles.consts[9] && Utils.abs(this.sink.y - this.mode) < Sparkles.consts[9]) {
                EffectBase.third.removeElement(this);
            }
            return;
        }
        if (this.step == Sparkles.consts[2]) {
            for (int i = Sparkles.consts[4]; i < this.values.length; ++i) {
                // Bucket falls by 0 to 4 per call for a non-negative count.
                this.bucket[i] -= Game.ticks % Sparkles.consts[1];
                if (this.flags[i] == Sparkles.consts[12]) {
                    --this.values[i];
                }
                else {
                    ++this.values[i];
                }
                // The flag reverses once a value is 20 or more away from its bucket. This keeps
                // each value oscillating around its bucket.
                if (this.values[i] <= this.bucket[i] - Sparkles.consts[13] || this.values[i] >= this.bucket[i] + Sparkles.consts[13]) {
                    this.flags[i] = -this.flags[i];
                }
                if (this.bucket[i] < 0) {
                    // No break follows this removal, so later indexes can call it again in the
                    // same pass.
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
