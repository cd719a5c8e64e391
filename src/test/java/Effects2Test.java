import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** In the game against the stand-in: the map's weather, the clan log, an effect on a character. */
public class Effects2Test {
    private static StubServer server;
    private static final SocketSession session = SocketSession.getInstance();

    @BeforeClass
    public static void enter() throws Exception {
        Phone.start();
        ChatTabs.getInstance(); // made here, not at once by the reader and a test
        server = new StubServer(0);
        server.start();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        Phone.waitFor("key exchange", () -> session.encrypted);
        Service.getInstance().login("test", "123456", "2.1.1");
        Phone.waitFor("the characters", () -> Controller.charNames != null);
        Service.getInstance().selectChar("hiepsi");
        Phone.waitFor("the map", () -> TileMap.mapId == 1);
        GameScr.instance.show();
        // the greeting handled (its clan log comes last) and its effect on the character ended
        Phone.waitFor("the greeting", () -> ChatTabs.getInstance().containsName(Res.clanTab) && EffectBase.first.isEmpty());
    }

    @AfterClass
    public static void close() throws Exception {
        session.close();
        server.close();
    }

    @Test
    public void weatherShowsWhereTheMapHasIt() throws Exception {
        // Expects the class to have entered on map 1 with no weather, and the other test to have
        // left it there.
        assertNull(GameScr.weather);
        Service.getInstance().changeMap(StubServer.SNOW_MAP);
        Phone.waitFor("the snow", () -> GameScr.weather != null);
        ScaledGraphics g = new ScaledGraphics(Image.createImage(Game.screenWidth, Game.screenHeight).getGraphics());
        // 50 rounds of update and paint only have to run without throwing; no pixel is checked.
        for (int i = 0; i < 50; i++) {
            GameScr.weather.update();
            GameScr.weather.paint(g);
        }
        // Back to map 1 so the other tests, in whatever order they run, find no weather.
        Service.getInstance().changeMap(1);
        Phone.waitFor("no weather", () -> GameScr.weather == null);
    }

    @Test
    public void clanLogShowsItsColouredLines() throws Exception {
        // the greeting's log read: the new one marks the tab unread once its lines are in
        ChatTabs.getInstance().removeName(Res.clanTab);
        server.sendClanLog();
        Phone.waitFor("the unread mark", () -> ChatTabs.getInstance().containsName(Res.clanTab));
        ChatTab tab = ChatTabs.getInstance().find(Res.clanTab);
        assertTrue(((String) tab.items.elementAt(0)).startsWith("c0an đã góp 1.500.000"));
        boolean withdrawn = false;
        for (int i = 0; i < tab.items.size(); i++) {
            String line = (String) tab.items.elementAt(i);
            // OR-ed over every line, since the reward line's position in the tab is not fixed.
            withdrawn |= line.startsWith("c2binh đã được thưởng 300");
            // a line whose type is not a number is dropped
            assertFalse(line.contains("chi"));
        }
        assertTrue(tab.items.toString(), withdrawn);
    }

    @Test
    public void effectFollowsTheCharacterThenEnds() throws Exception {
        final Char me = Char.myChar();
        server.startCharEffect(me.charID, 1, 2);
        Phone.waitFor("the effect", () -> EffectBase.first.size() > 0);
        Effect effect = (Effect) EffectBase.first.elementAt(0);
        // Set directly with no wait: drawnAt paints at once from the character's current position.
        me.x = 100;
        me.y = 100;
        assertTrue(drawnAt(effect, 100, 100));
        me.x = 150;
        me.y = 120;
        assertTrue(drawnAt(effect, 150, 120));
        // The old spot must now be blank, so the effect moved with the character rather than
        // staying behind.
        assertFalse(drawnAt(effect, 100, 100));
        Phone.waitFor("the end", () -> !EffectBase.first.contains(effect));
    }

    /**
     * Whether the effect, painted on a blank (white) map with the camera on my character, covers
     * map point (x, y): with its image (black) or, while that is still being fetched, the grey
     * square drawn in its place.
     */
    private static boolean drawnAt(Effect effect, int x, int y) {
        int s = ScaledGraphics.scale;
        // The game screen is painted onto a throwaway image only for the state it leaves, the
        // camera among them.
        GameScr.instance.paint(new ScaledGraphics(Image.createImage(Game.screenWidth, Game.screenHeight).getGraphics()));
        // Just large enough to hold map point (x, y) with a 20-point margin, at the drawing scale.
        Image image = Image.createImage((x + 20) * s, (y + 20) * s);
        effect.paint(new ScaledGraphics(image.getGraphics()));
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x * s, y * s, 1, 1);
        // Any colour other than opaque white counts as covered, whether the black image or the
        // grey square.
        return rgb[0] != 0xffffffff;
    }
}
