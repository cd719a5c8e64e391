/*
 * Decodes each incoming message by its tag, reading the fields from the message's DataInputStream
 * in a fixed order and writing them into shared static state: the character and its bag, skills,
 * buffs and quest, the map's lists, chat tabs, effects and this class's login and character
 * fields. World updates go through handleWorld, and the readChar, readMob, readMapInfo and
 * readQuest helpers parse the sub-records. The static callbacks at the end send the player back to
 * the login screen with a message popup when a connection fails, times out or drops.
 */
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Takes every message the reader receives (the key exchange the reader handles itself) and keeps
 * what arrives; also the callbacks the network calls when a connect fails, times out or the
 * connection drops.
 */
public final class Controller {
    /** SocketSession.connect does nothing while any of these is set. */
    public static boolean offline;
    public static boolean busy;
    public static boolean quitting;

    /** Text of the last refused login, null until one arrives. */
    public static String loginError;
    /** The account's characters as the last list gave them. */
    public static String[] charNames;
    /**
     * Parallel to charNames: the level at index i belongs to the name at index i.
     */
    public static short[] charLevels;
    /** The character the server confirmed, null until then. */
    public static String charName;
    /**
     * Set together with charName by CHAR_SELECTED and read from the same message.
     */
    public static short charLevel;

