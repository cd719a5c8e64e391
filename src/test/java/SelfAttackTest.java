/*
 * Opens the mod menu's "Tự đánh" entry on map 10, zone 1 and checks that the task kills every mob
 * there, that exp grows by KILL_EXP for each kill, and that the character stays in that map and
 * zone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** "Tự đánh" from the mod menu: kills the mobs of the zone it started in; exp rises. */
public class SelfAttackTest {
    @Test
    public void killsTheZonesMobs() throws Exception {
        StubServer server = TasksWorld.enter(10, 1);
        // Dead mobs stay dead for ten minutes, so the respawn timer cannot bring one back and keep
        // nearestMob from ever returning null.
        server.respawnMillis = 600000;
        int mobs = GameScr.mobs.size();
        assertTrue(mobs > 0);
        long exp = Char.myChar().exp;
        int entry = 0;
        // The entry's index is not fixed, so it is found by its label.
        while (!ModMenu.list.getString(entry).equals("Tự đánh")) {
            entry++;
        }
        ModMenu.list.setSelectedIndex(entry, true);
        new ModMenu().commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, ModMenu.list);
        assertEquals("Tự đánh", TaskManager.getInstance().currentTask.getName());
        TasksWorld.waitFor("the mobs to die", 60, () -> GameScr.nearestMob() == null);
        // Each kill adds KILL_EXP; with 4 mobs and 50 per kill, exp must end 200 above its start.
        TasksWorld.waitFor("the exp", 30, () -> Char.myChar().exp == exp + mobs * StubServer.KILL_EXP);
        assertEquals(10, TileMap.mapId);
        assertEquals(1, TileMap.zoneId);
        TaskManager.getInstance().stop();
        server.stop();
    }
}
