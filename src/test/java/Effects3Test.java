import static org.junit.Assert.assertSame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** In the game against the stand-in: a marker thrown at a mob flies to it, and sparkles rise there. */
public class Effects3Test {
    private static StubServer server;
    private static final SocketSession session = SocketSession.getInstance();

    @BeforeClass
    public static void enter() throws Exception {
        Phone.start();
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
        Service.getInstance().changeMap(StubServer.SNOW_MAP);
        // Mobs are awaited too, since nearestMob() below needs at least one on the new map.
        Phone.waitFor("the field", () -> TileMap.mapId == StubServer.SNOW_MAP && GameScr.mobs.size() > 0);
    }

    @AfterClass
    public static void close() throws Exception {
        session.close();
        server.close();
    }

    @Test
    public void thrownMarkerReachesTheMobAndSparklesRiseThereThenEnd() throws Exception {
        final Char me = Char.myChar();
        final Mob mob = GameScr.nearestMob();
        server.throwAt(me.charID, mob.mobId, 1000);
        Phone.waitFor("the marker", () -> me.activeMarker != null);
        // The throw makes the target mob the character's focus.
        assertSame(mob, me.mobFocus);
        // it flies for at most 1000 ticks (50 s): within the wait it can only end by reaching the mob
        Phone.waitFor("the arrival", () -> me.activeMarker == null);
        // The sparkles must appear at the mob and then clear, leaving the third list empty.
        Phone.waitFor("the sparkles", () -> EffectBase.third.size() > 0);
        Phone.waitFor("the sparkles' end", () -> EffectBase.third.size() == 0);
    }
}
