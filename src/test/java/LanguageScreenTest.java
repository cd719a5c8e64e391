import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Starts the program in the headless emulator and chooses a language on the first screen. */
public class LanguageScreenTest {
    @Test
    public void choosingALanguageStoresItAndGoesOn() throws Exception {
        Phone.start();
        Phone.waitFor("the language screen", () -> Game.currentScreen instanceof LanguageScreen);
        // The flag is set while no language has been chosen; afterwards it is stored as 0.
        assertTrue(GameMidlet.firstLaunch);
        Phone.press(Canvas.KEY_NUM8, 8); // first press selects row 0
        Phone.press(Canvas.KEY_NUM8, 8); // second press row 1, English
        Phone.press(-6, 12);             // left soft key confirms
        Phone.waitFor("the next screen", () -> Game.currentScreen == Game.loginScreen);
        assertEquals(1, Res.loadInt("indLanguage", -1));
        assertEquals(0, Res.loadInt("firstLaunch", -1));
        assertFalse(GameMidlet.firstLaunch);
        // The title is in English at once, without a restart.
        assertEquals("Language", Res.languageTitle);
    }
}
