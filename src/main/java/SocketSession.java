/*
 * Holds one shared socket session that sends framed, tagged messages and can XOR them with a
 * repeating key. The static initializer builds the single instance, and connect hands the socket
 * URL to a ConnectTask on its own thread. Static accessors let other classes set the queue and
 * output stream, reach the reader, send messages and shut the session down. Sending and receiving
 * each keep their own position in the key, and closing clears the key and resets both positions.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class SocketSession {
	public static void clears() {
	}
	
	static {
		Static.regClass(9);
		cinitclone();
	}
	

	public static void cinitclone() {
		fillConstants();
		instance = new SocketSession();
	}
	
    private final ChunkReader reader = new ChunkReader(this);
    public int receiveCount;
    public Controller handler;
    protected static SocketSession instance;
    public SocketConnection socket;
    private DataOutputStream out;
    public DataInputStream in;
    public boolean connected;
    public boolean connecting;
    private byte receiveIndex;
    private byte sendIndex;
    public Thread worker;
    private Thread pingThread;
    private Thread connectThread;
    public int bytesSent;
    long timestamp;
    boolean encrypted;
    public byte[] key = null;
    public boolean started;
    private TaggedVector queue;
    public static boolean timedOut;

    public final void enqueue(ChunkCodec message) {
        // Adds to the queue of the session that the reader holds, not to this.queue directly. The
        // queue is only assigned through setQueue, so it must be set before the first call.
        reader.session.queue.addElement(message);
    }
    
    public final void connect(String host, int port) {
        final String url = "socket://" + host + ":" + port;
        // A call made while the controller is offline, busy or quitting, or while a connection is
        // open or being made, is ignored without error.
        if (Controller.offline || Controller.busy || Controller.quitting) {
            return;
        }
        if (connected || connecting) {
            return;
        }
        // Every new connection starts with the cipher off and no socket; both are set later.
        this.encrypted = false;
        this.socket = null;
        (this.connectThread = new Thread(new ConnectTask(this, url))).start();
    }
    
    public final void startSession() {
        // started is never cleared in this class, so the body runs at most once per instance, even
        // across close.
        if (this.started) {
            return;
        }
        // Not called: the classes these calls reach are not in the program:
        // NetManager.getPeer().close();
        // Engine.prepare();
        // NetState.prepareSession();
        // NetState.notifySession();
        this.started = true;
        if (this.pingThread != null) {
            this.pingThread.interrupt();
            System.gc();
        }
        // (this.pingThread = new Thread(new PingTask(this))).start();
    }
    
    /**
     * Synchronized so that frames from several threads cannot interleave and sendIndex moves in a
     * single order. A frame is a tag byte, a two-byte length and the payload. When encrypted, key
     * bytes are used for the tag, then the length bytes, then the payload, so the receiver must
     * decipher in that same order.
     */
    private synchronized void send(ChunkCodec message) {
        final byte[] buf = message.getBytes();
        try {
            if (this.encrypted) {
                out.writeByte(cipher(message.tag));
            }
            else {
                out.writeByte(message.tag);
            }
            final StringBuffer sb = new StringBuffer();
            sb.append("cmd send ---> ").append(message.tag);
            if (buf != null) {
                final int len = buf.length;
                // For the Cmd.PLAIN_LENGTH tag the length goes out unciphered even when encrypted,
                // so no key bytes are used for it.
                if (message.tag != Cmd.PLAIN_LENGTH && this.encrypted) {
                    out.writeByte(cipher((byte) (len >> 8)));
                    out.writeByte(cipher((byte)len));
                }
                else {
                    out.writeShort(len);
                }
                if (this.encrypted) {
                    for (int i = 0; i < buf.length; i++) {
                        buf[i] = cipher(buf[i]);
                    }
                }
                out.write(buf);
                // The count rises by five plus the payload size, so a 10-byte payload adds 15.
                this.bytesSent += 5 + buf.length;
            }
            else {
                // A null payload is sent as a zero length, written plain even when encrypted.
                out.writeShort(0);
                this.bytesSent += 5;
            }
            out.flush();
        }
        catch (IOException ex) {
            // The error is only printed; the connection flags stay as they were.
            ex.printStackTrace();
        }
    }
    
    private void closeStreams() {
        // NetManager.getPeer().close();   not called, as in startSession
        this.key = null;
        // Resetting both positions makes the next keyed session start at key byte 0 on each side.
        this.receiveIndex = 0;
        this.sendIndex = 0;
        try {
            this.connected = false;
            this.connecting = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.out != null) {
                this.out.close();
                this.out = null;
            }
            if (this.in != null) {
                this.in.close();
                this.in = null;
            }
            this.worker = null;
            System.gc();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private static int[] initConstants;
    
    private static void fillConstants() {
        initConstants = new int[6];
        initConstants[0] = Cmd.PLAIN_LENGTH;
        initConstants[1] = 8;
        initConstants[2] = 0;
        initConstants[3] = 5;
        initConstants[4] = 1;
        initConstants[5] = 255;
    }
    
    public static SocketSession getInstance() {
        return instance;
    }
    
    static void setQueue(SocketSession session, TaggedVector queue) {
        session.queue = queue;
    }
    
    static TaggedVector getQueue(SocketSession session) {
        return session.queue;
    }
    
    static ChunkReader getReader(SocketSession session) {
        return session.reader;
    }
    
    static void shutdown(SocketSession session) {
        session.closeStreams();
    }
    
    static void setOutput(SocketSession session, DataOutputStream stream) {
        session.out = stream;
    }
    
    static void sendMessage(SocketSession session, ChunkCodec message) {
        session.send(message);
    }
    
    // XORs a byte with the next key byte, using and advancing the receiveIndex position
    static byte decipher(SocketSession session, byte b) {
        final byte[] key = session.key;
        final byte index = session.receiveIndex;
        session.receiveIndex = (byte) (index + 1);
        // Masking with 255 XORs the unsigned byte values, and the cast keeps the low eight bits.
        final byte result = (byte) (key[index] & 255 ^ b & 255);
        // With a 4-byte key and receiveIndex 3, key[3] is used, the position becomes 4, and the
        // modulo wraps it to 0.
        if (session.receiveIndex >= session.key.length) {
            session.receiveIndex %= session.key.length;
        }
        return result;
    }
    
    // XORs an outgoing byte with the next key byte, using and advancing the sendIndex position
    private byte cipher(byte b) {
        final byte[] key = this.key;
        final byte index = this.sendIndex;
        this.sendIndex = (byte) (index + 1);
        // XOR undoes itself, so applying the same key bytes in the same order on receipt restores
        // the original byte.
        final int result = (byte) (key[index] & 255 ^ b & 255);
        if (this.sendIndex >= this.key.length) {
            this.sendIndex %= this.key.length;
        }
        return (byte) result;
    }
    
    public final void close() {
        // Only the streams and connection state are reset; started and the queue are left
        // unchanged.
        this.closeStreams();
    }
}
