import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** "Auto nhiệm vụ level 20" against the stand-in: each step taken and handed in at its NPC, to the end. */
public class QuestTaskTest {
    @Test
    public void takesAndHandsInEveryStep() throws Exception {
        TasksWorld.enter(1, 0);
        assertEquals(1, Char.myChar().currentTask.index);
        TaskManager.getInstance().setQuestTask(0);
        TaskManager.getInstance().start();
        // the hand-in step is named while it lasts (the server's answer soon brings the next step)
        QuestTask task = (QuestTask) TaskManager.getInstance().currentTask;
        TasksWorld.waitFor("the hand-in", 30, () -> "Auto nhi\u1ec7m v\u1ee5 level 20\n - Tr\u1ea3 nhi\u1ec7m v\u1ee5".equals(task.getName()));
        TasksWorld.waitFor("the task's end", 60, () -> TaskManager.getInstance().currentTask == null);
        // the quest is dropped just before the next task id is kept
        TasksWorld.waitFor("the next task id", 30, () -> Char.myChar().taskId == StubServer.QUEST_TASK + 1);
        assertEquals(27, TileMap.mapId);
        assertNull(Char.myChar().currentTask);
    }
}