    /**
     * Replaced whenever cinitclone runs, so getInstance returns the controller created most
     * recently.
     */
    private static Controller instance;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Controller();
    }

    public static Controller getInstance() {
        return instance;
    }

    /**
     * Every field must be read in the exact order and width the server wrote it, or every later
     * read in the message is misaligned. A tag that matches no case reads nothing. If a read
     * throws IOException, for example an EOFException on a short body, the exception propagates
     * and message.close() is not reached.
     */
    public final void handle(ChunkCodec message) throws IOException {
        DataInputStream in = message.getInput();
        switch (message.tag) {
        case Cmd.LOGIN_FAILED:
            loginError = in.readUTF();
            showMessage(loginError);
            break;
        case Cmd.CHAR_LIST:
            // The count is one signed byte and sizes both arrays. A count of 0 gives empty arrays
            // and an empty character list.
            String[] names = new String[in.readByte()];
            short[] levels = new short[names.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = in.readUTF();
                levels[i] = in.readShort();
            }
            // Both arrays are filled completely before either static field is replaced, so the
            // fields never hold a half-read list.
            charLevels = levels;
            charNames = names;
            // Any open dialog is cleared before the character-select screen is shown.
            Game.dialog = null;
            CharSelectScreen.getInstance().show();
            break;
        case Cmd.CHAR_SELECTED:
            charName = in.readUTF();
            charLevel = in.readShort();
            Game.dialog = null;
            GameScr.instance.show();
            break;
        case Cmd.SMS:
            Util.sendSms(in.readUTF(), in.readShort());
            break;
        case Cmd.URL:
            Util.openUrl(in.readUTF());
            break;
        case Cmd.EFFECT_IMAGE: {
            short id = in.readShort();
            // The body is length-prefixed, and readFully throws EOFException if fewer bytes than
            // announced remain. The bytes are saved under the key "effect " plus the id only when
            // the data is non-empty and Res.storeMode is 0, but EffectLoader.load runs in every
            // case.
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            if (data.length > 0 && Res.storeMode == 0) {
                Res.saveRecord("effect " + id, data);
            }
            EffectLoader.load(id, data);
            break;
        }
        case Cmd.EFFAUTO_IMAGE: {
            short id = in.readShort();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            EffectAuto.loadEffect(id, data);
            break;
        }
        case Cmd.EFFAUTO_DATA: {
            // Same length-prefixed layout as EFFAUTO_IMAGE, but the bytes go to registerSlot
            // instead of loadEffect.
            short id = in.readShort();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            EffectAuto.registerSlot(id, data);
            break;
        }
        case Cmd.EFFAUTO_START:
            // Java evaluates arguments left to right, so the six reads happen in wire order:
            // short, short, short, byte, short, byte.
            EffectAuto.createEffect(in.readShort(), in.readShort(), in.readShort(), in.readByte(), in.readShort(), in.readByte());
            break;
        case Cmd.TABLES:
            DataTables.load(message);
            break;
        case Cmd.MY_CHAR:
        case Cmd.MAP_INFO:
        case Cmd.CHAR_ENTER:
        case Cmd.CHAR_MOVE:
        case Cmd.CHAR_HP:
        case Cmd.MOB_HP:
        case Cmd.MOB_ENTER:
        case Cmd.EXP:
        case Cmd.PK_POINT:
        case Cmd.PK_TYPE:
            handleWorld(message.tag, in);
            break;
        case Cmd.CHAT_MAP:
        case Cmd.CHAT_WORLD_LINE: {
            // CHAT_MAP lines go to the public tab and CHAT_WORLD_LINE lines to the world tab. The
            // sender is read before the text because that is the wire order.
            String tab = message.tag == Cmd.CHAT_MAP ? Res.publicTab[0] : Res.worldTab[0];
            String sender = in.readUTF();
            ChatTabs.getInstance().find(tab).addMessage(sender, in.readUTF());
            break;
        }
        case Cmd.CHAT_FROM: {
            // a private line opens (or goes to) the sender's tab, marked unread unless it is shown
            ChatTabs tabs = ChatTabs.getInstance();
            String sender = in.readUTF();
            tabs.addEntry(sender, sender, in.readUTF());
            // The sender's name is marked when the chat screen is closed or another tab is
            // current. It is not marked when the sender's own tab is on screen.
            if (!ChatScreen.open || tabs.getCurrent() != tabs.find(sender)) {
                tabs.addName(sender);
            }
            break;
        }
        case Cmd.NOTICE:
        case Cmd.NPC_SAY: {
            String text = in.readUTF();
            // The same text goes both to the scrolling ticker and to the notice tab's history.
            NoticeTicker.addFragment(text, 40, TextFont.main);
            ChatTabs.getInstance().find(Res.noticeTab[0]).addText(text);
            break;
        }
        case Cmd.EFFECT_TEMPLATES: {
            // Each template holds a byte-counted list of frames, and each frame is three shorts
            // (dx, dy, image). The shared templates array is replaced only after the whole list
            // has been parsed.
            EffectTemplate[] templates = new EffectTemplate[in.readShort()];
            for (int i = 0; i < templates.length; i++) {
                templates[i] = new EffectTemplate();
                templates[i].id = in.readShort();
                templates[i].frames = new EffectTemplateFrame[in.readByte()];
                for (int j = 0; j < templates[i].frames.length; j++) {
                    EffectTemplateFrame frame = new EffectTemplateFrame();
                    frame.dx = in.readShort();
                    frame.dy = in.readShort();
                    frame.image = in.readShort();
                    templates[i].frames[j] = frame;
                }
            }
            EffectTemplate.templates = templates;
            break;
        }
        case Cmd.EFFECT_START: {
            // All seven fields are read before anything is decided, so the stream stays aligned
            // whichever branch runs. A known character with seconds above 0 gets a timed effect. A
            // known character otherwise gets one with the count. An unknown character with id -1
            // gets one at x, y. Any other unknown id, such as 42, does nothing.
            short template = in.readShort();
            int charId = in.readInt();
            short x = in.readShort();
            short y = in.readShort();
            byte count = in.readByte();
            short seconds = in.readShort();
            byte direction = in.readByte();
            Char c = GameScr.findChar(charId);
            if (c != null && seconds > 0) {
                Effect.scheduleAt(template, c, seconds);
            } else if (c != null) {
                Effect.scheduleWith(template, c, count);
            } else if (charId == -1) {
                Effect.schedule(template, x, y, count, direction);
            }
            break;
        }
        case Cmd.CLAN_LOG: {
            // the coloured lines (c0, c1, c2) go to the clan's chat tab, marked unread
            LineDecoder clan = new LineDecoder();
            clan.decodeLines(in.readUTF());
            ChatTabs tabs = ChatTabs.getInstance();
            ChatTab tab = tabs.find(Res.clanTab);
            // The clan tab is created on first use and appended to the tab list, so later clan
            // logs reuse it.
            if (tab == null) {
                tab = new ChatTab(Res.clanTab, 4);
                tabs.items.addElement(tab);
            }
            String[] lines = Util.split(clan.output, "\n");
            for (int i = 0; i < lines.length; i++) {
                // Empty lines, such as the one after a trailing newline, are skipped.
                if (!lines[i].equals("")) {
                    tab.addText(lines[i]);
                }
            }
            tabs.addName(Res.clanTab);
            break;
        }
        case Cmd.QUEST:
            readQuest(in);
            break;
        case Cmd.THROW: {
            // All three fields are read before the null check. When both sides are found, the
            // thrower's focus moves to the mob and its character focus is cleared.
            Char thrower = GameScr.findChar(in.readInt());
            Mob mob = GameScr.findMob(in.readShort());
            short ticks = in.readShort();
            if (thrower != null && mob != null) {
                thrower.mobFocus = mob;
                thrower.charFocus = null;
                thrower.throwMarker(ticks);
            }
            break;
        }
        }
        // Runs after every case, known or not.
        message.close();
    }

    /** The socket could not be opened, or it dropped within 500 ms of connecting. */
    public static void onConnectFailed() {
        backToLogin(Res.textConnectFailed);
    }

    /** The connect watchdog closed an attempt that was still connecting after 20 s. */
    public static void onTimeout() {
        backToLogin(Res.textConnectFailed);
    }

    /** The connection dropped after it had been up. */
    public static void onDisconnected() {
        backToLogin(Res.textDisconnected);
        // an auto task goes on: log in again (the task's thread keeps running)
        if (TaskManager.getInstance().isActive()) {
            // A new PollingThread on the session starts only while a task is active. Without an
            // active task the player stays on the login screen.
            new PollingThread(SocketSession.getInstance()).start();
        }
    }

    /** The message popup with an OK key that closes it (the login screen's action 8002). */
    static void showMessage(String text) {
        MessageDialog dialog = new MessageDialog();
        // Setting Game.dialog replaces any popup already shown. The OK key is routed to the login
        // screen as action 8002 with a null owner.
        dialog.setup(text, new SoftKey(Res.textOk, LoginScreen.getInstance(), 8002, null), null, null);
        Game.dialog = dialog;
    }

    static void backToLogin(String text) {
        LoginScreen.getInstance().show();
        showMessage(text);
    }

    /**
     * Fills the player's own character in wire order: identity, level, experience, hp and mp, pk
     * fields, then the byte-counted experience table, skills, bag, buff templates, buffs, task id
     * and the optional quest.
     */
    private static void readMyChar(DataInputStream in) throws IOException {
        Char me = Char.myChar();
        me.charID = in.readInt();
        me.cName = in.readUTF();
        me.level = in.readShort();
        me.exp = in.readLong();
        me.expDown = in.readLong();
        me.hp = in.readInt();
        me.maxHp = in.readInt();
        me.mp = in.readInt();
        me.maxMp = in.readInt();
        me.pkPoint = in.readByte();
        me.pkType = in.readByte();
        long[] expTable = new long[in.readByte()];
        for (int i = 0; i < expTable.length; i++) {
            expTable[i] = in.readLong();
        }
        GameScr.expTable = expTable;
        java.util.Vector skills = new java.util.Vector();
        for (int n = in.readByte(), i = 0; i < n; i++) {
            Skill skill = new Skill();
            skill.template = new Tag();
            skill.template.name = in.readUTF();
            skill.template.code = in.readShort();
            skill.cooldown = in.readInt();
            skill.maxTargets = in.readByte();
            skills.addElement(skill);
        }
        me.skills = skills;
        // The first skill becomes the active one. With no skills, the active skill is null.
        me.skill = skills.size() > 0 ? (Skill) skills.elementAt(0) : null;
        Item[] bag = new Item[in.readByte()];
        for (int i = 0; i < bag.length; i++) {
            short id = in.readShort();
            byte type = in.readByte();
            String name = in.readUTF();
            byte level = in.readByte();
            // An item template is stored only when its id is unknown, so an existing template is
            // never overwritten by this message's shorter data.
            if (ItemTemplates.get(id) == null) {
                ItemTemplates.store(new Spec(id, type, (byte) 0, name, "", level, (short) -1, (short) -1, false));
            }
            bag[i] = new Item();
            bag[i].template = ItemTemplates.get(id);
            bag[i].upgrade = in.readByte();
        }
        me.bag = bag;
        BuffTemplate[] templates = new BuffTemplate[in.readByte()];
        for (int i = 0; i < templates.length; i++) {
            // The arguments are read left to right as byte, int and UTF. The other constructor
            // arguments are fixed placeholders.
            templates[i] = new BuffTemplate(in.readByte(), in.readInt(), 0, in.readUTF(), "", 0, 0);
        }
        Buff.templates = templates;
        java.util.Vector buffs = new java.util.Vector();
        for (int n = in.readByte(), i = 0; i < n; i++) {
            buffs.addElement(new Buff(in.readByte(), in.readInt(), in.readInt(), in.readShort()));
        }
        me.buffs = buffs;
        me.taskId = in.readShort();
        // A flag of 1 means a quest record follows, using the same layout readQuest parses. Any
        // other value clears the current task.
        if (in.readByte() == 1) {
            byte index = in.readByte();
            String name = in.readUTF();
            String details = in.readUTF();
            String[] steps = new String[in.readByte()];
            short[] counts = new short[steps.length];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = in.readUTF();
                counts[i] = in.readShort();
            }
            me.currentTask = new Quest(index, name, details, steps, counts, in.readShort());
        } else {
            me.currentTask = null;
        }
    }

    /**
     * Reads a character record. mp is not part of this record, so a new Char keeps its default
     * until a CHAR_HP message arrives.
     */
    private static Char readChar(DataInputStream in) throws IOException {
        Char c = new Char();
        c.charID = in.readInt();
        c.cName = in.readUTF();
        c.level = in.readShort();
        c.x = in.readShort();
        c.y = in.readShort();
        c.hp = in.readInt();
        c.maxHp = in.readInt();
        c.pkType = in.readByte();
        return c;
    }

    private static Mob readMob(DataInputStream in) throws IOException {
        Mob mob = new Mob();
        mob.mobId = in.readShort();
        mob.name = in.readUTF();
        mob.x = in.readShort();
        mob.y = in.readShort();
        mob.hp = in.readInt();
        mob.maxHp = in.readInt();
        return mob;
    }

    /**
     * The character, mob, npc and item lists are built in locals and swapped into GameScr only
     * after every read has succeeded. A failed read therefore leaves the previous map's lists in
     * place.
     */
    private static void readMapInfo(DataInputStream in) throws IOException {
        int mapId = in.readShort();
        int zoneId = in.readByte();
        TileMap.zoneCount = in.readByte();
        TileMap.mapName = in.readUTF();
        TileMap.width = in.readShort();
        TileMap.height = in.readShort();
        Char.myChar().x = in.readShort();
        Char.myChar().y = in.readShort();
        java.util.Vector chars = new java.util.Vector();
        for (int n = in.readByte(), i = 0; i < n; i++) {
            chars.addElement(readChar(in));
        }
        java.util.Vector mobs = new java.util.Vector();
        for (int n = in.readByte(), i = 0; i < n; i++) {
            mobs.addElement(readMob(in));
        }
        java.util.Vector npcs = new java.util.Vector();
        for (int n = in.readByte(), i = 0; i < n; i++) {
            Npc npc = new Npc();
            npc.template = new Tag();
            npc.template.code = in.readShort();
            npc.template.name = in.readUTF();
            npc.x = in.readShort();
            npc.y = in.readShort();
            npcs.addElement(npc);
        }
        java.util.Vector items = new java.util.Vector();
        for (int n = in.readByte(), i = 0; i < n; i++) {
            items.addElement(new MapItem(in.readShort(), in.readShort(), in.readShort(), in.readShort()));
        }
        GameScr.setWeather(in.readByte());
        GameScr.chars = chars;
        GameScr.mobs = mobs;
        GameScr.npcs = npcs;
        GameScr.items = items;
        // set last: a task waiting for the map sees it whole
        TileMap.zoneId = zoneId;
        TileMap.mapId = mapId;
    }

    /** The world messages (Cmd 29-38). */
    private static void handleWorld(byte tag, DataInputStream in) throws IOException {
        switch (tag) {
        case Cmd.MY_CHAR:
            readMyChar(in);
            Service.getInstance().requestTables();
            break;
        case Cmd.MAP_INFO:
            readMapInfo(in);
            break;
        case Cmd.CHAR_ENTER:
            // Any existing entry with the same id is removed first, so a re-entering character is
            // never listed twice. The new entry goes to the end of the list.
            Char entering = readChar(in);
            Char known = GameScr.findChar(entering.charID);
            if (known != null) {
                GameScr.chars.removeElement(known);
            }
            GameScr.chars.addElement(entering);
            break;
        case Cmd.CHAR_MOVE: {
            Char c = GameScr.findChar(in.readInt());
            short x = in.readShort();
            short y = in.readShort();
            if (c != null) {
                c.x = x;
                c.y = y;
            }
            break;
        }
        case Cmd.CHAR_HP: {
            Char c = GameScr.findChar(in.readInt());
            int hp = in.readInt();
            int mp = in.readInt();
            if (c != null) {
                c.hp = hp;
                c.mp = mp;
            }
            break;
        }
        case Cmd.MOB_HP: {
            Mob mob = GameScr.findMob(in.readShort());
            int hp = in.readInt();
            if (mob != null) {
                mob.hp = hp;
            }
            break;
        }
        case Cmd.MOB_ENTER:
            // Same replace-then-append rule as CHAR_ENTER, keyed by mobId.
            Mob mob = readMob(in);
            Mob old = GameScr.findMob(mob.mobId);
            if (old != null) {
                GameScr.mobs.removeElement(old);
            }
            GameScr.mobs.addElement(mob);
            break;
        case Cmd.EXP:
            // The message carries the new total, not an increment.
            Char.myChar().exp = in.readLong();
            break;
        case Cmd.PK_POINT:
            Char.myChar().pkPoint = in.readByte();
            break;
        case Cmd.PK_TYPE: {
            Char c = GameScr.findChar(in.readInt());
            byte type = in.readByte();
            if (c != null) {
                c.pkType = type;
            }
            break;
        }
        }
    }

    /** The quest message: the task id and the quest the character now holds (or none). */
    private static void readQuest(DataInputStream in) throws IOException {
        Char me = Char.myChar();
        int taskId = in.readShort();
        Quest quest = null;
        // Same flag rule as readMyChar: 1 means a quest record follows, any other value leaves
        // quest null.
        if (in.readByte() == 1) {
            byte index = in.readByte();
            String name = in.readUTF();
            String details = in.readUTF();
            String[] steps = new String[in.readByte()];
            short[] counts = new short[steps.length];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = in.readUTF();
                counts[i] = in.readShort();
            }
            quest = new Quest(index, name, details, steps, counts, in.readShort());
        }
        // The quest is stored before the task id.
        me.currentTask = quest;
        me.taskId = taskId;
    }
}
