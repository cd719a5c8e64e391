import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** "Auto tàn sát" against the stand-in: it goes to its map and zone and kills only its mob. */
public class AutoKillTest {
    @Test
    public void killsItsMobInItsMapAndZone() throws Exception {
        StubServer server = TaskWorld.enter();
        TaskManager.getInstance().startKill(2, 10, 1, false);
        TaskWorld.waitFor("map 10, zone 1", 10, () -> TileMap.mapId == 10 && TileMap.zoneId == 1);
        Vector mobs = server.mobs((StubServer.Hero) server.heroes.get("hiepsi"));
        StubServer.StubMob mob = (StubServer.StubMob) mobs.elementAt(2);
        TaskWorld.waitFor("mob 2 killed", 15, () -> mob.diedAt > 0);
        for (int i = 0; i < mobs.size(); i++) {
            if (i != 2) {
                assertEquals(100, ((StubServer.StubMob) mobs.elementAt(i)).hp);
            }
        }
        assertEquals("Auto t\u00e0n s\u00e1t Th\u1ecf", TaskManager.getInstance().currentTask.getName());
    }
}
