/*
 * Opens a socket connection on a background thread and wires its streams into a shared
 * ConnectConfig, then starts reader and writer threads. The config's daemon flag stays set while
 * connecting and clears only after an initial Marker is pumped. On any failure it waits, then
 * closes streams and asks Reconnector to retry, unless a close is in progress or no listener is
 * set.
 */
package app.codec;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketConnectTask implements Runnable {
	private final String url;
	private ConnectConfig config;

	SocketConnectTask(ConnectConfig config, String url) {
		this.config = config;
		this.url = url;
	}

	public final void run() {
		// Reset first so a failure in this attempt is treated as retryable rather than a
		// deliberate close.
		ConnectConfig.closing = false;
		new Thread(new ReaderTask()).start();
		config.daemon = true;
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		config.urgent = true;
		try {
			config.connection = (SocketConnection) Connector.open(url);
			ConnectConfig.attach(config, config.connection.openDataOutputStream());
			config.input = config.connection.openDataInputStream();
			new Thread(ConnectConfig.reader(config)).start();
			config.writer = new Thread(new WriterTask(config));
			config.writer.start();
			config.startTime = System.currentTimeMillis();
			// Sent only after the writer thread is running.
			ConnectConfig.pump(config, new Marker((byte) -27));
			config.daemon = false;
			System.out.println("Connect ok");
		} catch (Exception e) {
			try {
				// Half-second pause before deciding whether to retry.
				Thread.sleep(500);
			} catch (InterruptedException ignored) {
			}
			if (!ConnectConfig.closing && config.listener != null) {
				config.closeStreams();
				Reconnector.retry();
			}
		}
	}

	static {
		Static.regClass(12);
		cinitclone();
	}
	private static int[] constants;

	/**
	 * Runs once at class load through cinitclone.
	 */
	private static void initConstants() {
		constants = new int[3];
		constants[0] = (132 + 194 - 303 + 208 ^ 102 + 45 - 74 + 119) & (0xa1 ^ 0xa9 ^ (0x20 ^ 0xf) ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = -(166 + 13 - 151 + 149 ^ 44 + 153 - 60 + 33);
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
	}
}
