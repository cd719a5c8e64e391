package e;

import javax.microedition.io.SocketConnection;

import lib.Connector;

public final class ConnectTask implements Runnable {
    static {
        Static.regClass(12);
        cinitclone();
    }

    private ConnectState state;
    private final String url;

    ConnectTask(ConnectState state, String url) {
        this.state = state;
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
        ConnectState.enabled = constants[0] != 0;
        final Thread thread = new Thread(new ReadTask());
        thread.start();
        state.ready = constants[1] != 0;
        // constants[1] is " ".length(), which is 1, equal to Thread.MIN_PRIORITY, so this thread
        // runs at the lowest priority.
        Thread.currentThread().setPriority(constants[1]);
        state.running = constants[1] != 0;
        try {
            final String url = this.url;
            // A URL that does not open a SocketConnection fails the cast, and that failure reaches
            // the catch below like any open error.
            state.socket = (SocketConnection) Connector.open(url);
            ConnectState.setOutput(state, state.socket.openDataOutputStream());
            state.input = state.socket.openDataInputStream();
            final Thread connectThread = new Thread(ConnectState.createReceiver(state));
            connectThread.start();
            state.readerThread = new Thread(new WriteTask(state));
            state.readerThread.start();
            // The start time is taken after both streams and worker threads exist, just before the
            // first send.
            state.startTime = System.currentTimeMillis();
            ConnectState.send(state, new ByteCodec((byte) constants[2]));
            state.ready = constants[0] != 0;
            System.out.println("Connect ok");
        } catch (final Exception e) {
            try {
                // enabled is read only after this pause, so a value another thread sets during it
                // decides whether the state is closed and released.
                Thread.sleep(500);
            } catch (final InterruptedException ex) {
            }
            if (ConnectState.enabled || state.handler == null) {
                return;
            }
            state.close();
            Cleaner.release();
        }
    }

    public static void clears() {
    }
}
