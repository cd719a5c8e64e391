import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * A plain stand-in for the game server, not a rebuild of it: it lets the client be run and tested
 * on this machine. It speaks the framing that the client's network classes read and write
 * (SocketSession, ChunkReader): command byte, length, payload; the -27 key exchange, after which
 * every byte both ways is XORed with the key; the long frame (-32) for big payloads. The command
 * numbers and payload layouts it answers are in Cmd, shared with the client.
 * <p>
 * It keeps a small state: accounts, each with a password and its characters. Start it with
 * {@code mvn -q test-compile exec:java@server} (port: -Dgame.port, default Cmd.port). The world
 * (maps, mobs, chat relay) goes into {@link Client#handle} and the state here when it is needed.
 */
public final class StubServer {
    /** A character of an account. */
    static final class Char {
        final String name;
        final short level;

        Char(String name, int level) {
            this.name = name;
            this.level = (short) level;
        }
    }

    static final class Account {
        final String password;
        final Vector chars = new Vector();

        Account(String password) {
            this.password = password;
        }
    }

    static final String WRONG_LOGIN = "Sai t\u00ean t\u00e0i kho\u1ea3n ho\u1eb7c m\u1eadt kh\u1ea9u";

    final Hashtable accounts = new Hashtable();
    private final ServerSocket listener;

    public StubServer(int port) throws IOException {
        Account test = new Account("123456");
        test.chars.addElement(new Char("hiepsi", 10));
        test.chars.addElement(new Char("phapsu", 1));
        accounts.put("test", test);
        listener = new ServerSocket(port, 50, java.net.InetAddress.getByName(Cmd.host));
    }

    public int port() {
        return listener.getLocalPort();
    }

    /** Accepts clients on a background thread, one thread each. */
    public void start() {
        Thread accepter = new Thread(new Runnable() {
            public void run() {
                serve();
            }
        });
        accepter.setDaemon(true);
        accepter.start();
    }

    void serve() {
        while (!listener.isClosed()) {
            try {
                Thread thread = new Thread(new Client(listener.accept()));
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    public void close() throws IOException {
        listener.close();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Cmd.port);
        System.out.println("stand-in game server on port " + server.port());
        server.serve();
    }

    // -- effects --
    /** The clan log the stand-in keeps: name, type (0..5), amount, time. */
    static final String CLAN_LOG = "an,0,1500000,10:15\nbinh,2,300,11:00\n\nchi,x,1,12:00\n";
    /** The server-driven effects: frames EFFECT_FRAME pixels square, side by side in one image. */
    static final int EFFECT_FRAME = 16;
    static final int EFFECT_FRAMES = 3;
    /** How many effect images clients have asked for. */
    volatile int effectRequests;
    /** The clients that have asked for effects, tables or the clan log. */
    final Vector effectClients = new Vector();

    /** Starts an effect on every client in effectClients (layout: Cmd.EFFAUTO_START). */
    public void startEffect(int id, int x, int y, int count, int seconds, int kind) throws IOException {
        for (int i = 0; i < effectClients.size(); i++) {
            Reply reply = new Reply(Cmd.EFFAUTO_START);
            reply.out.writeShort(id);
            reply.out.writeShort(x);
            reply.out.writeShort(y);
            reply.out.writeByte(count);
            reply.out.writeShort(seconds);
            reply.out.writeByte(kind);
            ((Client) effectClients.elementAt(i)).send(reply);
        }
    }

    /** A blank PNG of the given size. */
    static byte[] placeholderPng(int width, int height) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", bytes);
        return bytes.toByteArray();
    }

    /**
     * The frame table of every effect (layout: Cmd.EFFAUTO_DATA): EFFECT_FRAMES frames, one step
     * per frame, played in order.
     */
    static byte[] frameTable() throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(EFFECT_FRAMES);
        for (int i = 0; i < EFFECT_FRAMES; i++) {
            out.writeByte(0);
            out.writeByte(i * EFFECT_FRAME);
            out.writeByte(0);
            out.writeByte(EFFECT_FRAME);
            out.writeByte(EFFECT_FRAME);
        }
        out.writeShort(EFFECT_FRAMES);
        for (int i = 0; i < EFFECT_FRAMES; i++) {
            out.writeByte(1);
            out.writeShort(0);
            out.writeShort(-i);
            out.writeByte(i);
        }
        out.writeShort(EFFECT_FRAMES);
        for (int i = 0; i < EFFECT_FRAMES; i++) {
            out.writeShort(i);
        }
        return bytes.toByteArray();
    }

    /** The data tables (layout: DataTables.load): one entry in each, with one child where it has any. */
    static Reply tables() throws IOException {
        Reply reply = new Reply(Cmd.TABLES);
        DataOutputStream out = reply.out;
        out.writeByte(1);
        for (int table = 0; table < 3; table++) {
            out.writeByte(5);
            out.writeShort(table);
            out.writeShort(10 + table);
            out.writeShort(1);
            out.writeShort(2);
            out.writeShort(3);
        }
        out.writeByte(2);
        out.writeShort(7);
        out.writeShort(70);
        out.writeByte(1);
        for (int table = 0; table < 3; table++) {
            out.writeByte(2);
            out.writeShort(table);
            out.writeShort(20 + table);
        }
        out.writeByte(1);
        out.writeShort(9);
        for (int j = 0; j < 6; j++) {
            out.writeByte(1);
            out.writeShort(j);
        }
        return reply;
    }

    /** One connected client: its socket, its key and cipher positions, its account. */
    final class Client implements Runnable {
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;
        private byte[] key;
        private int readIndex;
        private int writeIndex;
        private Account account;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        public void run() {
            try {
                while (true) {
                    byte cmd = in.readByte();
                    if (key != null) {
                        cmd = decode(cmd);
                    }
                    int length;
                    if (key != null && cmd != Cmd.PLAIN_LENGTH) {
                        length = (decode(in.readByte()) & 255) << 8 | decode(in.readByte()) & 255;
                    } else {
                        length = in.readUnsignedShort();
                    }
                    byte[] data = new byte[length];
                    in.readFully(data);
                    if (key != null) {
                        for (int i = 0; i < data.length; i++) {
                            data[i] = decode(data[i]);
                        }
                    }
                    handle(cmd, new DataInputStream(new java.io.ByteArrayInputStream(data)));
                }
            } catch (IOException e) {
                // the client went away
            }
            try {
                socket.close();
            } catch (IOException e) {
            }
        }

        void handle(byte cmd, DataInputStream data) throws IOException {
            switch (cmd) {
            case Cmd.KEY:
                sendKey();
                break;
            case Cmd.LOGIN:
                login(data.readUTF(), data.readUTF(), data.readUTF());
                break;
            case Cmd.SELECT_CHAR:
                selectChar(data.readUTF());
                break;
            default:
                System.out.println("stand-in server: command " + cmd + " not handled");
                break;
            // -- effects --
            case Cmd.EFFECT_REQUEST:
            case Cmd.EFFAUTO_REQUEST:
            case Cmd.TABLES_REQUEST:
            case Cmd.CLAN_LOG_REQUEST:
                effects(cmd, data);
                break;
            }
        }

        private void sendKey() throws IOException {
            byte[] raw = new byte[8];
            new Random().nextBytes(raw);
            Reply reply = new Reply(Cmd.KEY);
            reply.out.writeByte(raw.length);
            reply.out.write(raw);
            send(reply);
            // the client chains the key the same way: each byte XORed with the one before it
            for (int i = 0; i < raw.length - 1; i++) {
                raw[i + 1] ^= raw[i];
            }
            key = raw;
        }

        private void login(String name, String password, String version) throws IOException {
            Account found = (Account) accounts.get(name);
            if (found == null || !found.password.equals(password)) {
                Reply reply = new Reply(Cmd.LOGIN_FAILED);
                reply.out.writeUTF(WRONG_LOGIN);
                send(reply);
                return;
            }
            account = found;
            Reply reply = new Reply(Cmd.CHAR_LIST);
            reply.out.writeByte(account.chars.size());
            for (int i = 0; i < account.chars.size(); i++) {
                Char c = (Char) account.chars.elementAt(i);
                reply.out.writeUTF(c.name);
                reply.out.writeShort(c.level);
            }
            send(reply);
        }

        private void selectChar(String name) throws IOException {
            for (int i = 0; account != null && i < account.chars.size(); i++) {
                Char c = (Char) account.chars.elementAt(i);
                if (c.name.equals(name)) {
                    Reply reply = new Reply(Cmd.CHAR_SELECTED);
                    reply.out.writeUTF(c.name);
                    reply.out.writeShort(c.level);
                    send(reply);
                }
            }
        }

        // -- effects --
        /** Answers the effect, data-table and clan-log requests from the stand-in's own small data. */
        private void effects(byte cmd, DataInputStream data) throws IOException {
            if (!effectClients.contains(this)) {
                effectClients.addElement(this);
            }
            if (cmd == Cmd.EFFECT_REQUEST) {
                short id = data.readShort();
                effectRequests++;
                Reply reply = new Reply(Cmd.EFFECT_IMAGE);
                reply.out.writeShort(id);
                byte[] png = placeholderPng(24, 24);
                reply.out.writeInt(png.length);
                reply.out.write(png);
                send(reply);
            } else if (cmd == Cmd.EFFAUTO_REQUEST) {
                byte what = data.readByte();
                short id = data.readShort();
                byte[] bytes = what == 0 ? placeholderPng(EFFECT_FRAME * EFFECT_FRAMES, EFFECT_FRAME) : frameTable();
                Reply reply = new Reply(what == 0 ? Cmd.EFFAUTO_IMAGE : Cmd.EFFAUTO_DATA);
                reply.out.writeShort(id);
                reply.out.writeInt(bytes.length);
                reply.out.write(bytes);
                send(reply);
            } else if (cmd == Cmd.TABLES_REQUEST) {
                send(tables());
            } else if (cmd == Cmd.CLAN_LOG_REQUEST) {
                Reply reply = new Reply(Cmd.CLAN_LOG);
                reply.out.writeUTF(CLAN_LOG);
                send(reply);
            }
        }

        /** Writes one frame the way ChunkReader reads it. */
        synchronized void send(Reply message) throws IOException {
            byte[] data = message.bytes.toByteArray();
            if (key == null) {
                out.writeByte(message.cmd);
                out.writeShort(data.length);
                out.write(data);
            } else {
                if (data.length > 0xFFFF) {
                    out.writeByte(encode(Cmd.LONG_FRAME));
                    out.writeByte(encode(message.cmd));
                    out.writeByte(encode((byte) (data.length >> 24)));
                    out.writeByte(encode((byte) (data.length >> 16)));
                } else {
                    out.writeByte(encode(message.cmd));
                }
                out.writeByte(encode((byte) (data.length >> 8)));
                out.writeByte(encode((byte) data.length));
                for (int i = 0; i < data.length; i++) {
                    out.writeByte(encode(data[i]));
                }
            }
            out.flush();
        }

        private byte encode(byte b) {
            byte result = (byte) (key[writeIndex] ^ b);
            writeIndex = (writeIndex + 1) % key.length;
            return result;
        }

        private byte decode(byte b) {
            byte result = (byte) (key[readIndex] ^ b);
            readIndex = (readIndex + 1) % key.length;
            return result;
        }
    }

    /** An outgoing message: command byte and the payload written so far. */
    static final class Reply {
        final byte cmd;
        final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        Reply(byte cmd) {
            this.cmd = cmd;
        }
    }
}
