import java.io.IOException;

/**
 * Sends the client's messages: each call builds one message from its arguments (layouts in Cmd)
 * and queues it on the session, whose sender thread sends it once the key exchange is done.
 */
public final class Service {
    private static Service instance;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Service();
    }

    public static Service getInstance() {
        return instance;
    }

    public final void login(String account, String password, String version) {
        ChunkCodec message = new ChunkCodec(Cmd.LOGIN);
        try {
            message.getOutput().writeUTF(account);
            message.getOutput().writeUTF(password);
            message.getOutput().writeUTF(version);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SocketSession.getInstance().enqueue(message);
        message.close();
    }

    public final void selectChar(String name) {
        ChunkCodec message = new ChunkCodec(Cmd.SELECT_CHAR);
        try {
            message.getOutput().writeUTF(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SocketSession.getInstance().enqueue(message);
        message.close();
    }

    public final void chat(String text) {
        ChunkCodec message = new ChunkCodec(Cmd.CHAT);
        try {
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SocketSession.getInstance().enqueue(message);
        message.close();
    }

    // -- chat --
    public final void privateChat(String to, String text) {
        ChunkCodec message = new ChunkCodec(Cmd.CHAT_PRIVATE);
        try {
            message.getOutput().writeUTF(to);
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SocketSession.getInstance().enqueue(message);
        message.close();
    }

    public final void worldChat(String text) {
        ChunkCodec message = new ChunkCodec(Cmd.CHAT_WORLD);
        try {
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SocketSession.getInstance().enqueue(message);
        message.close();
    }
}
