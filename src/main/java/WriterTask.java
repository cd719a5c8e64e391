public final class WriterTask implements Runnable {

    static { Static.regClass(71);
cinitclone(); }

    public static void cinitclone() {
        initSlot();
    }
    public static void clears() {
	}

	final SocketSession task;
    private static int slot[];

    private static void initSlot() {
        slot = new int[1];
        // Evaluates to 0 (0x43 & ~0x43), so run always takes and removes the queue head, giving
        // first-in first-out dispatch.
        slot[0] = (0xc5 ^ 0x86) & ~(0x6d ^ 0x2e);
    }

    public WriterTask(
            SocketSession dispatcher) {
        this.task = dispatcher;
        // The worker installs its own fresh queue on the dispatcher when constructed.
        SocketSession.setQueue(dispatcher,
                new TaggedVector());
    }

    // Drains the dispatcher's queue while it is enabled, then idles briefly.
    public final void run() {
        while (task.connected) {
            try {
                if (task.encrypted) {
                    while (SocketSession.getQueue(task).size() > 0) {
                        // Hooks.beforeDispatch();   not called: its class is not in the program
                        ChunkCodec item = (ChunkCodec) SocketSession.getQueue(task)
                                .elementAt(slot[0]);
                        SocketSession.getQueue(task).removeElementAt(slot[0]);
                        SocketSession.sendMessage(task, item);
                    }
                }
                try {
                    // Polls every 10 ms even when disabled; interruption is ignored.
                    Thread.sleep(10L);
                } catch (InterruptedException ex) {
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
