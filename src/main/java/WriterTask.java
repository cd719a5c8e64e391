public final class WriterTask implements Runnable {

    static { Static.regClass(71);
cinitclone(); }

    public static void cinitclone() {
        initSlot();
    }
    public static void clears() {
	}

	final SocketSession session;
    private static int slot[];

    private static void initSlot() {
        slot = new int[1];
        // Evaluates to 0 (0x43 & ~0x43), so run always takes and removes the queue head, giving
        // first-in first-out dispatch.
        slot[0] = (0xc5 ^ 0x86) & ~(0x6d ^ 0x2e);
    }

    public WriterTask(
            SocketSession session) {
        this.session = session;
        // The worker installs its own fresh queue on the session when constructed.
        SocketSession.setQueue(session,
                new TaggedVector());
    }

    // Drains the session's queue while it is connected, then idles briefly.
    public final void run() {
        // connected is tested before each drain, so once it reads false the worker returns after
        // its current pass.
        while (session.connected) {
            try {
                // While the session is not encrypted, queued items stay in the queue instead of
                // being sent or dropped.
                if (session.encrypted) {
                    while (SocketSession.getQueue(session).size() > 0) {
                        // Hooks.beforeDispatch();   not called: its class is not in the program
                        ChunkCodec item = (ChunkCodec) SocketSession.getQueue(session)
                                .elementAt(slot[0]);
                        SocketSession.getQueue(session).removeElementAt(slot[0]);
                        // The head is removed before sending, so an item whose send throws is not
                        // retried. The catch below prints the exception and the loop goes on.
                        SocketSession.sendMessage(session, item);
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
