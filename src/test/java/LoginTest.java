import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Connect, key exchange and login through the client's own network classes, against the stand-in. */
public class LoginTest {
    private StubServer server;
    private final SocketSession session = SocketSession.getInstance();

    @Before
    public void connect() throws Exception {
        Phone.start(); // the handlers open the screens that follow
        server = new StubServer(0);
        server.start();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        assertTrue("key exchange", waitFor(new Check() { boolean done() { return session.encrypted; } }));
    }

    @After
    public void close() throws Exception {
        session.close();
        server.close();
    }

    @Test
    public void wrongPasswordThenRightOneThenAgainAfterARestart() throws Exception {
        Service.getInstance().login("test", "654321", "2.1.1");
        assertTrue(waitFor(new Check() { boolean done() { return Controller.loginError != null; } }));
        assertEquals(StubServer.WRONG_LOGIN, Controller.loginError);

        Service.getInstance().login("test", "123456", "2.1.1");
        assertTrue(waitFor(new Check() { boolean done() { return Controller.charNames != null; } }));
        assertArrayEquals(new String[] {"hiepsi", "phapsu"}, Controller.charNames);

        Service.getInstance().selectChar("phapsu");
        assertTrue(waitFor(new Check() { boolean done() { return Controller.charName != null; } }));
        assertEquals(1, Controller.charLevel);

        // the program closed and started again: the stand-in drops the old connection, which would
        // otherwise fail the new one's greeting, and the new one gets into the game
        session.close();
        assertTrue(waitFor(new Check() { boolean done() { return server.clients.isEmpty(); } }));
        Controller.charName = null;
        session.connect(Cmd.host, server.port());
        assertTrue(waitFor(new Check() { boolean done() { return session.encrypted; } }));
        Service.getInstance().login("test", "123456", "2.1.1");
        Service.getInstance().selectChar("phapsu");
        assertTrue(waitFor(new Check() { boolean done() { return Controller.charName != null; } }));
    }

    abstract static class Check {
        abstract boolean done();
    }

    private static boolean waitFor(Check check) throws InterruptedException {
        for (int i = 0; i < 100 && !check.done(); i++) {
            Thread.sleep(50);
        }
        return check.done();
    }
}
