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
            // -- chat --
            case Cmd.CHAT:
                chatOnMap(data.readUTF());
                break;
            case Cmd.CHAT_PRIVATE:
                chatPrivate(data.readUTF(), data.readUTF());
                break;
            case Cmd.CHAT_WORLD:
                relay(Cmd.CHAT_WORLD_LINE, data.readUTF());
                break;
            default:
                System.out.println("stand-in server: command " + cmd + " not handled");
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
                    // -- chat --
                    enterChat(c);
                }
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

        // -- chat --
        /** The character this client plays, once chosen. */
        Char character;

        /** True once this client has had the chat rules notice. */
        boolean warned;

        private void enterChat(Char c) {
            character = c;
            if (!clients.contains(this)) {
                clients.addElement(this);
            }
        }

        /**
         * A line said on the map goes to every character there, the sender too; the stand-in's other
         * character answers it privately. The first line brings the chat rules as a server notice.
         */
        private void chatOnMap(String text) throws IOException {
            if (character != null) {
                relay(Cmd.CHAT_MAP, text);
                answer(text);
                if (!warned) {
                    warned = true;
                    Reply notice = new Reply(Cmd.NOTICE);
                    notice.out.writeUTF(RULES);
                    send(notice);
                }
            }
        }

        private void chatPrivate(String to, String text) throws IOException {
            if (character == null) {
                return;
            }
            if (to.equals(FRIEND)) {
                answer(text);
            }
            for (int i = 0; i < clients.size(); i++) {
                Client other = (Client) clients.elementAt(i);
                if (to.equals(other.character.name)) {
                    other.sendLine(Cmd.CHAT_FROM, character.name, text);
                }
            }
        }

        private void answer(String text) throws IOException {
            sendLine(Cmd.CHAT_FROM, FRIEND, ANSWER + text);
        }

        /** Sends the line from this client's character to every client that has chosen one. */
        private void relay(byte cmd, String text) {
            for (int i = 0; character != null && i < clients.size(); i++) {
                try {
                    ((Client) clients.elementAt(i)).sendLine(cmd, character.name, text);
                } catch (IOException e) {
                    clients.removeElementAt(i--);
                }
            }
        }

        void sendLine(byte cmd, String sender, String text) throws IOException {
            Reply reply = new Reply(cmd);
            reply.out.writeUTF(sender);
            reply.out.writeUTF(text);
            send(reply);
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

    // -- chat --
    /** The stand-in's other character, who answers every line with a private one. */
    static final String FRIEND = "banbe";
    static final String ANSWER = "Ch\u00e0o, m\u00ecnh nghe: ";
    static final String RULES = "H\u00e3y tr\u00f2 chuy\u1ec7n l\u1ecbch s\u1ef1";
    /** The clients that have chosen a character: all on the one map. */
    final Vector clients = new Vector();
}
