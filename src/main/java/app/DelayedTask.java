/*
 * Runs once, waits twenty seconds, then, if Host.link is still ready, closes its stream, sets the
 * Host and link flags from a static table, and calls Engine.play(). The static block fills that
 * table before any run reads it.
 */
package app;

public final class DelayedTask
        implements Runnable {
    private static int[] values;

    private static void initValues() {
        // Entry 0 feeds Host.closing; entry 1 feeds both link flags.
        values = new int[2];
        values[0] = " ".length();
        values[1] = (0xA2 ^ 0xA8 ^ (0x9E ^ 0xBF)) & (0xD3 ^ 0xC1 ^ (0x21 ^ 0x18) ^ -" ".length());
    }

    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
    }

    DelayedTask() {
    }

    // Waits 20 seconds, then closes the link if it is still marked ready.
    public final void run() {
        try {
            // An interrupt only shortens the wait; the ready check below still runs.
            Thread.sleep(20000L);
        } catch (InterruptedException ignored) {
        }
        if (Host.link.ready) {
            try {
                // Close errors are ignored, so the flags still get set and play still starts.
                Host.link.stream.close();
            } catch (Exception ignored) {
            }
            // Entry 0 is the length of a one-space string, 1, so closing becomes true.
            Host.closing = (values[0] != 0);
            Host.link.ready = values[1] != 0;
            Host.link.paused = values[1] != 0;
            Engine.play();
        }
    }

    public static void clears() {
    }
}
