/*
 * Before each test, boots the program headless, starts StubServer on a free port, logs in as
 * "test" and enters the world as "hiepsi" on map 1. After each test, the session and the server
 * are closed. The test checks the arrived world, walks right with key 6 until the server sees the
 * new x, kills the nearest mob on map 10, and changes to zone 2 of that map.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Enters the game against the stand-in: the world arrives, the character walks, fights, changes zone. */
public class WorldTest {
    private StubServer server;
    private final SocketSession session = SocketSession.getInstance();

    @Before
    public void enter() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "GameMidlet"});
        Phone.waitFor("the program", () -> Game.currentScreen != null);
        // Port 0 lets the system choose a free port, which server.port() then reports for connect.
        server = new StubServer(0);
        server.start();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        // Login waits for the key exchange, because from then on every byte both ways is XORed
        // with the key.
        Phone.waitFor("key exchange", () -> session.encrypted);
        Service.getInstance().login("test", "123456", "2.1.1");
        Phone.waitFor("the characters", () -> Controller.charNames != null);
        Service.getInstance().selectChar("hiepsi");
        Phone.waitFor("the map", () -> TileMap.mapId == 1);
        GameScr.instance.show();
    }

    @After
    public void close() throws Exception {
        session.close();
        server.close();
    }

    @Test
    public void walkFightAndChangeZone() throws Exception {
        assertEquals("hiepsi", Char.myChar().cName);
        assertEquals(1, GameScr.chars.size());
        assertEquals(37, ((Npc) GameScr.npcs.elementAt(0)).template.code);
        assertTrue(Char.myChar().skill.maxTargets > 0);

        final StubServer.Hero hero = (StubServer.Hero) server.heroes.get("hiepsi");
        Game.instance.keyPressed(Canvas.KEY_NUM6);
        Phone.waitFor("walking", () -> Char.myChar().x > 60);
        Game.instance.keyReleased(Canvas.KEY_NUM6);
        // The server updates its Hero from MOVE messages, so equal x values show that the last
        // move reached it.
        Phone.waitFor("the stand-in to see the move", () -> hero.x == Char.myChar().x && hero.x > 60);

        Service.getInstance().changeMap(10);
        Phone.waitFor("the field", () -> TileMap.mapId == 10 && GameScr.mobs.size() > 0);
        final Mob mob = GameScr.nearestMob();
        long exp = Char.myChar().exp;
        int hp = mob.hp;
        Vector targets = new Vector();
        targets.addElement(mob);
        // Each attack takes DAMAGE (40) from 100 hp: 100, 60, 20, 0, which is three rounds.
        while (mob.hp > 0) {
            Service.getInstance().attack(targets, new Vector(), 1);
            final int before = hp;
            // Each round waits for its own hit, so the next attack is sent only after the hp drop
            // arrives.
            Phone.waitFor("the hit", () -> mob.hp < before);
            hp = mob.hp;
        }
        Phone.waitFor("exp", () -> Char.myChar().exp > 0);
        assertTrue(Char.myChar().exp > exp);

        // Map 10 has three zones, so zone 2 is accepted and the map stays 10.
        Service.getInstance().changeZone(2);
        Phone.waitFor("zone 2", () -> TileMap.zoneId == 2);
        assertEquals(10, TileMap.mapId);
        assertEquals(GameScr.instance, Game.currentScreen);
    }
}
