import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
        ChatTabs.getInstance(); // made here, not at once by the reader (the greeting's clan log) and this test
        server = new StubServer(0);
        server.start();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        Phone.waitFor("key exchange", () -> session.encrypted);
    }

    @After
    public void close() throws Exception {
        session.close();
        server.close();
    }

    @Test
    public void wrongPasswordThenRightOneThenAgainAfterARestart() throws Exception {
        Service.getInstance().login("test", "654321", "2.1.1");
        // The refusal leaves the connection open, and the same session logs in again below.
        Phone.waitFor("the refusal", () -> Controller.loginError != null);
        assertEquals(StubServer.WRONG_LOGIN, Controller.loginError);

        Service.getInstance().login("test", "123456", "2.1.1");
        Phone.waitFor("the characters", () -> Controller.charNames != null);
        // The names arrive in this order, which the character select relies on.
        assertArrayEquals(new String[] {"hiepsi", "phapsu"}, Controller.charNames);

        Service.getInstance().selectChar("phapsu");
        // shown once the character and its level are kept
        Phone.waitFor("the game screen", () -> Game.currentScreen == GameScr.instance);
        assertEquals("phapsu", Controller.charName);
        assertEquals(1, Controller.charLevel);

        // the program closed and started again, as a user does: once the greeting and what it asks
        // for (the data tables, the image of its effect on the character) are in, so that nothing
        // is on its way; the old connection's threads have ended and the stand-in has dropped it
        // (it would otherwise fail the new one's greeting), and the new one gets into the game
        Phone.waitFor("the greeting", () -> ChatTabs.getInstance().containsName(Res.clanTab)
                && DataTables.keyNodes.get("9") != null && Res.loadRecord("effect 1433") != null);
        Phone.closeSession();
        Phone.waitFor("the stand-in to drop the old connection", () -> server.clients.isEmpty());
        // Cleared so the wait below can only end on the name from the new login.
        Controller.charName = null;
        session.connect(Cmd.host, server.port());
        Phone.waitFor("key exchange again", () -> session.encrypted);
        Service.getInstance().login("test", "123456", "2.1.1");
        // Sent right after login with no wait; the wait below covers both answers.
        Service.getInstance().selectChar("phapsu");
        Phone.waitFor("the character again", () -> Controller.charName != null);
    }
}
