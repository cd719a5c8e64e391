import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The repeat entry: "0 3" typed in its chat box uses bag item 0 three times, then stops. */
public class RepeatTest {
    @Test
    public void usesTheItemNTimes() throws Exception {
        StubServer server = TasksWorld.enter(1, 0);
        GameScr.instance.show();
        RepeatWorker.delay = 100;
        GameScr.sendChat("0 3", ModMenu.REPEAT);
        TasksWorld.waitFor("three uses", 30, () -> server.itemUses == 3);
        Thread.sleep(500);
        assertEquals(3, server.itemUses);
        server.stop();
    }
}
