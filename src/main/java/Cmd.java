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
    /**
     * Read only when cinitclone runs, so a later change to game.port has no effect until
     * cinitclone is called again.
     */
    public static int port;

    static {
        // Runs before any other class reads host or port, so neither field is seen unset.
        cinitclone();
    }

    /**
     * Public so the address can be read again at run time. Each call overwrites both fields from
     * the current system properties.
     */
    public static void cinitclone() {
        // the one-argument getProperty: the emulator's class loader lacks the two-argument form
        host = System.getProperty("game.host");
        // getProperty returns null for a property that is not set. An unset game.host falls back
        // to the loopback address, so a client with no settings connects to a server on the same
        // machine.
        if (host == null) {
            host = "127.0.0.1";
        }
        // Kept as a string first because parseInt(null) throws. The null check below has to come
        // before the parse.
        String portSetting = System.getProperty("game.port");
        // An unset game.port gives 19129. A value that is not a decimal int throws
        // NumberFormatException. Inside the static block this fails initialization of the class.
        port = Integer.parseInt(portSetting != null ? portSetting : "19129");
    }

    /** Server: send an SMS. Text (UTF), short code (short); the client sends it to sms://code. */
    public static final byte SMS = 60;
    /** Server: a link to open (UTF); the phone's platform opens it and the program ends. */
    public static final byte URL = 61;
    /** Client: effect id (short). Asks for an effect image the program does not hold. */
    public static final byte EFFECT_REQUEST = 70;
    /** Server: effect id (short), length (int), that many PNG bytes (none: no such image). */
    public static final byte EFFECT_IMAGE = 71;
    /** Client: what (byte: 0 the image, 1 the frame table), effect id (short); for EffectAuto. */
    public static final byte EFFAUTO_REQUEST = 72;
    /** Server: effect id (short), length (int), that many PNG bytes. */
    public static final byte EFFAUTO_IMAGE = 73;
    /**
     * Server: effect id (short), length (int), that many bytes of frame table: byte n, n times
     * (byte unused, ubyte x, y, width, height); short m, m times (byte k, k times (short dx,
     * short dy, byte frame)); short c, c times short step (0..m-1), the order the steps play in.
     */
    public static final byte EFFAUTO_DATA = 74;
    /**
     * Server: starts an effect. Effect id (short, 0..19), x (short), y (short), count (byte, how
     * many times it plays; negative: endless), seconds (short, 0: by count), kind (byte, 0 drawn
     * mirrored).
     */
    public static final byte EFFAUTO_START = 75;
    /** Client: empty. Asks for the data tables. */
    public static final byte TABLES_REQUEST = 76;
    /** Server: the data tables, in the layout DataTables.load reads. */
    public static final byte TABLES = 77;
    /** Client: empty. Asks for the clan's log. */
    public static final byte CLAN_LOG_REQUEST = 78;
    /** Server: the clan's log (UTF): lines "name,type,amount,time", type 0..5. */
    public static final byte CLAN_LOG = 79;

    /** Client: x (short), y (short). */
    public static final byte MOVE = 20;
    /** Client: map id (short); the server puts the character in the map's first zone. */
    public static final byte CHANGE_MAP = 21;
    /** Client: zone (byte). */
    public static final byte CHANGE_ZONE = 22;
    /** Client: byte n, n mob ids (short); byte m, m char ids (int); attack type (byte). */
    public static final byte ATTACK = 23;
    /** Client: PK type (byte). */
    public static final byte CHANGE_PK = 24;
    /** Client: bag index (byte). */
    public static final byte USE_ITEM = 25;
    /** Client: NPC template id (short), menu index (byte). */
    public static final byte MENU = 26;
    /** Client: empty. */
    public static final byte REVIVE = 27;
    /** Client: empty; back to the home map. */
    public static final byte GO_HOME = 28;
    /**
     * Server, after CHAR_SELECTED: id (int), name (UTF), level (short), exp (long), exp debt
     * (long), hp, max hp, mp, max mp (int each), PK points (byte), PK type (byte); byte n, n times
     * the exp needed for that level (long); byte n skills: name (UTF), icon (short), cooldown ms
     * (int), max targets (byte); byte n bag items: template id (short), type (byte), name (UTF),
     * level (byte), upgrade (byte); byte n buff templates: kind (byte), id (int), name (UTF);
     * byte n buffs: template index (byte), start (int), duration ms (int), param (short);
     * task id (short), byte 1 if a quest follows: index (byte), name (UTF), details (UTF),
     * byte n, n times sub-step (UTF) and count (short), count (short).
     */
    public static final byte MY_CHAR = 29;
    /**
     * Server: map id (short), zone (byte), zone count (byte), name (UTF), width, height (short),
     * my x, y (short); byte n chars as in CHAR_ENTER; byte n mobs as in MOB_ENTER; byte n NPCs:
     * template id (short), name (UTF), x, y (short); byte n items: id (short), template id
     * (short), x, y (short).
     */
    public static final byte MAP_INFO = 30;
    /** Server: id (int), name (UTF), level (short), x, y (short), hp, max hp (int), PK type (byte). */
    public static final byte CHAR_ENTER = 31;
    /** Server: id (int), x, y (short). */
    public static final byte CHAR_MOVE = 32;
    /** Server: id (int), hp (int), mp (int); hp 0 is dead. */
    public static final byte CHAR_HP = 33;
    /** Server: mob id (short), hp (int); hp 0 is dead. */
    public static final byte MOB_HP = 34;
    /** Server: mob id (short), name (UTF), x, y (short), hp, max hp (int); also a respawn. */
    public static final byte MOB_ENTER = 35;
    /** Server: my exp (long). */
    public static final byte EXP = 36;
    /** Server: my PK points (byte). */
    public static final byte PK_POINT = 37;
    /** Server: char id (int), PK type (byte). */
    public static final byte PK_TYPE = 38;
    /** Server: what the NPC says to a menu choice (UTF), shown as a server notice. */
    public static final byte NPC_SAY = 39;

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

    /**
     * Server: the effect templates (EffectTemplate.templates): short n, n times: id (short), byte m,
     * m frames: dx, dy (short), small image id (short).
     */
    public static final byte EFFECT_TEMPLATES = 110;
    /**
     * Server: starts an effect (Effect). Template index (short), char id (int; -1: at x, y), x, y
     * (short), count (byte, how many times it plays), seconds (short; on a char, more than 0: for
     * that long instead of by count), direction (byte, 1 drawn unmirrored).
     */
    public static final byte EFFECT_START = 111;
    /** MAP_INFO ends with the map's weather (byte): 0 none, 1 birds, 3 snow (Weather). */
    public static final byte WEATHER_NONE = 0;
    /** Client: NPC template id (short): takes the quest step this NPC gives. */
    public static final byte QUEST_ACCEPT = 100;
    /** Client: NPC template id (short): hands the quest step in to this NPC. */
    public static final byte QUEST_RETURN = 101;
    /**
     * Server: the quest after a QUEST_ACCEPT or QUEST_RETURN: task id (short), byte 1 if a quest
     * follows, then the quest as in MY_CHAR.
     */
    public static final byte QUEST = 102;

    /**
     * Server: a character throws its marker (HomingMarker) at a mob: char id (int), mob id
     * (short), the most ticks it flies (short); where it lands, sparkles rise (Sparkles).
     */
    public static final byte THROW = 112;
}
