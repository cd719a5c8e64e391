/*
 * Builds display text for a level-20 auto task. describeTask reads the inherited stage and, for
 * stage 0, pulls the current player's task id, task index, and target map and npc ids into a text
 * block. A nineteen-entry constant table is built once in the static block, before anything else
 * uses it, and supplies the stage numbers and the fallback index.
 */
package app.codec2;

public final class TaskInfo extends AutoTaskBase {
    /**
     * Filled by initConstants. Entries 1, 2 and 3 come from string lengths and equal 1, 2 and 3,
     * and the last entry equals -1.
     */
    private static int[] constants;

    static {
        Static.regClass(143);
        cinitclone();
    }
    
    public static void clears() {
    	
    }

    public static void cinitclone() {
        // Must run first, since every array size and index below reads the constant table.
        initConstants();
        final int[] taskIds = new int[constants[0x0]];
        taskIds[constants[0x1]] = constants[0x1];
        taskIds[constants[0x2]] = constants[0x1];
        taskIds[constants[0x3]] = constants[0x4];
        taskIds[constants[0x5]] = constants[0x4];
        taskIds[constants[0x6]] = constants[0x7];
        taskIds[constants[0x8]] = constants[0x7];
        final int[] npc = new int[constants[0x0]];
        npc[constants[0x1]] = constants[0x9];
        npc[constants[0x2]] = constants[0x9];
        npc[constants[0x3]] = constants[0xA];
        npc[constants[0x5]] = constants[0xA];
        npc[constants[0x6]] = constants[0xB];
        npc[constants[0x8]] = constants[0xB];
        final int[] lvl = new int[constants[0x0]];
        lvl[constants[0x2]] = constants[0x1];
        lvl[constants[0x5]] = constants[0x1];
        lvl[constants[0x8]] = constants[0x1];
        final int[] maps = new int[constants[0x0]];
        maps[constants[0x1]] = constants[0xC];
        maps[constants[0x2]] = constants[0xD];
        maps[constants[0x3]] = constants[0xE];
        maps[constants[0x5]] = constants[0xF];
        maps[constants[0x6]] = constants[0x10];
        maps[constants[0x8]] = constants[0x11];
    }

	public final String describeTask() {
        String taskinfo = "";
        // stage 0 shows the task details, 1 is accepting the task, 2 is returning it
        if (stage == 0x0) {
            // When there is no current task, the index prints as constants[0x12] instead of
            // dereferencing null. For example, a player with taskId 5 and no current task gets the
            // line TaskIndex: -1.
            taskinfo += " - TaskID: " + Player.current().taskId + "\n - TaskIndex: " + (Player.current().currentTask == null ? constants[0x12] : Player.current().currentTask.index) + "\n - TaskMapID: " + TaskTarget.getMapId() + "\n - TaskNpcID: " + TaskTarget.getNpcId();
        } else if (stage == constants[0x1]) {
            taskinfo = " - Nhận nhiệm vụ";
        } else if (stage == constants[0x2]) {
            taskinfo = " - Trả nhiệm vụ";
        }
        return "Auto nhiệm vụ level 20\n" + taskinfo;
    }

    public TaskInfo(int i) {
        initState();
    }

    private static void initConstants() {
        (TaskInfo.constants = new int[19])[0x0] = (0xA7 ^ 0xA0);
        TaskInfo.constants[0x1] = " ".length();
        TaskInfo.constants[0x2] = "  ".length();
        TaskInfo.constants[0x3] = "   ".length();
        TaskInfo.constants[0x4] = (0x36 ^ 0x7E);
        TaskInfo.constants[0x5] = (0x6D ^ 0x65 ^ (0x86 ^ 0x8A));
        TaskInfo.constants[0x6] = (0x4B ^ 0x76 ^ (0x30 ^ 0x8));
        TaskInfo.constants[0x7] = (0x9B ^ 0x85 ^ (0xC4 ^ 0xC1));
        TaskInfo.constants[0x8] = (94 + 147 - 172 + 126 ^ 102 + 152 - 88 + 31);
        TaskInfo.constants[0x9] = (0x93 ^ 0xC6 ^ (0x78 ^ 0x24));
        TaskInfo.constants[0xA] = (0x71 ^ 0x7B);
        TaskInfo.constants[0xB] = (0xB1 ^ 0xBA);
        TaskInfo.constants[0xC] = (51 + 14 - -47 + 85 ^ 42 + 1 - -77 + 35);
        TaskInfo.constants[0xD] = (121 + 28 - -7 + 54 ^ 8 + 154 - 31 + 29);
        TaskInfo.constants[0xE] = (0xE9 ^ 0x8A);
        TaskInfo.constants[0xF] = (6 ^ 0x54 ^ (0x41 ^ 0x7E));
        TaskInfo.constants[0x10] = (53 + 82 - -23 + 51 ^ 130 + 181 - 154 + 27);
        TaskInfo.constants[0x11] = (0x52 ^ 0x25);
        // Negating a one-character length gives -1, the sentinel index shown when the player has
        // no current task.
        TaskInfo.constants[0x12] = -" ".length();
    }
}
