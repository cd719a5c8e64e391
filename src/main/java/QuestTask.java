/**
 * Auto task that walks the character through one quest, step by step. At each step it asks the
 * server to give the step or take it back.
 */
public final class QuestTask extends AutoBase {
    private static int[] constants;
    // for each step of the quest (its index, 1 to 6): the map and the NPC where it is taken or
    // handed in, and 1 where it is handed in
    private static int[] mapIds;
    private static int[] npcIds;
    private static int[] returnFlags;
    // when the last request went to the NPC; the server answers it with the next step
    private long lastRequest;

    // The argument is not used.
    public QuestTask(final int state) {
        // The inherited init() runs on every construction, whatever argument is passed.
        init();
    }

    static {
        Static.regClass(143);
        // This must run inside the static block because getName indexes constants, which
        // stays null until it is filled.
        cinitclone();
    }

    public static void cinitclone() {
        // This comes first because every table below takes its sizes and indexes from constants.
        initConstants();
        // The quest's steps; the last table is filled but never read.
        mapIds = new int[constants[0]];
        // Only the indexes listed here are set, and the rest stay 0. Index 0 never yields a value,
        // because stepValue rejects any index below constants[1].
        mapIds[constants[1]] = constants[1];
        mapIds[constants[2]] = constants[1];
        mapIds[constants[3]] = constants[4];
        mapIds[constants[5]] = constants[4];
        mapIds[constants[6]] = constants[7];
        mapIds[constants[8]] = constants[7];
        npcIds = new int[constants[0]];
        npcIds[constants[1]] = constants[9];
        npcIds[constants[2]] = constants[9];
        npcIds[constants[3]] = constants[10];
        npcIds[constants[5]] = constants[10];
        npcIds[constants[6]] = constants[11];
        npcIds[constants[8]] = constants[11];
        // An unset entry is 0, which makes update take the step rather than hand it in.
        returnFlags = new int[constants[0]];
        returnFlags[constants[2]] = constants[1];
        returnFlags[constants[5]] = constants[1];
        returnFlags[constants[8]] = constants[1];
        final int[] targetIds = new int[constants[0]];
        targetIds[constants[1]] = constants[12];
        targetIds[constants[2]] = constants[13];
        targetIds[constants[3]] = constants[14];
        targetIds[constants[5]] = constants[15];
        targetIds[constants[6]] = constants[16];
        targetIds[constants[8]] = constants[17];
    }

    /**
     * Step 0 shows diagnostic details, and two other steps show fixed lines. Any other step shows
     * only the heading line.
     */
    public final String getName() {
        String text = "";
        if (step == 0) {
            // If there is no current task, -1 from constants[18] is shown as the index, so this
            // never dereferences a null task.
            text = String.valueOf(new StringBuilder(" - TaskID: ")
                    .append(Char.myChar().taskId)
                    .append("\n - TaskIndex: ")
                    .append(Char.myChar().currentTask == null ? constants[18]
                            : Char.myChar().currentTask.index)
                    .append("\n - TaskMapID: ")
                    .append(QuestTask.getMapId())
                    .append("\n - TaskNpcID: ")
                    .append(QuestTask.getNpcId()));
        } else if (step == constants[1]) {
            text = " - Nh\u1eadn nhi\u1ec7m v\u1ee5";
        } else if (step == constants[2]) {
            text = " - Tr\u1ea3 nhi\u1ec7m v\u1ee5";
        }

        // The heading always comes first. For steps with no line of their own, text stays empty,
        // so only the heading shows.
        return String.valueOf(
                new StringBuilder("Auto nhi\u1ec7m v\u1ee5 level 20\n")
                        .append(text)
        );
    }

    /** The map of the quest's step, -1 with no quest or past its last step. */
    public static int getMapId() {
        return stepValue(mapIds, Char.myChar().currentTask);
    }

    /** The NPC of the quest's step, -1 with no quest or past its last step. */
    public static int getNpcId() {
        return stepValue(npcIds, Char.myChar().currentTask);
    }

