/*
 * Opens a socket connection on a worker thread and wires it into a shared SocketSession: it sets
 * session flags, hands the output stream to SocketSession.connect, stores the input stream, then
 * starts reader and writer threads and sends a first Message. The constants table is filled by the
 * static initializer, so it is ready before run executes. On any failure it waits briefly and,
 * unless SocketSession.daemon is set, interrupts the session's reader and calls Cleanup.stop.
 */
package app.codec4;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {

    static {
        Static.regClass(12);
        cinitclone();
    }

    /**
     * Only stores the session and URL; nothing connects until run.
     */
    ConnectTask(SocketSession session, String s) {
        this.session = session;
        url = s;
    }

	public static void cinitclone() {
		constants17();
	}
	// Evaluates to 0, 1 and -27
	private static void constants17() {
		constants = new int[3];
		constants[0] = ((132 + 194 - 303 + 208 ^ 102 + 45 - 74 + 119) & (161 ^ 169 ^ (32 ^ 15) ^ - " ".length()));
		constants[1] = " ".length();
		constants[2] = -(166 + 13 - 151 + 149 ^ 44 + 153 - 60 + 33);
	}

    public final void run() {
        SocketSession.daemon = (0 != constants[0]);
        Thread thread = new Thread(new DelayedCloser());
        thread.start();
        session.running = (constants[1] != 0);
        // constants[1] is " ".length(), so the priority is 1, Thread.MIN_PRIORITY.
        Thread.currentThread().setPriority(constants[1]);
        session.verbose = (constants[1] != 0);
        try {
            // A URL whose connection is not a SocketConnection throws ClassCastException here,
            // handled by the catch below.
            session.connection = (SocketConnection) Connector.open(url);
            SocketSession.connect(session,session.connection.openDataOutputStream());
            // The input stream is stored before createReader, which receives the same session.
            session.inputStream = session.connection.openDataInputStream();
            Thread thread1 = new Thread(SocketSession.createReader(session));
            thread1.start();
            session.writer = new Thread(new WriterTask(session));
            session.writer.start();
            session.startTime = System.currentTimeMillis();
            // The Message type is constants[2] narrowed to a byte.
            SocketSession.send(session,new Message((byte) constants[2]));
            session.running = (constants[0] != 0);
            System.out.println("Connect ok");
        } catch (Exception exception) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException interruptedexception) {
            }
            if (!SocketSession.daemon) {
                // session.reader is not assigned in this method, so the null check skips cleanup
                // when no reader was recorded.
                if (session.reader != null) {
                    session.reader.interrupt();
                    Cleanup.stop();
                }
            }
        }
    }

    public static void clears() {
    }

    private SocketSession session;
    private static int[] constants;

    private final String url;
}
