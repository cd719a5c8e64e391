/*
 * Connects a NetClient on its own thread: it sets the client's flags, opens a socket at the stored
 * URL and hands its streams to the client. It then starts reader and ClientWorker threads and
 * sends a first Packet. On any exception it pauses, then closes the connection and reports the
 * failure unless cancelled.
 */
package app.codec3;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectionTask
implements Runnable {
    private NetClient helper;
    private final String url;
    /**
     * Filled once by the static initializer; run reads entries 0 and 1 as flag values and a
     * priority, and entry 2 as a packet byte.
     */
    private static int[] constants;

    static {
        Static.regClass(12);
        ConnectionTask.initClass();
    }

    ConnectionTask(NetClient client, String s) {
        this.helper = client;
        this.url = s;
    }

    private static void fillConstants() {
        constants = new int[3];
        constants[0] = (132 + 194 - 303 + 208 ^ 102 + 45 - 74 + 119) & (0xa1 ^ 0xa9 ^ (0x20 ^ 0xf) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -(166 + 13 - 151 + 149 ^ 44 + 153 - 60 + 33);
    }

    public static void initClass() {
        ConnectionTask.fillConstants();
    }

    @Override
    public void run() {
        NetClient.cancelled = constants[0] != 0;
        new Thread(new BackgroundTask()).start();
        this.helper.connecting = constants[1] != 0;
        // constants[1] is the length of a one-character string, so this connecting thread drops to
        // priority 1, Java's minimum.
        Thread.currentThread().setPriority(constants[1]);
        this.helper.running = constants[1] != 0;
        try {
            this.helper.socket = (SocketConnection)Connector.open(this.url);
            NetClient.setOutput(this.helper, this.helper.socket.openDataOutputStream());
            this.helper.input = this.helper.socket.openDataInputStream();
            // Streams are assigned before the reader thread starts, so it never sees them unset.
            new Thread(NetClient.createReader(this.helper)).start();
            this.helper.workerThread = new Thread(new ClientWorker(this.helper));
            this.helper.workerThread.start();
            this.helper.lastActivity = System.currentTimeMillis();
            NetClient.send(this.helper, new Packet((byte)constants[2]));
            this.helper.connecting = constants[0] != 0;
            System.out.println("Connect ok");
            return;
        }
        catch (Exception e) {
            // short pause before reporting the failed attempt
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException e1) {
            }
            // A cancelled attempt, or one with no listener, fails silently without closing or
            // raising the event.
            if (!NetClient.cancelled && this.helper.listener != null) {
                this.helper.closeConnection();
                NetEvents.onConnectFailed();
            }
            return;
        }
    }

    public static void clears() {
    }
}
