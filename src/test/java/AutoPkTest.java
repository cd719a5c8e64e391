import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** "Auto pk âm" against the stand-in: PK type 3, attacks the character in range, PK type 0 when done. */
public class AutoPkTest {
    @Test
    public void fightsInPkTypeThreeUntilDone() throws Exception {
        StubServer server = TasksWorld.enter(1, 1);
        StubServer.Hero other = (StubServer.Hero) server.heroes.get("kiemkhach");
        StubServer.Hero third = server.hero("thichkhach", 12);
        // The third hero is 10 right of the other hero and the settings point is 20 right of it,
        // so the point lies 20 from the other hero and 10 from the third.
        third.x = other.x + 10;
        third.y = other.y;
        Service.getInstance().changeZone(0);
        TasksWorld.waitFor("both in the zone", 30, () -> TileMap.zoneId == 0 && GameScr.chars.size() == 2);
        AmSettingsMenu.mapId = 1;
        AmSettingsMenu.fightZone = 0;
        AmSettingsMenu.zone = 1;
        AmSettingsMenu.x = other.x + 20;
        AmSettingsMenu.y = other.y;

        // one tick leaves the rest, the next one attacks both in range in a single attack
        AutoPk task = new AutoPk();
        task.update();
        task.update();
        TasksWorld.waitFor("both hit", 30, () -> other.hp < other.maxHp && third.hp < third.maxHp);
        assertEquals("hits on each", other.hp, third.hp);
        TaskManager.getInstance().setAutoPk();
        TaskManager.getInstance().start();
        TasksWorld.waitFor("PK type 3", 30, () -> Char.myChar().pkType == 3);
        TasksWorld.waitFor("the attack", 30, () -> other.hp < other.maxHp);

        // past 15% of the level's exp the task is done: it asks for PK type 0, says so and hands
        // over (to no task); the stand-in's answer comes on the reader's thread
        Char.myChar().exp = GameScr.expTable[Char.myChar().level];
        TasksWorld.waitFor("the task's end", 30, () -> TaskManager.getInstance().currentTask == null);
        TasksWorld.waitFor("PK type 0", 30, () -> Char.myChar().pkType == 0);
        // matches also returns true when it merges the text. So this passes if the ticker shows or
        // queues this text, or one sharing its first 8 characters.
        assertTrue(InfoTicker.matches("\u0110\u00e3 pk \u00e2m xong!!"));
        assertEquals(0, ((StubServer.Hero) server.heroes.get("hiepsi")).pkType);
    }
}
