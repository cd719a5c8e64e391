package app.codec;

public final class TimedTask extends TaskBase {
    private static int[] constants;
    private Host holder;
    private Sequence sequence;
    private int value;
    private short remaining;
    private int index;
    private long deadline;
    private int kind = constants[1];
    private int pos;

    private static void initConstants() {
        constants = new int[7];
        constants[0] = ~0x5c13 & 0x5ffb;
        constants[1] = " ".length();
        constants[2] = (43 + 12 - 40 + 121 ^ 3 + 20 - -1 + 134) & (0x39 ^ 0x49 ^ (0x19 ^ 0x7f) ^ -" ".length());
        constants[3] = 0x63 ^ 0x1b;
        constants[4] = 0xb6 ^ 0xbd;
        constants[5] = '\u0002';
        constants[6] = 3;
    }

    public static void schedule(int index, int value, int index2, int times, byte kind) {
        TimedTask task;
        (task = new TimedTask()).holder = Registry.slots[index];
        task.value = value;
        task.index = index2;
        task.remaining = (short)times;
        task.kind = kind;
        TaskBase.pending.addElement(task);
    }

    public TimedTask() {
        this.remaining = (short)constants[2];
        this.deadline = 0L;
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void scheduleDelayed(int index, Sequence seq, int ticks) {
        TimedTask task;
        (task = new TimedTask()).holder = Registry.slots[index];
        task.sequence = seq;
        task.deadline = System.currentTimeMillis() + ticks * constants[0];
        TaskBase.pending.addElement(task);
    }

    public static void scheduleCounted(int index, Sequence seq, int times) {
        TimedTask task;
        (task = new TimedTask()).holder = Registry.slots[index];
        task.sequence = seq;
        task.remaining = (short)times;
        TaskBase.pending.addElement(task);
    }

    public static void scheduleValue(int index, int value, int index2, int times) {
        TimedTask task;
        (task = new TimedTask()).holder = Registry.slots[index];
        task.value = value;
        task.index = index2;
        task.remaining = (short)times;
        TaskBase.pending.addElement(task);
    }

    public final void process(Owner owner) {
        if (this.sequence != null) {
            this.value = this.sequence.count;
            this.index = this.sequence.start;
        }

        int n = this.value + this.holder.frames[this.pos].step * this.kind;
        int n2 = this.index + this.holder.frames[this.pos].span;
        if (Guard.check(n, n2)) {
            Effects.spawn(owner, this.holder.frames[this.pos].target, n, n2, (this.kind == constants[1]) ? constants[2] : constants[5], constants[6]);
        }

    }

    public final void tick() {
        if (this.deadline != 0L) {
            // timed: loop the frames until the deadline has passed
            this.pos += constants[1];
            if (this.pos >= this.holder.frames.length) this.pos = constants[2];
            if (System.currentTimeMillis() - this.deadline > 0L) {
                if (this.holder.type == constants[3]) Guard.enabled = constants[2] != 0;
                TaskBase.pending.removeElement(this);
            }
        } else {
            // counted: finish after the remaining number of loops
            this.pos += constants[1];
            if (this.pos >= this.holder.frames.length) {
                this.remaining = (short)(this.remaining - constants[1]);
                if (this.remaining <= 0) {
                    if (this.holder.type == constants[3]) Guard.enabled = constants[2] != 0;
                    TaskBase.pending.removeElement(this);
                } else {
                    this.pos = constants[2];
                }
            }
        }
        // periodically drop the task once its sequence is no longer active
        if (Guard.tickCount % constants[4] == 0 && this.sequence != null && this.sequence != Sequence.current() && !Registry.active.contains(this.sequence)) TaskBase.pending.removeElement(this);
    }

    public static void clears() {
    }

    static {
        Static.regClass(26);
        cinitclone();
    }
}
