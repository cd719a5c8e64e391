/*
 * Opens a socket connection to the stored URL on its own thread and wires it into the given
 * session. It clears the shared timeout flag, starts a delayed closer, opens data streams, starts
 * reader and writer threads, then sends an opening message. On failure it pauses briefly, and
 * unless the timeout flag is set or the session has no handler, it closes the session and reports
 * the failure to the controller.
 */
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {
    static {
        Static.regClass(12);
        cinitclone();
    }

    private SocketSession session;
    private final String url;

    ConnectTask(SocketSession session, String url) {
        this.session = session;
        this.url = url;
    }

    private static int[] constants;

    // Evaluates to {0, 1, -27}
    private static void initConstants() {
        constants = new int[3];
        constants[0] = (132 + 194 - 303 + 208 ^ 102 + 45 - 74 + 119) & (0xa1 ^ 0xa9 ^ (0x20 ^ 0xf) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -(166 + 13 - 151 + 149 ^ 44 + 153 - 60 + 33);
    }

    public static void cinitclone() {
        initConstants();
    }

    @Override
    public final void run() {
        SocketSession.timedOut = constants[0] != 0;
        new Thread(new DelayedCloser()).start();
        session.connecting = constants[1] != 0;
        // A priority of 1 equals Thread.MIN_PRIORITY, so this connecting thread yields to others.
        Thread.currentThread().setPriority(constants[1]);
        session.connected = constants[1] != 0;
        try {
            session.socket = (SocketConnection) Connector.open(url);
            SocketSession.setOutput(session, session.socket.openDataOutputStream());
            session.in = session.socket.openDataInputStream();
            new Thread(SocketSession.getReader(session)).start();
            session.worker = new Thread(new WriterTask(session));
            session.worker.start();
            session.timestamp = System.currentTimeMillis();
            SocketSession.sendMessage(session, new ChunkCodec((byte) constants[2]));
            // connecting is cleared only after every step above succeeds, so any exception leaves
            // it true.
            session.connecting = constants[0] != 0;
            System.out.println("Connect ok");
        } catch (final Exception e) {
            try {
                // timedOut is read only after this pause, so a value another thread sets during it
                // decides whether the session is closed and released.
                Thread.sleep(500);
            } catch (final InterruptedException ex) {
            }
            // Either case returns without closing the session or reporting the failure.
            if (SocketSession.timedOut || session.handler == null) {
                return;
            }
            session.close();
            Controller.onConnectFailed();
        }
    }

    public static void clears() {
    }
}
