import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** "Auto tàn sát" from the mod menu: back in its map and zone it kills only its kind of mob, again once it is back. */
public class AutoKillTest {
    @Test
    public void killsItsMobInItsMapAndZone() throws Exception {
        StubServer server = TasksWorld.enter(10, 1);
        // Chooses the entry third from the end, then fires SELECT_COMMAND as a user selection
        // would.
        ModMenu.list.setSelectedIndex(ModMenu.list.size() - 3, true);
        new ModMenu().commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, ModMenu.list);
        assertEquals("Auto t\u00e0n s\u00e1t Th\u1ecf", TaskManager.getInstance().currentTask.getName());
        // sent to the village, it comes back: a new map info (its own Vector of mobs) for map 10, zone 1
        Vector field = GameScr.mobs;
        Service.getInstance().changeMap(1);
        TasksWorld.waitFor("map 10, zone 1 again", 30, () -> GameScr.mobs != field && TileMap.mapId == 10 && TileMap.zoneId == 1);
        // the mob nearest to where the menu was opened: the first
        Vector mobs = server.mobs((StubServer.Hero) server.heroes.get("hiepsi"));
        StubServer.StubMob mob = (StubServer.StubMob) mobs.elementAt(0);
        TasksWorld.waitFor("the mob killed", 30, () -> mob.diedAt > 0);
        // Every other mob must keep hp 100, which shows the task attacked only the nearest one.
        for (int i = 1; i < mobs.size(); i++) {
            assertEquals(100, ((StubServer.StubMob) mobs.elementAt(i)).hp);
        }
        // the stand-in brings it back by itself, and the task kills it again
        long firstKill = mob.diedAt;
        TasksWorld.waitFor("the mob killed again", 30, () -> mob.diedAt > firstKill);
    }
}
