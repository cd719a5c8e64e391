package worker;

/**
 * 后台线程执行工作
 */
public final class Worker implements Runnable {
    private static int[] flags;

    public static Worker getInstance() {
        if (instance == null) {
            instance = new Worker();
        }
        return instance;
    }

    public final void schedule(int task) {
        this.task = new Task(task);
        // current always ends up holding the task just scheduled.
        current = this.task;
    }

    public final void release() {
        // Acts only while flag is set; afterwards flag stays set only if flags[0] is nonzero.
        if (flag) {
            thread.interrupt();
            System.gc();
            // 从共享标志表中重新读取状态
            flag = flags[0] != 0;
        }

    }

    public static void clears() {
    }
}
