import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The stand-in stops and starts again while "Tự đánh" runs: the program logs in again, the task goes on. */
public class ReloginTest {
    @Test
    public void logsInAgainAndTheTaskGoesOn() throws Exception {
        StubServer server = TasksWorld.enter(10, 1);
        TaskManager.getInstance().startSelfAttack();
        TasksWorld.waitFor("a kill", 30, () -> Char.myChar().exp > 0);
        server.stop();
        // the old listener's port is let go once its accepting thread has woken up
        StubServer again = null;
        for (int tries = 0; again == null; tries++) {
            try {
                again = new StubServer(Cmd.port);
            } catch (java.net.BindException e) {
                // At 100 ms a try, this gives up after about 30 seconds and rethrows the bind
                // error.
                if (tries == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        // A final copy, since the lambda cannot capture again, which the loop reassigns.
        final StubServer started = again;
        again.start();
        TasksWorld.waitFor("the relogin", 60, () -> started.heroes.get("hiepsi") != null);
        StubServer.Hero hero = (StubServer.Hero) started.heroes.get("hiepsi");
        // the new stand-in starts the character at home with no exp: the task walks back and fights
        TasksWorld.waitFor("a kill after the relogin", 60, () -> hero.exp > 0);
        assertEquals(10, hero.mapId);
        assertEquals(1, hero.zoneId);
        assertTrue(TaskManager.getInstance().isActive());
        TaskManager.getInstance().stop();
        again.stop();
    }
}
