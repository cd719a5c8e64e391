/**
 * The protocol in one place: the command numbers and payload layouts that Service, Controller and
 * the stand-in server (stubs/server) share, and the server address setting.
 * <p>
 * KEY, LONG_FRAME and PLAIN_LENGTH are fixed by the client code (ConnectTask, ChunkReader,
 * SocketSession.send). The other numbers and layouts are this project's own choice.
 */
public final class Cmd {
    /** Key exchange. Client: empty. Server: byte n, then n key bytes (unciphered). */
    public static final byte KEY = -27;
    /** Server frame with a real command byte and a four-byte length after it. */
    public static final byte LONG_FRAME = -32;
    /** Client frame whose length goes out as a plain short even when ciphered. */
    public static final byte PLAIN_LENGTH = -31;

    /** Client: account (UTF), password (UTF), client version (UTF). */
    public static final byte LOGIN = 1;
    /** Server: message text (UTF). */
    public static final byte LOGIN_FAILED = 2;
    /** Server: byte n, then n times name (UTF), level (short). */
    public static final byte CHAR_LIST = 3;
    /** Client: name (UTF). */
    public static final byte SELECT_CHAR = 4;
    /** Server: name (UTF), level (short). */
    public static final byte CHAR_SELECTED = 5;

    /** Client: the text said on the map (UTF). */
    public static final byte CHAT = 6;

    /** Server address: system properties game.host and game.port. */
    public static String host;
    public static int port;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        host = System.getProperty("game.host", "127.0.0.1");
        port = Integer.parseInt(System.getProperty("game.port", "19129"));
    }

    // -- chat --
    /** Client: to whom (UTF), the text (UTF): a private line. */
    public static final byte CHAT_PRIVATE = 40;
    /** Client: the text said to everyone on the server (UTF). */
    public static final byte CHAT_WORLD = 41;
    /** Server: sender (UTF), text (UTF): a line said on the map, the client's own too. */
    public static final byte CHAT_MAP = 42;
    /** Server: sender (UTF), text (UTF): a private line to this client. */
    public static final byte CHAT_FROM = 43;
    /** Server: sender (UTF), text (UTF): a line said to everyone on the server. */
    public static final byte CHAT_WORLD_LINE = 44;
    /** Server: the text of a server notice (UTF). */
    public static final byte NOTICE = 45;
}
