import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Starts the program in the headless emulator and chooses a language on the first screen. */
public class LanguageScreenTest {
    static void waitFor(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    static void press(final int keyCode, final int index) throws Exception {
        Game.instance.keyPressed(keyCode);
        waitFor("key " + keyCode, () -> !Game.keysPressed[index]);
    }

    @Test
    public void choosingALanguageStoresItAndGoesOn() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "GameMidlet"});
        waitFor("the language screen", () -> Game.currentScreen instanceof MainCanvas);
        assertTrue(GameMidlet.firstLaunch);
        press(Canvas.KEY_NUM8, 8); // first press selects row 0
        press(Canvas.KEY_NUM8, 8); // second press row 1, English
        press(-6, 12);             // left soft key confirms
        waitFor("the next screen", () -> Game.currentScreen == Game.loginScreen);
        assertEquals(1, Res.loadInt("indLanguage", -1));
        assertEquals(0, Res.loadInt("firstLaunch", -1));
        assertFalse(GameMidlet.firstLaunch);
        assertEquals("Language", Res.languageTitle);
    }
}
