/*
 * Connects a session to its stored URL, attaches the socket's data streams to the shared Session,
 * and starts reader and writer threads. flagB and flagC are raised before connecting, and flagB is
 * cleared only after everything has started. On any exception it pauses half a second, then closes
 * and reports the session only if flagA is still false and a listener is set.
 */
package app.codec2;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketClient implements Runnable {
    private Session s;
    private final String url;

    static {
        Static.regClass(12);
        cinitclone();
    }

    SocketClient(Session s, String u) {
        this.s = s;
        this.url = u;
    }

    public static void cinitclone() {
        // No static state to set up.
    }

    public void run() {
        // Clearing the static flagA here lets the failure branch tell whether it was set during
        // this attempt.
        Session.flagA = false;

        new Thread(new ReadLoop()).start();
        this.s.flagB = true;
        Thread.currentThread().setPriority(1);
        this.s.flagC = true;

        try {
            s.socket = (SocketConnection) Connector.open(this.url);
            // Both streams are attached to the session before the worker threads below are
            // started.
            Session.setOutput(s, s.socket.openDataOutputStream());
            s.input = s.socket.openDataInputStream();
            new Thread(Session.startReader(s)).start();
            s.writer = new Thread(new WriteLoop(s));
            s.writer.start();
            s.startTime = System.currentTimeMillis();
            Session.report(s, new Handshake((byte) -27));
            s.flagB = false;
            System.out.println("Connect ok");
            return;
        } catch (Exception e) {
            try {
                java.lang.Thread.sleep(500L);
            } catch (InterruptedException ie) {
            }
            if (!Session.flagA && s.listener != null) {
                s.close();
                Tracer.report();
            }
            return;
        }
    }

    public static void clears() {}
}
