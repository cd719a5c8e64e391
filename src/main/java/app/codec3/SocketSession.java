package app.codec3;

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
	
    private final SessionLink helper = new SessionLink(this);
    public int sequence;
    public SessionState state;
    protected static SocketSession instance;
    public SocketConnection socket;
    private DataOutputStream out;
    public DataInputStream in;
    public boolean connected;
    public boolean reading;
    private byte cipherIndex;
    private byte sendKey;
    public Thread worker;
    private Thread pingThread;
    private Thread connectThread;
    public int bytesSent;
    long timestamp;
    boolean encrypted;
    public byte[] table = null;
    public boolean stopped;
    private PeerQueue peer;
    public static boolean globalFlag;

    public final void enqueue(Message message) {
        helper.session.peer.addElement(message);
    }
    
    public final void connect(String host, int port) {
        final String url = "socket://" + host + ":" + port;
        if (NetState.offline || NetState.busy || NetState.quitting) {
            return;
        }
        if (connected || reading) {
            return;
        }
        this.encrypted = false;
        this.socket = null;
        (this.connectThread = new Thread(new ConnectTask(this, url))).start();
    }
    
    public final void startSession() {
        if (this.stopped) {
            return;
        }
        NetManager.getPeer().close();
        Engine.prepare();
        NetState.prepareSession();
        NetState.notifySession();
        this.stopped = true;
        if (this.pingThread != null) {
            this.pingThread.interrupt();
            System.gc();
        }
        (this.pingThread = new Thread(new PingTask(this))).start();
    }
    
    private synchronized void send(Message message) {
        final byte[] buf = message.table();
        try {
            if (this.encrypted) {
                out.writeByte(cipher(message.key));
            }
            else {
                out.writeByte(message.key);
            }
            final StringBuffer sb = new StringBuffer();
            sb.append("cmd send ---> ").append(message.key);
            if (buf != null) {
                final int len = buf.length;
                if (message.key != -31 && this.encrypted) {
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
                this.bytesSent += 5 + buf.length;
            }
            else {
                out.writeShort(0);
                this.bytesSent += 5;
            }
            out.flush();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    private void closeStreams() {
        NetManager.getPeer().close();
        this.table = null;
        this.cipherIndex = 0;
        this.sendKey = 0;
        try {
            this.connected = false;
            this.reading = false;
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
        initConstants[0] = -31;
        initConstants[1] = 8;
        initConstants[2] = 0;
        initConstants[3] = 5;
        initConstants[4] = 1;
        initConstants[5] = 255;
    }
    
    public static SocketSession getInstance() {
        return instance;
    }
    
    static void setPeer(SocketSession session, PeerQueue peer) {
        session.peer = peer;
    }
    
    static PeerQueue getPeer(SocketSession session) {
        return session.peer;
    }
    
    static SessionLink getHelper(SocketSession session) {
        return session.helper;
    }
    
    static void shutdown(SocketSession session) {
        session.closeStreams();
    }
    
    static void setOutput(SocketSession session, DataOutputStream stream) {
        session.out = stream;
    }
    
    static void sendMessage(SocketSession session, Message message) {
        session.send(message);
    }
    
    // XORs a byte with the next key byte, using and advancing the cipherIndex position
    static byte decipher(SocketSession session, byte b) {
        final byte[] key = session.table;
        final byte index = session.cipherIndex;
        session.cipherIndex = (byte) (index + 1);
        final byte result = (byte) (key[index] & 255 ^ b & 255);
        if (session.cipherIndex >= session.table.length) {
            session.cipherIndex %= session.table.length;
        }
        return result;
    }
    
    // XORs an outgoing byte with the next key byte, using and advancing the sendKey position
    private byte cipher(byte b) {
        final byte[] key = this.table;
        final byte index = this.sendKey;
        this.sendKey = (byte) (index + 1);
        final int result = (byte) (key[index] & 255 ^ b & 255);
        if (this.sendKey >= this.table.length) {
            this.sendKey %= this.table.length;
        }
        return (byte) result;
    }
    
    public final void close() {
        this.closeStreams();
    }
}
