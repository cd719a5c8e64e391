import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Auto tàn sát's attendance: at the saved hour and minute (GMT+7) it goes to map 22 and the NPC's answer shows as a notice. */
public class AttendanceTest {
    @Test
    public void attendsAtTheSavedMinute() throws Exception {
        StubServer server = TasksWorld.enter(1, 0);
        // not in the last 20 seconds of a minute: the task must reach map 22 in the same minute
        while (ClockCommands.getCalendar().get(Calendar.SECOND) > 40) {
            Thread.sleep(500);
        }
        // Hour and minute come from a reading taken after the wait, so they still name the current
        // minute when the task starts.
        Calendar now = ClockCommands.getCalendar();
        AutoAttendanceForm.enabled = 0;
        AutoAttendanceForm.hour = now.get(Calendar.HOUR_OF_DAY);
        AutoAttendanceForm.minute = now.get(Calendar.MINUTE);
        TaskManager.getInstance().setAutoKill(-1, 10, 0, false);
        TaskManager.getInstance().start();
        TasksWorld.waitFor("map 22", 30, () -> TileMap.mapId == 22);
        ChatTab notices = ChatTabs.getInstance().find(Res.noticeTab[0]);
        TasksWorld.waitFor("the NPC's answer", 30, () -> notices.items.contains(StubServer.ATTENDED));
        // The position is checked on the server's copy of the hero, not on the client's own
        // position.
        assertEquals(240, ((StubServer.Hero) server.heroes.get("hiepsi")).x);
    }

    @Test
    public void theNearestNpcIsFoundByTheDistance() {
        assertEquals(1, Utils.integerDistance(0, 0, 1, 0));
    }
}
