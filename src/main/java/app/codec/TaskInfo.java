/*
 * Builds a status text for an automatic task: describe picks a detail line from the inherited step
 * value and puts a fixed heading in front of it. A static initializer registers the class and
 * fills a nineteen-entry constant table. That table supplies array sizes, indices and comparison
 * values, so it must be filled before describe runs.
 */
package app.codec;

public final class TaskInfo extends AutoTask {
    private static int[] constants;

    static {
        Static.regClass(143);
        cinitclone();
    }

    public static void cinitclone() {
        // The table has to be filled first because every array size, index and value below reads
        // from it.
        initConstants();
        // These tables are built but never stored.
        int[] mapIds = new int[constants[0]];
        mapIds[constants[1]] = constants[1];
        mapIds[constants[2]] = constants[1];
        mapIds[constants[3]] = constants[4];
        mapIds[constants[5]] = constants[4];
        mapIds[constants[6]] = constants[7];
        mapIds[constants[8]] = constants[7];
        int[] zoneIds = new int[constants[0]];
        zoneIds[constants[1]] = constants[9];
        zoneIds[constants[2]] = constants[9];
        zoneIds[constants[3]] = constants[10];
        zoneIds[constants[5]] = constants[10];
        zoneIds[constants[6]] = constants[11];
        zoneIds[constants[8]] = constants[11];
        int[] flags = new int[constants[0]];
        flags[constants[2]] = constants[1];
        flags[constants[5]] = constants[1];
        flags[constants[8]] = constants[1];
        int[] npcIds = new int[constants[0]];
        npcIds[constants[1]] = constants[12];
        npcIds[constants[2]] = constants[13];
        npcIds[constants[3]] = constants[14];
        npcIds[constants[5]] = constants[15];
        npcIds[constants[6]] = constants[16];
        npcIds[constants[8]] = constants[17];
    }

    /**
     * The argument is ignored; building an instance only calls the inherited init.
     */
    public TaskInfo(int value) {
        init();
    }

    public final String describe() {
        String text = "";
        // Step zero reports raw ids from the current player and the task helper, while steps one
        // and two give fixed texts. Any other step leaves the detail empty.
        if (step == 0) {
            // When the player has no task, the index slot shows entry 18 of the table instead of
            // reading through a null task.
            text = String.valueOf(new StringBuilder(" - TaskID: ")
                    .append(Player.current().taskId)
                    .append("\n - TaskIndex: ")
                    .append(Player.current().task == null ? constants[18] : Player.current().task.index)
                    .append("\n - TaskMapID: ")
                    .append(TaskHelper.getTaskMapId())
                    .append("\n - TaskNpcID: ")
                    .append(TaskHelper.getTaskNpcId()));
        } else if (step == constants[1]) {
            text = " - Nhận nhiệm vụ";
        } else if (step == constants[2]) {
            text = " - Trả nhiệm vụ";
        }
        // The heading is always returned, so a step that matches no branch yields only the heading
        // line.
        return String.valueOf(new StringBuilder("Auto nhiệm vụ level 20\n").append(text));
    }

    private static void initConstants() {
        // The size is nineteen so that indices 0 through 18 used in this class all fit.
        constants = new int[19];
        constants[0] = 0xa7 ^ 0xa0;
        // Entries 1 to 3 are the lengths of strings of one, two and three spaces, so they hold 1,
        // 2 and 3.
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
        // The negated length of a one-character string, so this entry is minus one.
        constants[18] = -" ".length();
    }

    public static void clears() {
    }
}
