/*
 * Builds a two-part status text for a task helper: a fixed header line followed by a suffix chosen
 * by the inherited status field. Class loading registers the class and fills dialogIds, a table of
 * small integers that later code indexes instead of using literal numbers. The static block
 * therefore must finish before getDescription runs. For status 0 the suffix lists live values read
 * from TaskRegistry.current() and TaskRef.
 */
package app.codec4;

public final class TaskInfo extends TaskBase
{
    /**
     * Filled once in initConstants. Slots 1 and 2 hold the status codes 1 and 2 tested in
     * getDescription, and slot 18 holds -1, used when no task index is set.
     */
    private static int[] dialogIds;
    
    private static void initConstants() {
        TaskInfo.dialogIds = new int[19];
        TaskInfo.dialogIds[0] = 7;
        TaskInfo.dialogIds[1] = 1;
        TaskInfo.dialogIds[2] = 2;
        TaskInfo.dialogIds[3] = 3;
        TaskInfo.dialogIds[4] = 72;
        TaskInfo.dialogIds[5] = 4;
        TaskInfo.dialogIds[6] = 5;
        TaskInfo.dialogIds[7] = 27;
        TaskInfo.dialogIds[8] = 6;
        TaskInfo.dialogIds[9] = 9;
        TaskInfo.dialogIds[10] = 10;
        TaskInfo.dialogIds[11] = 11;
        TaskInfo.dialogIds[12] = 94;
        TaskInfo.dialogIds[13] = 114;
        TaskInfo.dialogIds[14] = 99;
        TaskInfo.dialogIds[15] = 109;
        TaskInfo.dialogIds[16] = 105;
        TaskInfo.dialogIds[17] = 119;
        TaskInfo.dialogIds[18] = -1;
    }
    
    static {
        Static.regClass(143);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
        // These tables are built but never stored or read.
        int[] firstTable = new int[TaskInfo.dialogIds[0]];
        firstTable[TaskInfo.dialogIds[1]] = TaskInfo.dialogIds[1];
        firstTable[TaskInfo.dialogIds[2]] = TaskInfo.dialogIds[1];
        firstTable[TaskInfo.dialogIds[3]] = TaskInfo.dialogIds[4];
        firstTable[TaskInfo.dialogIds[5]] = TaskInfo.dialogIds[4];
        firstTable[TaskInfo.dialogIds[6]] = TaskInfo.dialogIds[7];
        firstTable[TaskInfo.dialogIds[8]] = TaskInfo.dialogIds[7];
        int[] secondTable = new int[TaskInfo.dialogIds[0]];
        secondTable[TaskInfo.dialogIds[1]] = TaskInfo.dialogIds[9];
        secondTable[TaskInfo.dialogIds[2]] = TaskInfo.dialogIds[9];
        secondTable[TaskInfo.dialogIds[3]] = TaskInfo.dialogIds[10];
        secondTable[TaskInfo.dialogIds[5]] = TaskInfo.dialogIds[10];
        secondTable[TaskInfo.dialogIds[6]] = TaskInfo.dialogIds[11];
        secondTable[TaskInfo.dialogIds[8]] = TaskInfo.dialogIds[11];
        int[] flagTable = new int[TaskInfo.dialogIds[0]];
        flagTable[TaskInfo.dialogIds[2]] = TaskInfo.dialogIds[1];
        flagTable[TaskInfo.dialogIds[5]] = TaskInfo.dialogIds[1];
        flagTable[TaskInfo.dialogIds[8]] = TaskInfo.dialogIds[1];
        int[] idTable = new int[TaskInfo.dialogIds[0]];
        idTable[TaskInfo.dialogIds[1]] = TaskInfo.dialogIds[12];
        idTable[TaskInfo.dialogIds[2]] = TaskInfo.dialogIds[13];
        idTable[TaskInfo.dialogIds[3]] = TaskInfo.dialogIds[14];
        idTable[TaskInfo.dialogIds[5]] = TaskInfo.dialogIds[15];
        idTable[TaskInfo.dialogIds[6]] = TaskInfo.dialogIds[16];
        idTable[TaskInfo.dialogIds[8]] = TaskInfo.dialogIds[17];
    }
    
    public final String getDescription() {
        String s = "";
        // Status 0 gives a four-line report, and TaskRegistry.current() is called again for each
        // field rather than once.
        if (this.status == 0) {
            // When the current taskIndex reference is null, the index prints as dialogIds[18], so
            // that line reads " - TaskIndex: -1".
            s = String.valueOf(new StringBuilder(" - TaskID: ").append(TaskRegistry.current().taskId).append("\n - TaskIndex: ").append((TaskRegistry.current().taskIndex == null) ? TaskInfo.dialogIds[18] : TaskRegistry.current().taskIndex.taskIndex).append("\n - TaskMapID: ").append(TaskRef.mapId()).append("\n - TaskNpcID: ").append(TaskRef.npcId()));
        }
        else if (this.status == TaskInfo.dialogIds[1]) {
            s = " - Nh\u1eadn nhi\u1ec7m v\u1ee5";
        }
        else if (this.status == TaskInfo.dialogIds[2]) {
            s = " - Tr\u1ea3 nhi\u1ec7m v\u1ee5";
        }
        // Any status other than 0, 1 or 2 leaves s empty, so only the header line is returned.
        return String.valueOf(new StringBuilder("Auto nhi\u1ec7m v\u1ee5 level 20\n").append(s));
    }
    
    public TaskInfo(final int n) {
        this.setUp();
    }
    
    public static void clears() {
    }
}
