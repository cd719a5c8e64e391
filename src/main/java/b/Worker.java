/*
 * Polls a shared Tasks object until its running flag clears. Whenever active is set, it empties
 * the pending queue one item at a time, ticking the Clock and passing each item to Tasks.process,
 * then sleeps 10 ms. The constructor registers a new empty NamedVector with the Tasks.
 */
package b;

public final class Worker implements Runnable {
    static {
        Static.regClass(71);
        cinitclone();
    }

    public static void cinitclone() { initIndexes(); }

    public Worker(final Tasks tasks) {
        super();
        this.tasks = tasks;
        Tasks.add(tasks, new NamedVector());
    }

    /**
     * Builds the one-slot table that run uses as the queue position to read and remove.
     */
    private static void initIndexes() {
        (Worker.indexes = new int[1])[0] = (0x86 ^ 0xC5) & ~(0x2E ^ 0x6D);
    }

    public final void run() {
        while (this.tasks.running) {
            try {
                if (this.tasks.active) {
                    // Drain every pending task, always taking the head of the queue
                    while (Tasks.pending(this.tasks).size() > 0) {
                        Clock.tick();
                        final Task item = (Task)Tasks.pending(this.tasks).elementAt(Worker.indexes[0]);
                        Tasks.pending(this.tasks).removeElementAt(Worker.indexes[0]);
                        Tasks.process(this.tasks, item);
                    }
                }
                try {
                    Thread.sleep(10L);
                }
                catch (final InterruptedException ex) {}
            }
            catch (Exception e) {
                // The exception is printed and the loop goes on. The failing item was already
                // removed, so it is not retried.
                e.printStackTrace();
            }
        }
    }

    final Tasks tasks;
    private static int[] indexes;
    public static void clears() { }

}