    /**
     * All three tables share the length constants[0], so one quest index is either valid for all
     * of them or for none.
     */
    private static int stepValue(int[] table, Quest quest) {
        if (quest == null || quest.index < constants[1] || quest.index >= table.length) {
            return constants[18];
        }
        return table[quest.index];
    }

    /**
     * Goes to the map and NPC of the quest's step and takes the step there (step 1) or hands it
     * in (step 2); the server's answer brings the next step. With no step left the task ends.
     */
    @Override
    public final void update() {
        Char me = Char.myChar();
        // Recovery comes before any quest work and ends the update, so no request goes out while
        // recovering.
        if (AutoBase.needRecover(me)) {
            super.recover(constants[1] != 0);
            return;
        }
        // the quest as the server last gave it, read once: it may change meanwhile
        Quest quest = me.currentTask;
        int mapId = stepValue(mapIds, quest);
        // -1 means there is no step to do. Setting step to 0 makes getName show the diagnostics,
        // and the task removes itself from the manager.
        if (mapId == constants[18]) {
            step = 0;
            TaskManager.getInstance().currentTask = null;
            return;
        }
        // A return flag of 1 gives step 2 (hand in), and 0 gives step 1 (take).
        step = stepValue(returnFlags, quest) != 0 ? constants[2] : constants[1];
        if (TileMap.mapId != mapId) {
            // The update ends after asking to travel. Later updates look for the NPC once
            // TileMap.mapId matches.
            super.goToMap(mapId, constants[18]);
            return;
        }
        // If no NPC on the map has the step's code, nothing happens and the next update searches
        // again.
        for (int i = 0; i < GameScr.npcs.size(); i++) {
            Npc npc = (Npc) GameScr.npcs.elementAt(i);
            if (npc.template.code == stepValue(npcIds, quest)) {
                // Movement is requested on every update until the character stands on the NPC's
                // tile. The request below goes out even before it gets there.
                if (me.x != npc.x || me.y != npc.y) {
                    TileMap.moveTo(npc.x, npc.y);
                }
                // At most one request per second. lastRequest starts at 0, so the first request
                // goes out at once.
                if (System.currentTimeMillis() - lastRequest >= 1000L) {
                    lastRequest = System.currentTimeMillis();
                    if (step == constants[2]) {
                        Service.getInstance().returnQuest(npc.template.code);
                    } else {
                        Service.getInstance().acceptQuest(npc.template.code);
                    }
                }
                // Only the first NPC with a matching code is used.
                return;
            }
        }
    }

    private static void initConstants() {
        // Nineteen slots cover indexes 0 to 18, the highest index this class reads.
        constants = new int[19];
        constants[0] = 0xa7 ^ 0xa0;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x36 ^ 0x7e;
        constants[5] = 0x6d ^ 0x65 ^ (0x86 ^ 0x8a);
        constants[6] = 0x4b ^ 0x76 ^ (0x30 ^ 8);
        constants[7] = 0x9b ^ 0x85 ^ (0xc4 ^ 0xc1);
        constants[8] = 94 + 147 - 172 + 126 ^ 102 + 152 - 88 + 31;
        constants[9] = 0x93 ^ 0xc6 ^ (0x78 ^ 0x24);
        constants[10] = 0x71 ^ 0x7b;
        constants[11] = 0xb1 ^ 0xba;
        constants[12] = 51 + 14 - -47 + 85 ^ 42 + 1 - -77 + 35;
        constants[13] = 121 + 28 - -7 + 54 ^ 8 + 154 - 31 + 29;
        constants[14] = 0xe9 ^ 0x8a;
        constants[15] = 6 ^ 0x54 ^ (0x41 ^ 0x7e);
        constants[16] = 53 + 82 - -23 + 51 ^ 130 + 181 - 154 + 27;
        constants[17] = 0x52 ^ 0x25;
        // -1 is the "none" value: stepValue returns it and getName shows it as the index.
        constants[18] = -" ".length();
    }

    public static void clears() {
    }

}
