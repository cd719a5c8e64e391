/**
 * Holds one task's id, index, map, NPC, status and progress in public fields that callers read and
 * set directly.
 */
public final class TaskState
{
    private static int[] constants;
    public int taskId;
    public int taskIndex;
    public int taskMapId;
    public int taskNpcId;
    public int taskStatus;
    public int taskProgress;
    
    static {
        Static.regClass(55);
        cinitclone();
    }
    
    public TaskState() {
        // Three fields take the single constants entry, and taskIndex, taskMapId and taskStatus
        // keep Java's default of zero.
        this.taskNpcId = TaskState.constants[0];
        this.taskId = TaskState.constants[0];
        this.taskProgress = TaskState.constants[0];
    }
    
    private static void initConstants() {
        (constants = new int[1])[0] = ((0x3B ^ 0x78 ^ (0x7B ^ 0x7C)) & (0x96 ^ 0xB9 ^ (0xFC ^ 0x95) ^ -" ".length()));
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public TaskState(final int taskId, final int taskProgress) {
        // Unlike the no-argument form, taskNpcId gets a literal zero, and id and progress come
        // from the arguments.
        this.taskNpcId = 0;
        this.taskId = taskId;
        this.taskProgress = taskProgress;
    }

    public static void clears() {
    }
}
