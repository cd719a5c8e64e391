package app.codec4;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable {

    static {
        Static.regClass(12);
        cinitclone();
    }

    ConnectTask(Settings settings, String s) {
        this.settings = settings;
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
        Settings.daemon = (0 != constants[0]);
        Thread thread = new Thread(new DelayedCloser());
        thread.start();
        settings.running = (constants[1] != 0);
        Thread.currentThread().setPriority(constants[1]);
        settings.verbose = (constants[1] != 0);
        try {
            String s = url;
            settings.connection = (SocketConnection) Connector.open(s);
            Settings.connect(settings,settings.connection.openDataOutputStream());
            // The input stream is stored before createReader, which receives the same settings.
            settings.inputStream = settings.connection.openDataInputStream();
            Thread thread1 = new Thread(Settings.createReader(settings));
            thread1.start();
            settings.writer = new Thread(new WriterTask(settings));
            settings.writer.start();
            settings.startTime = System.currentTimeMillis();
            Settings.send(settings,new Message((byte) constants[2]));
            // An exception above skips this line, so running keeps the value set before
            // connecting.
            settings.running = (constants[0] != 0);
            System.out.println("Connect ok");
        } catch (Exception exception) {
            try {
                // An interrupt only cuts the pause short.
                Thread.sleep(500L);
            } catch (InterruptedException interruptedexception) {
            }
            if (!Settings.daemon) {
                if (settings.reader != null) {
                    settings.reader.interrupt();
                    Cleanup.stop();
                }
            }
        }
    }

    public static void clears() {
    }

    private Settings settings;
    private static int[] constants;

    private final String url;
}
