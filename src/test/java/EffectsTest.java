import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Effects from the stand-in server, in the headless emulator (images and record stores need it):
 * an image fetched once and then read from its record store, an effect the server starts.
 */
public class EffectsTest {
    private StubServer server;
    private final SocketSession session = SocketSession.getInstance();

    @Before
    public void connect() throws Exception {
        if (GameMidlet.instance == null) {
            // the emulator alone, without the program: its images and record stores
            org.microemu.app.Headless.main(new String[] {"--rms", "memory"});
        }
        server = new StubServer(0);
        server.start();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        Phone.waitFor("the key exchange", () -> session.encrypted);
    }

    @After
    public void close() throws Exception {
        Phone.closeSession(); // the next test connects again
        server.close();
    }

    @Test
    public void effectImageIsFetchedOnceThenStored() throws Exception {
        final short id = 7001; // no /eff_auto/7001.png in the program
        // The first call returns without an image and starts the fetch; the image is filled in
        // later.
        assertNull(EffectLoader.getEffect(id).image);
        Phone.waitFor("the image", () -> EffectLoader.getEffect(id).image != null);
        // Exactly one request, so polling getEffect while waiting never asked again.
        assertEquals(1, server.effectRequests);

        EffectLoader.init(); // forget the images held in memory
        // After init the image is there at once, read from its record store, with no new request.
        assertNotNull(EffectLoader.getEffect(id).image);
        assertEquals(1, server.effectRequests);
    }

    @Test
    public void serverStartsAnEffectThatPlaysAndEnds() throws Exception {
        Service.getInstance().requestTables();
        Phone.waitFor("the tables", () -> DataTables.keyNodes.get("9") != null);
        server.startEffect(5, 40, 60, 1, 0, 1);
        Phone.waitFor("the effect", () -> EffectBase.first.size() == 1);
        EffectAuto effect = (EffectAuto) EffectBase.first.elementAt(0);
        ScaledGraphics g = new ScaledGraphics(Image.createImage(100, 100).getGraphics());
        int updates = 0;
        // Capped at 30 s like Phone.waitFor, so a hung effect fails the assertion below instead of
        // looping forever.
        long end = System.currentTimeMillis() + 30000;
        while (EffectBase.first.contains(effect) && System.currentTimeMillis() < end) {
            // The test drives paint and update itself, about 20 ms apart.
            effect.paint(g);
            effect.update();
            updates++;
            Thread.sleep(20);
        }
        assertFalse(EffectBase.first.contains(effect));
        // asks for its frame table and image, then plays its StubServer.EFFECT_FRAMES steps once
        assertTrue(updates > StubServer.EFFECT_FRAMES);
    }
}
