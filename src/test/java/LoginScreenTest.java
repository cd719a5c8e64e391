/*
 * Logs in through the login screen by key presses against a stub server: a wrong password keeps
 * the login screen and raises an error popup closed with OK, and the right password leads to
 * character select. There, the second slot chosen leads to the game screen with that character's
 * name kept.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Log in through the login screen against the stand-in, choose a character, reach the game. */
public class LoginScreenTest {
    @Test
    public void wrongPasswordStaysThenCharacterSelectLeadsIntoTheGame() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        // Set before the program starts, so its connection goes to the free port the stub bound.
        Cmd.port = server.port();
        Phone.start();
        Game.loginScreen.show();
        LoginScreen login = LoginScreen.getInstance();
        assertSame(login, Game.currentScreen);

        login.accountField.setText("test");
        login.passwordField.setText("654321");
        Phone.press(-6, 12); // left soft key: log in
        Phone.waitFor("the error", () -> Controller.loginError != null);
        assertEquals(StubServer.WRONG_LOGIN, Controller.loginError);
        assertSame(login, Game.currentScreen);
        // OK is pressed only once the popup has its left key; a press earlier would not close it.
        Phone.waitFor("the error popup", () -> Game.dialog instanceof MessageDialog && Game.dialog.leftKey != null);
        Phone.press(-6, 12); // OK closes it
        Phone.waitFor("the popup to close", () -> Game.dialog == null);

        login.passwordField.setText("123456");
        Phone.press(-6, 12);
        Phone.waitFor("the character-select screen", () -> Game.currentScreen instanceof CharSelectScreen);
        // The third slot is empty: the server sends two characters.
        assertArrayEquals(new String[] {"hiepsi", "phapsu", null}, CharSelectScreen.getInstance().names);

        // Moves the selection from the first slot to the second.
        Phone.press(Canvas.KEY_NUM6, 6); // second slot
        CharSelectScreen.getInstance().handle(1000, null); // OK (a touch screen shows no OK key)
        Phone.waitFor("the game screen", () -> Game.currentScreen == GameScr.instance);
        assertEquals("phapsu", Controller.charName);
        // The session is a shared singleton, so it is closed before the server to leave no reader
        // on a dropped socket.
        SocketSession.getInstance().close();
        server.close();
    }
}
