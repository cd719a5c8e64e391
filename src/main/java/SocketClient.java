import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class SocketClient {

    /**
     * Key bytes for scramble and xorKeyByte; it starts null and closeAll nulls it again, so it
     * must be set before any scrambled send.
     */
    public byte[] buffer;
    private final ClientHandler handler;
    public SocketConnection socket;
    public DataInputStream inputStream;
    private DataOutputStream outputStream;
    public int receiveCount;
    public int sent;
    public boolean stopRequested;
    public boolean connected;
    public boolean closed;
    boolean useShort;
    /**
     * Next key position for scramble; reset by closeAll.
     */
    private byte cursor;
    /**
     * Next key position for xorKeyByte, kept apart from cursor so the two streams of bytes advance
     * separately.
     */
    private byte keyIndex;
    private MessageQueue queue;
    private Thread listenThread;
    public SessionHelper helper;
    public static boolean debugEnabled;
    private Thread connectThread;
    public Thread worker;
    long timestamp;
    protected static SocketClient instance;

    /**
     * Adds to the queue of the handler's owner, not directly to this client's queue field.
     */
    public final void enqueue(ChunkCodec msg) { this.handler.owner.queue.addElement(msg); }

    static void setOutputStream(SocketClient client, DataOutputStream stream) { client.outputStream = stream; }

    static void setQueue(SocketClient client, MessageQueue queue) { client.queue = queue; }

    static MessageQueue getQueue(SocketClient client) { return client.queue; }

    static ClientHandler getHandler(SocketClient client) { return client.handler; }

    /**
     * Fills constants before building the instance, because the constructor path and later calls
     * read them.
     */
    public static void cinitclone() { initConstants(); instance = new SocketClient(); }

    public static SocketClient getInstance() { return instance; }

    public SocketClient() {
        buffer = null;
        handler = new ClientHandler(this);
    }

    public final void connect(String host, int port) {
        String url = String.valueOf(new StringBuilder("socket://").append(host).append(":").append(port));
        // If any of these Flags is set, nothing happens and no thread is started.
        if (Flags.busy || Flags.connecting || Flags.closing) return;
        if (!connected && !stopRequested) {
            // The scrambling choice is made again on every connect.
            useShort = constants[2] != 0;
            socket = null;
            connectThread = new Thread(new ConnectTask(this, url));
            connectThread.start();
        }
    }

    // XORs the byte with the next key byte from the buffer, advancing keyIndex cyclically
    static byte xorKeyByte(SocketClient client, byte b) {
        byte[] buf = client.buffer;
        byte idx = client.keyIndex;
        // The position advances by a fixed step and wraps back into the buffer below, so
        // successive calls walk the key cyclically.
        client.keyIndex = (byte)(idx + constants[4]);
        byte result = (byte)(buf[idx] & constants[5] ^ b & constants[5]);
        if (client.keyIndex >= client.buffer.length) client.keyIndex %= client.buffer.length;
        return result;
    }

    /**
     * Writes one frame: the tag byte, then the length, then the payload. It is synchronized so
     * frames from different threads do not interleave and cursor advances in send order.
     */
    private synchronized void send(ChunkCodec msg) {
        byte[] data = msg.getBytes();
        try {
            if (useShort) {
                outputStream.writeByte(scramble(msg.tag));
            } else {
                outputStream.writeByte(msg.tag);
            }
            new StringBuffer("cmd send ---> ").append(msg.tag);
            if (data != null) {
                int len = data.length;
                // Scrambling covers the two length bytes for every tag except constants[0]; that
                // tag and unscrambled frames use a plain writeShort length.
                if (msg.tag != constants[0] && useShort) {
                    outputStream.writeByte(scramble((byte)(len >> constants[1])));
                    outputStream.writeByte(scramble((byte)len));
                } else {
                    outputStream.writeShort(len);
                }
                if (useShort) {
                    // Scrambles the array returned by getBytes in place, one key byte per payload
                    // byte.
                    for (int i = constants[2]; i < data.length; i++) {
                        data[i] = scramble(data[i]);
                    }
                }
                outputStream.write(data);
                // Counts the header bytes as well as the payload.
                sent += constants[3] + data.length;
            } else {
                outputStream.writeShort(constants[2]);
                sent += constants[3];
            }
            outputStream.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Resets the reader, drops the key, rewinds both key positions, clears the flags and closes
     * the socket and streams.
     */
    private void closeAll() {
        Core.getReader().reset();
        buffer = null;
        cursor = keyIndex = (byte)constants[2];
        try {
            connected = constants[2] != 0;
            stopRequested = constants[2] != 0;
            if (socket != null) { socket.close(); socket = null; }
            if (outputStream != null) { outputStream.close(); outputStream = null; }
            if (inputStream != null) { inputStream.close(); inputStream = null; }
            worker = null;
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void disconnect() { this.closeAll(); }

    static void closeQuietly(SocketClient client) { client.closeAll(); }

    static void sendMessage(SocketClient client, ChunkCodec msg) { client.send(msg); }

    /**
     * Does nothing once closed is set. Otherwise it resets the reader, outbox and flags,
     * interrupts any earlier listener and starts a fresh ListenTask.
     */
    public final void start() {
        if (this.closed) return;
        Core.getReader().reset();
        Outbox.flush();
        Flags.shutdown();
        Flags.release();
        this.closed = constants[4] != 0;
        if (this.listenThread != null) { this.listenThread.interrupt(); System.gc(); }
        this.listenThread = new Thread(new ListenTask(this));
        this.listenThread.start();
    }

    public static void clears() {}

    private static int[] constants;

    static {
        // Registers the class, then creates the shared instance as soon as the class loads.
        Static.regClass(9);
        cinitclone();
    }

    private static void initConstants() { 
        constants = new int[6];
        constants[0] = -(0x92^0x40^(0x14^0xd9));
        constants[1] = 0x01^0x09;
        constants[2] = (0x85^0xc3)&~(0x79^0x3f);
        constants[3] = 0x71^0x74;
        constants[4] = " ".length();
        constants[5] = (0x16^0x61) + (67+109-6+12) - (~0x4CC8&0x4DEF) + (8+146-71+166);
    }

    // XORs the byte with the next key byte from the buffer, advancing cursor cyclically
    private byte scramble(byte b) {
        byte[] buf = buffer;
        byte idx = cursor;
        cursor = (byte)(idx + constants[4]);
        // Both bytes are masked with constants[5] before the XOR.
        int result = (byte)(buf[idx] & constants[5] ^ b & constants[5]);
        if (cursor >= buffer.length) cursor %= buffer.length;
        return (byte)result;
     }
 }
