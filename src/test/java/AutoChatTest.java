import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Auto chat: the line typed in the "Auto chat" box goes out at once, then again every 10 s. */
public class AutoChatTest {
    @Test
    public void sendsTheLineEveryTenSeconds() throws Exception {
        StubServer server = TasksWorld.enter(1, 0);
        ChatTab pub = ChatTabs.getInstance().find(Res.publicTab[0]);
        GameScr.sendChat("ban do", "Auto chat");
        assertEquals("Auto chat", TaskManager.getInstance().currentTask.getName());
        TasksWorld.waitFor("the first line", 2, () -> count(pub) == 1);
        long first = System.currentTimeMillis();
        TasksWorld.waitFor("the second line", 12, () -> count(pub) == 2);
        long gap = System.currentTimeMillis() - first;
        assertTrue("sent after " + gap + " ms", gap >= 9500 && gap < 11000);
        TaskManager.getInstance().stop();
        server.stop();
    }

    private static int count(ChatTab tab) {
        int n = 0;
        for (int i = 0; i < tab.items.size(); i++) {
            if ("c0ban do".equals(tab.items.elementAt(i))) {
                n++;
            }
        }
        return n;
    }
}
