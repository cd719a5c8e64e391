public final class Grid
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
    private Sink sink;
    
    static {
        Static.regClass(73);
        cinitclone();
    }
    
    public Grid(final int origin, final int width) {
        this.phase = Grid.consts[0];
        this.step = Grid.consts[2];
        this.origin = origin;
        this.width = width;
        this.values = new int[Grid.consts[1]];
        this.bucket = new int[Grid.consts[1]];
        this.flags = new int[Grid.consts[1]];
        this.limit = Grid.consts[14];
        for (int i = Grid.consts[4]; i < this.values.length; ++i) {
            // Each value starts from codec.mix with bounds origin - 20 and origin + 20.
            this.values[i] = codec.mix(origin - Grid.consts[13], origin + Grid.consts[13]);
            this.bucket[i] = width - Grid.consts[9];
            // Even indexes start with flag 1 and odd ones with -1, so neighbouring values begin
            // moving in opposite directions.
            this.flags[i] = ((i % Grid.consts[2] == 0) ? Grid.consts[0] : Grid.consts[12]);
        }
    }
    
    public Grid(final int n, final int n2, final Sink sink) {
        this.phase = Grid.consts[0];
        // Step 1 selects the single-point path that moves toward the sink. This constructor leaves
        // the arrays null, and that path never reads them.
        this.step = Grid.consts[0];
        this.cursor = n;
        this.mode = n2;
        this.origin = n;
        this.width = n2 - (codec.decode(Grid.consts[15]) + Grid.consts[13]);
        this.sink = sink;
    }
    
    public final void apply(final Frame frame) {
        if (this.step == Grid.consts[0]) {
            // When registry.count % 5 is 3 or 4, image 1433 is drawn; when it is 0, 1, 2 or
            // negative, 1434 is drawn.
            if (registry.count % Grid.consts[1] > Grid.consts[2]) {
                painter.draw(frame, Grid.consts[3], this.cursor, this.mode, Grid.consts[4], Grid.consts[5]);
            }
            else {
                painter.draw(frame, Grid.consts[6], this.cursor, this.mode, Grid.consts[4], Grid.consts[5]);
            }
        }
        else {
            for (int i = Grid.consts[4]; i < this.values.length; ++i) {
                if (registry.count % Grid.consts[1] > Grid.consts[2]) {
                    painter.draw(frame, Grid.consts[3], this.values[i], this.bucket[i], Grid.consts[4], Grid.consts[5]);
                }
                else {
                    painter.draw(frame, Grid.consts[6], this.values[i], this.bucket[i], Grid.consts[4], Grid.consts[5]);
                }
            }
        }
    }
    
    public final void flush() {
        if (this.step == Grid.consts[0]) {
            if (this.sink == null) {
                pool.active.removeElement(this);
                return;
            }
            // In phase 1, mode drops by 2 per call until it is at most width. Meanwhile cursor
            // shifts by 1 - count % 3 (+1, 0 or -1). Limit is held at 100 until phase 2 begins.
            if (this.phase == Grid.consts[0]) {
                if (this.mode > this.width) {
                    this.mode -= Grid.consts[2];
                    this.cursor += Grid.consts[0] - registry.count % Grid.consts[5];
                }
                else {
                    this.phase = Grid.consts[2];
                }
                this.limit = Grid.consts[7];
                return;
            }
            this.limit -= Grid.consts[0];
            // Move faster towards the sink while still far away from it
            if (codec.magnitude(this.sink.x - this.cursor) >= Grid.consts[8] && codec.magnitude(this.sink.y - this.mode) >= Grid.consts[8]) {
                this.cursor += (this.sink.x - this.cursor) / Grid.consts[9];
                this.mode += (this.sink.y - this.mode) / Grid.consts[9];
            }
            else {
                this.cursor += (this.sink.x - this.cursor) / Grid.consts[10];
                this.mode += (this.sink.y - this.mode) / Grid.consts[10];
            }
            // Limit counts down from 100. Once it is negative, the point snaps to the sink each
            // call. When limit reaches -6, the point is removed.
            if (this.limit < 0) {
                this.cursor = this.sink.x;
                this.mode = this.sink.y - this.sink.height / Grid.consts[2];
                if (this.limit < Grid.consts[11]) {
                    pool.active.removeElement(this);
                    return;
                }
            }
            else if (codec.magnitude(this.sink.x - this.cursor) < Grid.consts[9] && codec.magnitude(this.sink.y - this.mode) < Grid.consts[9]) {
                pool.active.removeElement(this);
            }
            return;
        }
        if (this.step == Grid.consts[2]) {
            for (int i = Grid.consts[4]; i < this.values.length; ++i) {
                final int[] bucket = this.bucket;
                final int n = i;
                // Bucket falls by 0 to 4 per call for a non-negative count.
                bucket[n] -= registry.count % Grid.consts[1];
                if (this.flags[i] == Grid.consts[12]) {
                    final int[] values = this.values;
                    final int n2 = i;
                    --values[n2];
                }
                else {
                    final int[] values2 = this.values;
                    final int n3 = i;
                    ++values2[n3];
                }
                // The flag reverses once a value is 20 or more away from its bucket. This keeps
                // each value oscillating around its bucket.
                if (this.values[i] <= this.bucket[i] - Grid.consts[13] || this.values[i] >= this.bucket[i] + Grid.consts[13]) {
                    this.flags[i] = -this.flags[i];
                }
                if (this.bucket[i] < 0) {
                    // No break follows this removal, so later indexes can call it again in the
                    // same pass.
                    pool.active.removeElement(this);
                }
            }
        }
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    private static void initTable() {
        (Grid.consts = new int[16])[0] = 1;
        Grid.consts[1] = 5;
        Grid.consts[2] = Grid.consts[0] << Grid.consts[0];
        Grid.consts[3] = 1433;
        Grid.consts[4] = (0x29 ^ 0x20) & (0xAC ^ 0xA4) << (0x4C ^ 0x4D) << (0x3D ^ 0x3A) - (0xFC ^ 0xAD);
        Grid.consts[5] = 3;
        Grid.consts[6] = 1434;
        Grid.consts[7] = 100;
        Grid.consts[8] = 50;
        Grid.consts[9] = 10;
        Grid.consts[10] = 4;
        Grid.consts[11] = -5;
        Grid.consts[12] = -1;
        Grid.consts[13] = 20;
        Grid.consts[14] = 300;
        Grid.consts[15] = 40;
    }
    
    public static void clears() {
    }
}
