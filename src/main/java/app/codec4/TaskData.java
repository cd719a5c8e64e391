/*
 * Plain holder for one task's index, level, status, id, map id and NPC id. Its static block
 * registers the class and fills a one-slot constant table. That table's zero value seeds taskId
 * and, in the no-argument constructor, taskIndex and taskNpcId.
 */
package app.codec4;

public final class TaskData
{
    private static int[] initConstants;
    public int taskIndex;
    public int taskLevel;
    public int taskStatus;
    public int taskId = TaskData.initConstants[0];
    public int taskMapId;
    public int taskNpcId;
    
    private static void initConstants() {
        TaskData.initConstants = new int[1];
        TaskData.initConstants[0] = 0;
    }
    
    static {
        Static.regClass(55);
        cinitclone();
    }
    
    public TaskData() {
        this.taskIndex = TaskData.initConstants[0];
        this.taskNpcId = TaskData.initConstants[0];
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public TaskData(final int taskIndex, final int taskNpcId) {
        this.taskIndex = taskIndex;
        this.taskNpcId = taskNpcId;
    }
    
    public static void clears() {
    }
}
