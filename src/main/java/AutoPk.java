/*
 * Drives the character's PK state while its experience is no more than 15 percent of the level
 * requirement, or zero or below. Each update call does one step and returns. It alternates between
 * attacking nearby living characters in the configured fight zone and waiting at the configured
 * point in the rest zone, with the resting field carrying that choice between calls. Once
 * experience passes the limit, it resets the PK type and hands control back to previousTask, or
 * clears the current task.
 */
import java.util.Vector;

public final class AutoPk extends AutoBase {
    // Task to hand back to the task manager once this one has finished
    public static AutoBase previousTask;
    // Set while waiting in the rest zone for the PK points to drop again
    private boolean resting;
    /**
     * Time in milliseconds of the last attack sent; it starts at zero, so the first time check
     * passes at once.
     */
    private long lastAttackTime;
    /**
     * Filled once by the static initializer through cinitclone, before any instance reads it.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[7];
        constants[0] = (0x55 ^ 0x4e) & ~(0xbe ^ 0xa5);
        constants[1] = 0x99 ^ 0x93;
        constants[2] = "   ".length();
        constants[3] = 1 ^ 0x33;
        constants[4] = "  ".length();
        constants[5] = 0x49 ^ 0x4f;
        constants[6] = " ".length();
    }

    static {
        Static.regClass(106);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    @Override
    public final String getName() {
        return "Auto pk âm";
    }

    @Override
    public final void update() {
        // Experience (or experience debt) as a percentage of the current level's requirement
        long expPercent = (Char.myChar().exp > 0L ? Char.myChar().exp : Char.myChar().expDown)
                * 100L
                / GameScr.expTable[Char.myChar().level];
        // For example, exp 300 with a requirement of 2000 gives 300*100/2000 = 15, so the task
        // goes on; 320 gives 16 and it finishes. When exp is zero or below, the second clause
        // always holds.
        if (Char.myChar().exp > 0L && Math.abs(expPercent) <= 15L
                || Char.myChar().exp <= 0L && Math.abs(expPercent) >= 0L) {
            // Attacks only while the PK points are at or below constants[1] and no rest is under
            // way; otherwise control falls through to the resting check.
            if (Char.myChar().pkPoint <= constants[1] && !resting) {
                if (AutoBase.needRecover(Char.myChar())) {
                    super.recover(constants[0] != 0);
                    return;
                }
                if (TileMap.mapId == AmSettingsMenu.mapId && TileMap.zoneId == AmSettingsMenu.fightZone) {
                    if (Char.myChar().pkType != constants[2]) {
                        Service.getInstance().changePk(constants[2]);
                    }
                    TileMap.moveTo(AmSettingsMenu.x, AmSettingsMenu.y);
                    // Throttles attacks to at most one per 300 ms, while the 100 ms sleep below
                    // paces the calls.
                    if (System.currentTimeMillis() - lastAttackTime >= 300L) {
                        Vector targets = new Vector();
                        for (int i = constants[0]; i < GameScr.chars.size(); i++) {
                            Char other;
                            // The size check runs before the add, so the list can reach one more
                            // than maxTargets.
                            if ((other = (Char) GameScr.chars.elementAt(i)).hp > 0
                                    && Math.abs(Char.myChar().x - other.x) <= constants[3]
                                    && Math.abs(Char.myChar().y - other.y) <= constants[3]
                                    && targets.size() <= Char.myChar().skill.maxTargets) {
                                targets.addElement(other);
                            }
                        }
                        if (!targets.isEmpty()) {
                            Service.getInstance().attack(new Vector(), targets, constants[4]);
                            lastAttackTime = System.currentTimeMillis();
                        }
                    }
                    Utils.sleepMillis(100L);
                    return;
                }
                super.goToMap(AmSettingsMenu.mapId, AmSettingsMenu.fightZone);
                return;
            }
            // Keep resting until the PK points have dropped back down
            resting = Char.myChar().pkPoint > constants[5] ? (constants[6] & 1) != 0 : (constants[0] & 1) != 0;
            if (!resting) {
                return;
            }
            if (AutoBase.needRecover(Char.myChar())) {
                super.recover(constants[0] != 0);
                return;
            }
            if (TileMap.mapId == AmSettingsMenu.mapId && TileMap.zoneId == AmSettingsMenu.zone) {
                if (Char.myChar().pkType != constants[2]) {
                    Service.getInstance().changePk(constants[2]);
                }
                // Already on the rest point, so there is nothing to do this call.
                if (Char.myChar().x == AmSettingsMenu.x && Char.myChar().y == AmSettingsMenu.y) {
                    return;
                }
                TileMap.moveTo(AmSettingsMenu.x, AmSettingsMenu.y);
                Utils.sleepMillis(500L);
                return;
            }
            super.goToMap(AmSettingsMenu.mapId, AmSettingsMenu.zone);
            return;
        }
        // Sets the PK type back to the value in constants[0] before giving up control.
        Service.getInstance().changePk(constants[0]);
        InfoTicker.push("Đã pk âm xong!!");
        if (previousTask != null) {
            TaskManager.getInstance().currentTask = previousTask;
            previousTask = null;
            return;
        }
        TaskManager manager;
        (manager = TaskManager.getInstance()).currentTask = null;
    }

    /**
     * Copies the target map and fight zone from the settings when the task is created.
     */
    public AutoPk() {
        super.init();
        mapId = AmSettingsMenu.mapId;
        zoneId = AmSettingsMenu.fightZone;
        resting = constants[6] != 0;
    }

    public static void clears() {
    }
}
