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
 * It keeps a small state: accounts, each with a password and its characters, and a small world
 * (maps with zones, NPCs and mobs, the characters in them), updated from what the clients send.
 * Start it with {@code mvn -q test-compile exec:java@server} (port: -Dgame.port, default Cmd.port).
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
        listener = new ServerSocket();
        // a stand-in started again on the port at once must not wait for the old connections
        listener.setReuseAddress(true);
        listener.bind(new java.net.InetSocketAddress(java.net.InetAddress.getByName(Cmd.host), port), 50);
        // dead mobs come back by themselves, whether or not a client sends anything
        new java.util.Timer(true).schedule(new java.util.TimerTask() {
            public void run() {
                if (listener.isClosed()) {
                    cancel();
                } else {
                    respawn();
                }
            }
        }, 100, 100);
    }

    /** Brings back the mobs that have been dead long enough, to every client in their zone. */
    void respawn() {
        Object[] all = clients.toArray();
        for (int i = 0; i < all.length; i++) {
            Hero hero = ((Client) all[i]).hero;
            Vector mobs = mobs(hero);
            for (int j = 0; j < mobs.size(); j++) {
                StubMob mob = (StubMob) mobs.elementAt(j);
                if (mob.hp == 0 && System.currentTimeMillis() - mob.diedAt >= respawnMillis) {
                    mob.hp = mob.maxHp;
                    for (int k = 0; k < all.length; k++) {
                        Client other = (Client) all[k];
                        if (other.hero.mapId == hero.mapId && other.hero.zoneId == hero.zoneId) {
                            try {
                                Reply reply = new Reply(Cmd.MOB_ENTER);
                                other.writeMob(reply.out, mob);
                                other.send(reply);
                            } catch (IOException e) {
                                // gone: its own thread drops it
                            }
                        }
                    }
                }
            }
        }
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

    /** A PNG of the given size, all black: where the client draws it can be seen. */
    static byte[] placeholderPng(int width, int height) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB), "png", bytes);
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

    /** The data tables (layout: DataTables.load): one entry in each, two in the key/count pairs, with one child where it has any. */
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
        out.writeShort(8);
        out.writeShort(80);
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
            sockets.addElement(socket);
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
                // the client went away: nothing is sent to it any more
            }
            clients.removeElement(this);
            effectClients.removeElement(this);
            templateClients.removeElement(this);
            try {
                socket.close();
            } catch (IOException e) {
            }
        }

        void handle(byte cmd, DataInputStream data) throws IOException {
            if (cmd == Cmd.USE_ITEM) {
                itemUses++;
            }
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
                break;
            case Cmd.EFFECT_REQUEST:
            case Cmd.EFFAUTO_REQUEST:
            case Cmd.TABLES_REQUEST:
            case Cmd.CLAN_LOG_REQUEST:
                effects(cmd, data);
                break;
            case Cmd.MOVE:
            case Cmd.CHANGE_MAP:
            case Cmd.CHANGE_ZONE:
            case Cmd.ATTACK:
            case Cmd.CHANGE_PK:
            case Cmd.USE_ITEM:
            case Cmd.MENU:
            case Cmd.REVIVE:
            case Cmd.GO_HOME:
                handleWorld(cmd, data);
                break;
            case Cmd.QUEST_ACCEPT:
            case Cmd.QUEST_RETURN:
                quest(cmd, data.readShort());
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
                    enterWorld(c);
                    enterChat(c);
                    // a greeting effect on the character, and the clan's log
                    startCharEffect(hero.id, 3, 0);
                    sendClanLog();
                }
            }
        }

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
        private Hero hero;

        /** After CHAR_SELECTED: the character, then the map it stands on. */
        void enterWorld(Char c) throws IOException {
            hero = hero(c.name, c.level);
            Reply reply = new Reply(Cmd.MY_CHAR);
            DataOutputStream o = reply.out;
            o.writeInt(hero.id);
            o.writeUTF(hero.name);
            o.writeShort(hero.level);
            o.writeLong(hero.exp);
            o.writeLong(0);
            o.writeInt(hero.hp);
            o.writeInt(hero.maxHp);
            o.writeInt(hero.mp);
            o.writeInt(hero.maxMp);
            o.writeByte(hero.pkPoint);
            o.writeByte(hero.pkType);
            o.writeByte(EXP_TABLE.length);
            for (int i = 0; i < EXP_TABLE.length; i++) {
                o.writeLong(EXP_TABLE[i]);
            }
            o.writeByte(1); // skills
            o.writeUTF("Ch\u00e9m");
            o.writeShort(0);
            o.writeInt(500);
            o.writeByte(3);
            o.writeByte(2); // bag: a potion, a sword
            o.writeShort(POTION);
            o.writeByte(16);
            o.writeUTF("B\u00ecnh HP");
            o.writeByte(1);
            o.writeByte(0);
            o.writeShort(50);
            o.writeByte(1);
            o.writeUTF("Ki\u1ebfm g\u1ed7");
            o.writeByte(1);
            o.writeByte(2);
            o.writeByte(1); // buff templates
            o.writeByte(0);
            o.writeInt(1);
            o.writeUTF("T\u0103ng HP");
            o.writeByte(1); // buffs
            o.writeByte(0);
            o.writeInt(0);
            o.writeInt(60000);
            o.writeShort(10);
            o.writeShort(5); // task id, then the quest
            o.writeByte(1);
            o.writeByte(1);
            o.writeUTF("\u0110i s\u0103n th\u1ecf");
            o.writeUTF("Gi\u1ebft 5 con th\u1ecf \u1edf \u0110\u1ed3ng c\u1ecf");
            o.writeByte(1);
            o.writeUTF("Th\u1ecf");
            o.writeShort(0);
            o.writeShort(0);
            send(reply);
            sendMap();
        }

        void sendMap() throws IOException {
            WorldMap map = (WorldMap) maps.get(new Integer(hero.mapId));
            Reply reply = new Reply(Cmd.MAP_INFO);
            DataOutputStream o = reply.out;
            o.writeShort(map.id);
            o.writeByte(hero.zoneId);
            o.writeByte(map.zones);
            o.writeUTF(map.name);
            o.writeShort(MAP_WIDTH);
            o.writeShort(MAP_HEIGHT);
            o.writeShort(hero.x);
            o.writeShort(hero.y);
            Vector others = others();
            o.writeByte(others.size());
            for (int i = 0; i < others.size(); i++) {
                writeHero(o, (Hero) others.elementAt(i));
            }
            Vector mobs = mobs(hero);
            o.writeByte(mobs.size());
            for (int i = 0; i < mobs.size(); i++) {
                writeMob(o, (StubMob) mobs.elementAt(i));
            }
            o.writeByte(map.npcNames.length);
            for (int i = 0; i < map.npcNames.length; i++) {
                o.writeShort(map.npcs[i][0]);
                o.writeUTF(map.npcNames[i]);
                o.writeShort(map.npcs[i][1]);
                o.writeShort(map.npcs[i][2]);
            }
            o.writeByte(0); // no items on the ground
            o.writeByte(map.id == SNOW_MAP ? SNOW : Cmd.WEATHER_NONE);
            send(reply);
        }

        /** The other characters in this character's zone. */
        private Vector others() {
            Vector others = new Vector();
            for (java.util.Enumeration e = heroes.elements(); e.hasMoreElements();) {
                Hero h = (Hero) e.nextElement();
                if (h != hero && h.mapId == hero.mapId && h.zoneId == hero.zoneId) {
                    others.addElement(h);
                }
            }
            return others;
        }

        private void writeHero(DataOutputStream o, Hero h) throws IOException {
            o.writeInt(h.id);
            o.writeUTF(h.name);
            o.writeShort(h.level);
            o.writeShort(h.x);
            o.writeShort(h.y);
            o.writeInt(h.hp);
            o.writeInt(h.maxHp);
            o.writeByte(h.pkType);
        }

        private void writeMob(DataOutputStream o, StubMob mob) throws IOException {
            o.writeShort(mob.id);
            o.writeUTF(mob.name);
            o.writeShort(mob.x);
            o.writeShort(mob.y);
            o.writeInt(mob.hp);
            o.writeInt(mob.maxHp);
        }

        private void sendHp(Hero h) throws IOException {
            Reply reply = new Reply(Cmd.CHAR_HP);
            reply.out.writeInt(h.id);
            reply.out.writeInt(h.hp);
            reply.out.writeInt(h.mp);
            send(reply);
        }

        private void goTo(int mapId, int zoneId) throws IOException {
            hero.mapId = mapId;
            hero.zoneId = zoneId;
            hero.x = 48;
            hero.y = 48;
            sendMap();
        }

        void handleWorld(byte cmd, DataInputStream data) throws IOException {
            if (hero == null) {
                return;
            }
            switch (cmd) {
            case Cmd.MOVE:
                hero.x = data.readShort();
                hero.y = data.readShort();
                break;
            case Cmd.CHANGE_MAP:
                int mapId = data.readShort();
                if (maps.get(new Integer(mapId)) != null) {
                    goTo(mapId, 0);
                }
                break;
            case Cmd.CHANGE_ZONE:
                int zoneId = data.readByte();
                if (zoneId >= 0 && zoneId < ((WorldMap) maps.get(new Integer(hero.mapId))).zones) {
                    goTo(hero.mapId, zoneId);
                }
                break;
            case Cmd.ATTACK:
                attack(data);
                break;
            case Cmd.CHANGE_PK:
                hero.pkType = data.readByte();
                Reply reply = new Reply(Cmd.PK_TYPE);
                reply.out.writeInt(hero.id);
                reply.out.writeByte(hero.pkType);
                send(reply);
                break;
            case Cmd.USE_ITEM:
                if (data.readByte() == 0) { // the potion
                    hero.hp = hero.maxHp;
                    sendHp(hero);
                }
                break;
            case Cmd.MENU:
                int npcId = data.readShort();
                int index = data.readByte();
                Reply say = new Reply(Cmd.NPC_SAY);
                say.out.writeUTF(npcId == ATTENDANCE_NPC && index == 0 ? ATTENDED : "...");
                send(say);
                break;
            case Cmd.REVIVE:
                hero.hp = hero.maxHp;
                sendHp(hero);
                break;
            case Cmd.GO_HOME:
                hero.hp = hero.maxHp;
                goTo(HOME_MAP, 0);
                break;
            }
        }

        private void attack(DataInputStream data) throws IOException {
            Vector mobs = mobs(hero);
            for (int n = data.readByte(), i = 0; i < n; i++) {
                int id = data.readShort();
                for (int j = 0; j < mobs.size(); j++) {
                    StubMob mob = (StubMob) mobs.elementAt(j);
                    if (mob.id == id && mob.hp > 0) {
                        mob.hp = Math.max(0, mob.hp - DAMAGE);
                        Reply reply = new Reply(Cmd.MOB_HP);
                        reply.out.writeShort(mob.id);
                        reply.out.writeInt(mob.hp);
                        send(reply);
                        if (mob.hp == 0) {
                            mob.diedAt = System.currentTimeMillis();
                            hero.exp += KILL_EXP;
                            Reply exp = new Reply(Cmd.EXP);
                            exp.out.writeLong(hero.exp);
                            send(exp);
                        }
                    }
                }
            }
            Vector others = others();
            for (int n = data.readByte(), i = 0; i < n; i++) {
                int id = data.readInt();
                for (int j = 0; j < others.size(); j++) {
                    Hero h = (Hero) others.elementAt(j);
                    if (h.id == id && h.hp > 0) {
                        h.hp = Math.max(0, h.hp - DAMAGE);
                        sendHp(h);
                        if (h.hp == 0 && hero.pkType == 3) {
                            hero.pkPoint++;
                            Reply reply = new Reply(Cmd.PK_POINT);
                            reply.out.writeByte(hero.pkPoint);
                            send(reply);
                        }
                    }
                }
            }
            data.readByte(); // the attack type
        }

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
                // the stand-in offers a top-up by SMS when a character says "nap"
                if (text.equals("nap")) {
                    Reply sms = new Reply(Cmd.SMS);
                    sms.out.writeUTF("NAP " + character.name);
                    sms.out.writeShort(8785);
                    send(sms);
                }
                // and a link to this machine's top-up page when it says "link"
                if (text.equals("link")) {
                    Reply url = new Reply(Cmd.URL);
                    url.out.writeUTF("http://" + Cmd.host + "/nap");
                    send(url);
                }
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
        /** The step of the quest the character is on, as MY_CHAR gave it; past the last: done. */
        int questIndex = 1;

        /**
         * Takes (odd step) or hands in (even step) the quest's step, when the character stands by
         * the step's NPC on the step's map; answers with the quest as it now is.
         */
        void quest(byte cmd, int npcId) throws IOException {
            if (hero == null) {
                return;
            }
            int[][] npcs = ((WorldMap) maps.get(new Integer(hero.mapId))).npcs;
            for (int i = 0; i < npcs.length && questIndex < QUEST_NPCS.length; i++) {
                if (npcs[i][0] == npcId && npcs[i][1] == hero.x && npcs[i][2] == hero.y
                        && npcId == QUEST_NPCS[questIndex] && hero.mapId == QUEST_MAPS[questIndex]
                        && (cmd == Cmd.QUEST_RETURN) == (questIndex % 2 == 0)) {
                    questIndex++;
                    break;
                }
            }
            Reply reply = new Reply(Cmd.QUEST);
            boolean done = questIndex >= QUEST_NPCS.length;
            reply.out.writeShort(done ? QUEST_TASK + 1 : QUEST_TASK);
            reply.out.writeByte(done ? 0 : 1);
            if (!done) {
                reply.out.writeByte(questIndex);
                reply.out.writeUTF(QUEST_NAME);
                reply.out.writeUTF(QUEST_NAME);
                reply.out.writeByte(0);
                reply.out.writeShort(0);
            }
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

    static final int MAP_WIDTH = 480;
    static final int MAP_HEIGHT = 320;
    static final int HOME_MAP = 1;
    static final int ATTENDANCE_NPC = 37;
    static final short POTION = 14;
    static final int DAMAGE = 40;
    static final int KILL_EXP = 50;
    static final String ATTENDED = "\u0110i\u1ec3m danh th\u00e0nh c\u00f4ng";
    // exp needed at each level
    static final long[] EXP_TABLE = new long[21];

    static {
        for (int i = 0; i < EXP_TABLE.length; i++) {
            EXP_TABLE[i] = 1000L + 1000L * i * i;
        }
    }

    /** A map: its NPCs (template id, x, y) and how many mobs each zone has. */
    static final class WorldMap {
        final int id;
        final String name;
        final int zones;
        final int[][] npcs;
        final String[] npcNames;
        final int mobCount;

        WorldMap(int id, String name, int zones, int[][] npcs, String[] npcNames, int mobCount) {
            this.id = id;
            this.name = name;
            this.zones = zones;
            this.npcs = npcs;
            this.npcNames = npcNames;
            this.mobCount = mobCount;
        }
    }

    static final class StubMob {
        final int id;
        final String name;
        final int x;
        final int y;
        final int maxHp = 100;
        int hp = maxHp;
        long diedAt;

        StubMob(int id, String name, int x, int y) {
            this.id = id;
            this.name = name;
            this.x = x;
            this.y = y;
        }
    }

    /** A character in the world: where it stands and what it has. */
    static final class Hero {
        final int id;
        final String name;
        final int level;
        int mapId = HOME_MAP;
        int zoneId;
        int x = 48;
        int y = 48;
        final int maxHp = 500;
        int hp = maxHp;
        final int maxMp = 200;
        int mp = maxMp;
        long exp;
        int pkPoint;
        int pkType;

        Hero(int id, String name, int level) {
            this.id = id;
            this.name = name;
            this.level = level;
        }
    }

    // the maps by id (map 22 is the PK map, its last zone the waiting zone); the characters by
    // name; the mobs by "map/zone"; how long a dead mob stays dead
    final Hashtable maps = new Hashtable();
    final Hashtable heroes = new Hashtable();
    final Hashtable zoneMobs = new Hashtable();
    long respawnMillis = 3000;

    // the village has the quest's first NPC and two mobs (the auto tasks can be tried at once), the
    // PK map the attendance NPC; two maps for the quest
    {
        maps.put(new Integer(1), new WorldMap(1, "L\u00e0ng", 3, new int[][] {{ATTENDANCE_NPC, 120, 80}, {5, 300, 80},
                {9, 400, 200}}, new String[] {"Tr\u01b0\u1edfng l\u00e0ng", "Th\u01b0\u01a1ng nh\u00e2n", "Th\u1ea7y"}, 2));
        maps.put(new Integer(10), new WorldMap(10, "\u0110\u1ed3ng c\u1ecf", 3, new int[0][], new String[0], 4));
        maps.put(new Integer(22), new WorldMap(22, "B\u00e3i PK", 3, new int[][] {{ATTENDANCE_NPC, 240, 120}},
                new String[] {"Tr\u01b0\u1edfng l\u00e0ng"}, 0));
        maps.put(new Integer(72), new WorldMap(72, "N\u00fai", 1, new int[][] {{10, 100, 150}}, new String[] {"C\u00f4"}, 0));
        maps.put(new Integer(27), new WorldMap(27, "S\u00f4ng", 1, new int[][] {{11, 350, 60}}, new String[] {"B\u00e1c"}, 0));
        Hero other = hero("kiemkhach", 12);
        other.x = 200;
        other.y = 160;
    }

    /** The character of this name, made on first use. */
    synchronized Hero hero(String name, int level) {
        Hero hero = (Hero) heroes.get(name);
        if (hero == null) {
            hero = new Hero(heroes.size() + 1, name, level);
            heroes.put(name, hero);
        }
        return hero;
    }

    /** The mobs of the character's zone, made on first use. */
    synchronized Vector mobs(Hero hero) {
        String key = hero.mapId + "/" + hero.zoneId;
        Vector mobs = (Vector) zoneMobs.get(key);
        if (mobs == null) {
            mobs = new Vector();
            int count = ((WorldMap) maps.get(new Integer(hero.mapId))).mobCount;
            for (int i = 0; i < count; i++) {
                mobs.addElement(new StubMob(i, "Th\u1ecf", 80 + 90 * i, 200));
            }
            zoneMobs.put(key, mobs);
        }
        return mobs;
    }
    /** The stand-in's other character, who answers every line with a private one. */
    static final String FRIEND = "banbe";
    static final String ANSWER = "Ch\u00e0o, m\u00ecnh nghe: ";
    static final String RULES = "H\u00e3y tr\u00f2 chuy\u1ec7n l\u1ecbch s\u1ef1";
    /** The clients that have chosen a character: all on the one map. */
    final Vector clients = new Vector();
    /** The quest's task id (MY_CHAR's) and name; each step's map and NPC (step 0 unused). */
    static final int QUEST_TASK = 5;
    static final String QUEST_NAME = "Nhi\u1ec7m v\u1ee5 level 20";
    static final int[] QUEST_MAPS = {0, 1, 1, 72, 72, 27, 27};
    static final int[] QUEST_NPCS = {0, 9, 9, 10, 10, 11, 11};

    /** How many times clients have used a bag item (the repeat task). */
    volatile int itemUses;

    /** Every connection the stand-in accepted, so that stop closes them all. */
    final Vector sockets = new Vector();

    /** Stops serving: closes the listener and every connection it accepted. */
    public void stop() throws IOException {
        close();
        for (int i = 0; i < sockets.size(); i++) {
            ((Socket) sockets.elementAt(i)).close();
        }
    }

    /** The map where it snows (weather 3); the others have no weather. */
    static final int SNOW_MAP = 10;
    static final int SNOW = 3;
    /** The clients that have had the effect templates. */
    final Vector templateClients = new Vector();

    /**
     * Starts effect template 0 (EFFECT_FRAMES frames, small image 1433) on the character with
     * this id, for count passes or, with seconds above 0, for that long; each client in the game
     * gets the templates first.
     */
    public void startCharEffect(int charId, int count, int seconds) throws IOException {
        for (int i = 0; i < clients.size(); i++) {
            Client client = (Client) clients.elementAt(i);
            if (!templateClients.contains(client)) {
                templateClients.addElement(client);
                Reply templates = new Reply(Cmd.EFFECT_TEMPLATES);
                templates.out.writeShort(1);
                templates.out.writeShort(0);
                templates.out.writeByte(EFFECT_FRAMES);
                for (int j = 0; j < EFFECT_FRAMES; j++) {
                    templates.out.writeShort(0);
                    templates.out.writeShort(0);
                    templates.out.writeShort(1433);
                }
                client.send(templates);
            }
            Reply reply = new Reply(Cmd.EFFECT_START);
            reply.out.writeShort(0);
            reply.out.writeInt(charId);
            reply.out.writeShort(0);
            reply.out.writeShort(0);
            reply.out.writeByte(count);
            reply.out.writeShort(seconds);
            reply.out.writeByte(1);
            client.send(reply);
        }
    }

    /** Sends the clan log to every client in the game. */
    public void sendClanLog() throws IOException {
        for (int i = 0; i < clients.size(); i++) {
            Reply reply = new Reply(Cmd.CLAN_LOG);
            reply.out.writeUTF(CLAN_LOG);
            ((Client) clients.elementAt(i)).send(reply);
        }
    }

    /** Every client sees the character with this id throw its marker at the mob, flying at most ticks ticks. */
    public void throwAt(int charId, int mobId, int ticks) throws IOException {
        for (int i = 0; i < clients.size(); i++) {
            Reply reply = new Reply(Cmd.THROW);
            reply.out.writeInt(charId);
            reply.out.writeShort(mobId);
            reply.out.writeShort(ticks);
            ((Client) clients.elementAt(i)).send(reply);
        }
    }
}
