/*
 * Runs an auto task that kills mobs of one id, or any mob when the id is -1, in a set map and
 * zone, using AutoBase's recover, goToMap, selectTarget and attackTarget. Each update first
 * recovers when HP is low. It then checks the clock against AutoAttendanceForm's hour and minute:
 * at that time, it heads to the map in constants12[4] and calls ClockCommands.moveToNearest with
 * the form's NPC and position. Otherwise it hunts in its own map and zone.
 */
import java.util.Calendar;

public final class AutoKill extends AutoBase {
    private long startTime;
    private static int[] constants12;
    private int mobId;
    // true: any zone of the map will do (the task manager sets it)
    public boolean anyZone;
    static {
        Static.regClass(76);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void pause(final long millis) {
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException e1) {}
    }
    
    @Override
    public final String getName() {
        // A mob id of -1 (any mob) adds no name; so does a mob that is not in the zone shown.
        Mob mob = GameScr.findMob(this.mobId);
        return String.valueOf(new StringBuilder("Auto t\u00e0n s\u00e1t ").append((this.mobId == AutoKill.constants12[0] || mob == null) ? "" : mob.name));
    }
    
    public AutoKill(final int mobId, final int mapId, final int zoneId) {
        super.init();
        this.mobId = mobId;
        this.mapId = mapId;
        this.zoneId = zoneId;
    }
    
    /**
     * Index 0 is -1 and index 1 is 1. The -1 stands for any mob, any zone, and the attack type
     * that attackTarget sends as 1.
     */
    private static void initConstants() {
        // [2] = 11 (Calendar.HOUR_OF_DAY), [3] = 12 (Calendar.MINUTE)
        (AutoKill.constants12 = new int[6])[0] = -" ".length();
        AutoKill.constants12[1] = " ".length();
        AutoKill.constants12[2] = (63 ^ 51 ^ (147 ^ 148));
        AutoKill.constants12[3] = (33 ^ 67 ^ (14 ^ 96));
        AutoKill.constants12[4] = (73 ^ 127 ^ (143 ^ 175));
        AutoKill.constants12[5] = (96 ^ 92) & ~(24 ^ 36);
    }
    @Override
    public final void update() {
        if (AutoBase.needRecover(Char.myChar())) {
            // Index 1 is 1, so when the bag holds no HP potion the character is sent home.
            super.recover(AutoKill.constants12[1] != 0);
            return;
        }
        final Calendar calendar = ClockCommands.getCalendar();
        final int hour = calendar.get(AutoKill.constants12[2]);
        final int minute = calendar.get(AutoKill.constants12[3]);
        // startTime starts at 0, so the first matching minute acts at once; after a visit, a
        // repeat is blocked for five seconds.
        if (AutoAttendanceForm.enabled == 0 && hour == AutoAttendanceForm.hour && minute == AutoAttendanceForm.minute && System.currentTimeMillis() - this.startTime >= 5000L) {
            if (TileMap.mapId != AutoKill.constants12[4]) {
                // A zone of -1 lets goToMap take any zone; goToMap also drops the target and
                // sleeps a second.
                goToMap(AutoKill.constants12[4], AutoKill.constants12[0]);
                if (ClockCommands.flagEnabled) {
                    ClockCommands.resetCommandHandler();
                    ClockCommands.flagEnabled = (AutoKill.constants12[5] != 0);
                }
            }
            else {
                // Both pauses block the task manager's thread, so no tick runs for over a minute.
                pause(5000L);
                ClockCommands.moveToNearest(AutoAttendanceForm.npcID, AutoKill.constants12[5] != 0, AutoKill.constants12[5] != 0, AutoAttendanceForm.position, AutoKill.constants12[5]);
                pause(60000L);
                this.startTime = System.currentTimeMillis();
            }
            return;
        }
        // Unless anyZone is set, goToMap fixes the map first and the zone on a later update.
        if (TileMap.mapId == this.mapId && (this.anyZone || TileMap.zoneId == this.zoneId)) {
            super.selectTarget(this.mobId);
            super.attackTarget(AutoKill.constants12[0]);
        }
        else {
            super.goToMap(this.mapId, this.zoneId);
        }
    }
    
    public static void clears() {
    }
}
