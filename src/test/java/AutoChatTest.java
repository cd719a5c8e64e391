import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Auto chat: the line typed in the "Auto chat" box goes out at once, then again every 10 s. */
public class AutoChatTest {
    @Test
    public void sendsTheLineEveryTenSeconds() throws Exception {
        StubServer server = TasksWorld.enter(1, 0);
        ChatTab pub = ChatTabs.getInstance().find(Res.publicTab[0]);
        // Taken before sendChat, so both timings include the time to send and receive.
        long start = System.currentTimeMillis();
        GameScr.sendChat("ban do", "Auto chat");
        assertEquals("Auto chat", TaskManager.getInstance().currentTask.getName());
        TasksWorld.waitFor("the first line", 30, () -> count(pub) >= 1);
        long first = System.currentTimeMillis() - start;
        TasksWorld.waitFor("the second line", 60, () -> count(pub) >= 2);
        long second = System.currentTimeMillis() - start;
        // the first goes out before the 10 s the next one waits; that one not sooner (the first
        // went out after the start)
        assertTrue("the first line after " + first + " ms", first < 10000);
        assertTrue("the second line after " + second + " ms", second >= 10000);
        // Stopping the task and the server ends the repeated sending before other tests run.
        TaskManager.getInstance().stop();
        server.stop();
    }

    private static int count(ChatTab tab) {
        int n = 0;
        for (int i = 0; i < tab.items.size(); i++) {
            // Counts exact matches of the body line as ChatTab.addMessage stores it, with its "c0"
            // prefix.
            if ("c0ban do".equals(tab.items.elementAt(i))) {
                n++;
            }
        }
        return n;
    }
}
