/*
 * Builds and queues the client's outgoing messages. Each public method creates a ChunkCodec for
 * one Cmd code, writes its arguments to the codec's output in a fixed order, and passes it to
 * send. send hands the message to the SocketSession singleton and then closes it. The single
 * instance is created by cinitclone when the class loads and is returned by getInstance. If a
 * write throws IOException, the stack trace is printed and the message is still queued.
 */
import java.io.IOException;

/**
 * Sends the client's messages: each call builds one message from its arguments (layouts in Cmd)
 * and queues it on the session, whose sender thread sends it once the key exchange is done.
 */
public final class Service {
    /**
     * Set by cinitclone from the static block; getInstance only returns it and never creates one.
     */
    private static Service instance;

    static {
        cinitclone();
    }

    /**
     * Public, so a later call replaces the shared instance; the class has no instance fields, so
     * the replacement loses nothing.
     */
    public static void cinitclone() {
        instance = new Service();
    }

    public static Service getInstance() {
        return instance;
    }

    /** Queues the message on the session; its sender thread sends it after the key exchange. */
    private static void send(ChunkCodec message) {
        SocketSession.getInstance().enqueue(message);
        // Every caller builds a fresh ChunkCodec per call and never touches it after send returns,
        // so the close here is the message's last use in this class.
        message.close();
    }

    public final void login(String account, String password, String version) {
        ChunkCodec message = new ChunkCodec(Cmd.LOGIN);
        try {
            // The order of these three writes is the order the LOGIN layout expects: account, then
            // password, then version.
            message.getOutput().writeUTF(account);
            message.getOutput().writeUTF(password);
            message.getOutput().writeUTF(version);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void selectChar(String name) {
        ChunkCodec message = new ChunkCodec(Cmd.SELECT_CHAR);
        try {
            message.getOutput().writeUTF(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void chat(String text) {
        ChunkCodec message = new ChunkCodec(Cmd.CHAT);
        try {
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void requestEffect(short id) {
        ChunkCodec message = new ChunkCodec(Cmd.EFFECT_REQUEST);
        try {
            message.getOutput().writeShort(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    /** what: 0 the effect's image, 1 its frame table. */
    public final void requestEffectAuto(byte what, short id) {
        ChunkCodec message = new ChunkCodec(Cmd.EFFAUTO_REQUEST);
        try {
            // what goes first as one byte, then the id as a short.
            message.getOutput().writeByte(what);
            message.getOutput().writeShort(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void requestTables() {
        ChunkCodec message = new ChunkCodec(Cmd.TABLES_REQUEST);
        // No body is written: the command code alone makes the request, as in requestClanLog,
        // revive and goHome.
        send(message);
    }

    public final void requestClanLog() {
        ChunkCodec message = new ChunkCodec(Cmd.CLAN_LOG_REQUEST);
        send(message);
    }

    public final void move(int x, int y) {
        ChunkCodec message = new ChunkCodec(Cmd.MOVE);
        try {
            // writeShort keeps only the low 16 bits of each int, so an out-of-range coordinate
            // wraps; for example, 70000 is sent as 4464.
            message.getOutput().writeShort(x);
            message.getOutput().writeShort(y);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void changeMap(int mapId) {
        ChunkCodec message = new ChunkCodec(Cmd.CHANGE_MAP);
        try {
            message.getOutput().writeShort(mapId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void changeZone(int zoneId) {
        ChunkCodec message = new ChunkCodec(Cmd.CHANGE_ZONE);
        try {
            // Only the low 8 bits of zoneId are written, so a zone of 256 goes out as 0.
            message.getOutput().writeByte(zoneId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    /** Attacks the mobs (Mob) and the characters (Char) in the two lists with one attack of type. */
    public final void attack(java.util.Vector mobs, java.util.Vector chars, int type) {
        ChunkCodec message = new ChunkCodec(Cmd.ATTACK);
        try {
            // The layout is the mob count as a byte, that many short mob ids, the char count as a
            // byte, that many int char ids, then type. A count above 255 wraps in its byte. Each
            // element must be a Mob or Char as cast below; otherwise a ClassCastException escapes
            // the IOException handler and nothing is queued.
            message.getOutput().writeByte(mobs.size());
            for (int i = 0; i < mobs.size(); i++) {
                message.getOutput().writeShort(((Mob) mobs.elementAt(i)).mobId);
            }
            message.getOutput().writeByte(chars.size());
            for (int i = 0; i < chars.size(); i++) {
                // Character ids keep their full four bytes, while mob ids are cut to two.
                message.getOutput().writeInt(((Char) chars.elementAt(i)).charID);
            }
            message.getOutput().writeByte(type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void changePk(int type) {
        ChunkCodec message = new ChunkCodec(Cmd.CHANGE_PK);
        try {
            message.getOutput().writeByte(type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void useItem(int index) {
        ChunkCodec message = new ChunkCodec(Cmd.USE_ITEM);
        try {
            message.getOutput().writeByte(index);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    /** Chooses entry index of the menu of the NPC with this template id. */
    public final void menu(int npcId, int index) {
        ChunkCodec message = new ChunkCodec(Cmd.MENU);
        try {
            // The NPC id goes out as a short and the menu entry as a single byte.
            message.getOutput().writeShort(npcId);
            message.getOutput().writeByte(index);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void revive() {
        ChunkCodec message = new ChunkCodec(Cmd.REVIVE);
        send(message);
    }

    public final void goHome() {
        ChunkCodec message = new ChunkCodec(Cmd.GO_HOME);
        send(message);
    }

    public final void privateChat(String to, String text) {
        ChunkCodec message = new ChunkCodec(Cmd.CHAT_PRIVATE);
        try {
            // The recipient's name comes before the text.
            message.getOutput().writeUTF(to);
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void worldChat(String text) {
        ChunkCodec message = new ChunkCodec(Cmd.CHAT_WORLD);
        try {
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void acceptQuest(int npcId) {
        ChunkCodec message = new ChunkCodec(Cmd.QUEST_ACCEPT);
        try {
            // The layout is the same as returnQuest's; only the command code differs.
            message.getOutput().writeShort(npcId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }

    public final void returnQuest(int npcId) {
        ChunkCodec message = new ChunkCodec(Cmd.QUEST_RETURN);
        try {
            message.getOutput().writeShort(npcId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(message);
    }
}
