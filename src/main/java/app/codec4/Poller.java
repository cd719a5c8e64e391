package app.codec4;

/**
 * Drains the queue of a {@link QueueHost} while it is running and dispatches each queued item.
 */
public final
class Poller implements Runnable {

    final QueueHost owner;

    static {
        Static.regClass( 71 );
        cinitclone();
    }

    private static int[] indexes;
    public static void cinitclone() {
	constants26();
    }

    static private void constants26() {
	indexes = new int[1];
	// evaluates to 0: the head of the queue
	indexes[0] = (0x86^0xc5)&(~(0x2e^0x6d));
    }

    public Poller(final QueueHost owner) {

    this.owner = owner;
    // Installs a fresh empty LabeledVector as the owner's queue.
    QueueHost.setQueue(owner, new LabeledVector());
    }

    public final void run() {

    // Checked once per pass, so a stop takes effect after the current drain and sleep.
    while (owner.running) {
        try {
            if (owner.active) {

                // Drains every item before sleeping, always from the head, so items are dispatched
                // in queue order.
                while (QueueHost.getQueue(owner).size() > 0) {

                    QueueHooks.beforeDispatch();

                    final QueueItem item = (QueueItem) QueueHost.getQueue(owner)
                            .elementAt(indexes[0]);

                    QueueHost.getQueue(owner)
                            .removeElementAt(indexes[0]);

                    QueueHost.dispatch(owner, item);

                }
            }
            try {
                // The 10 ms pause keeps an idle or inactive host from spinning. Interruption is
                // ignored, so only running ends the loop.
                Thread.sleep(10L);
            } catch (final InterruptedException ex) { /* EMPTY CATCH BLOCK */ }
        } catch (Exception e) { e.printStackTrace(); }
    }; // :While
    }; // :run()
}; // :Poller()
