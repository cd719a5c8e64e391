public final class DelayedCloser
implements Runnable {
    private static int[] values;

    static {
        Static.regClass(129);
        DelayedCloser.cinitclone();
    }

    private static void initValues() {
        values = new int[2];
        DelayedCloser.values[0] = " ".length();
        // Evaluates to 0: both sides reduce to 0x2b, and the right one is inverted, so the AND
        // clears every bit.
        DelayedCloser.values[1] = (0xa2 ^ 0xa8 ^ (0x9e ^ 0xbf)) & (0xd3 ^ 0xc1 ^ (0x21 ^ 0x18) ^ -" ".length());
    }

    public static void cinitclone() {
        DelayedCloser.initValues();
    }

    DelayedCloser() {
    }

    // Waits 20 seconds, then shuts the primary stream down if it is still ready.
    public final void run() {
        try {
            // An interrupt only cuts the wait short; the ready check below still runs.
            Thread.sleep(20000L);
        }
        catch (InterruptedException interruptedException) {
            // empty catch block
        }
        if (SocketSession.instance.connecting) {
            try {
                // A failed close is ignored so the flags are still reset.
                SocketSession.instance.socket.close();
            }
            catch (Exception exception) {
                // empty catch block
            }
            // values[0] is 1 and values[1] is 0, so this sets timedOut and clears connecting and
            // connected.
            SocketSession.timedOut = values[0] != 0;
            SocketSession.instance.connecting = values[1] != 0;
            SocketSession.instance.connected = values[1] != 0;
            Controller.onTimeout();
        }
    }

    public static void clears() {
    }
}
