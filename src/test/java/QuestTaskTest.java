import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** "Auto nhiệm vụ level 20" against the stand-in: each step taken and handed in at its NPC, to the end. */
public class QuestTaskTest {
    @Test
    public void takesAndHandsInEveryStep() throws Exception {
        TasksWorld.enter(1, 0);
        assertEquals(1, Char.myChar().currentTask.index);
        TaskManager.getInstance().schedule(0);
        TaskManager.getInstance().start();
        TasksWorld.waitFor("the hand-in", 10, () -> ((QuestTask) TaskManager.getInstance().currentTask).step == 2);
        assertEquals("Auto nhi\u1ec7m v\u1ee5 level 20\n - Tr\u1ea3 nhi\u1ec7m v\u1ee5", ((QuestTask) TaskManager.getInstance().currentTask).getName());
        TasksWorld.waitFor("the task's end", 30, () -> TaskManager.getInstance().currentTask == null);
        assertEquals(StubServer.QUEST_TASK + 1, Char.myChar().taskId);
        assertEquals(27, TileMap.mapId);
        assertNull(Char.myChar().currentTask);
    }
}
