import java.util.Vector;

/**
 * The auto tasks' base. The task manager (TaskManager) calls update() of the current task on every
 * tick of its thread; a task works in a map and zone (mapId, zoneId), recovers when HP runs low,
 * goes back to its map and zone, chooses a mob and attacks it, all through the world classes and
 * Service.
 */
public abstract class AutoBase {
    // the map and zone the task works in (-1: none)
    public int mapId;
    public int zoneId;
    // the quest step a quest task is on
    public int step;
    // the mob being attacked, null while none is chosen
    public Mob target;
    /**
     * Timestamps in milliseconds. Starting at 0 means the first attack and the first recover are
     * never held back.
     */
    private long lastAttack;
    private long lastRecover;
    // the bag item type of the HP potion; a task recovers below this share of HP (in percent)
    public static final byte HP_POTION = 16;
    private static int lowHpPercent;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // A task recovers once HP drops below 30 percent.
        lowHpPercent = 30;
    }

    /** Puts the task in its first state; each task's constructor calls it. */
    public final void init() {
        mapId = -1;
        zoneId = -1;
        step = 0;
        target = null;
        lastAttack = 0L;
        lastRecover = 0L;
    }

    /** The task's name as the menu and the screen show it. */
    public abstract String getName();

    /** One tick of the task; the task manager's thread calls it. */
    public abstract void update();

    /** True while the character is dead or its HP is below the low mark. */
    public static boolean needRecover(Char c) {
        // Multiplies instead of dividing, so no integer truncation occurs. For example, hp 29 of
        // 100 gives 2900 < 3000 and is true, while hp 30 gives 3000 and is false. A maxHp of 0
        // leaves only death as a reason to recover.
        return c.hp <= 0 || c.maxHp > 0 && c.hp * 100 < c.maxHp * lowHpPercent;
    }

    /**
     * Brings the character back: revives it when dead, else drinks an HP potion from the bag; with
     * no potion, goHome sends it home to rest (where HP comes back).
     */
    protected final void recover(boolean goHome) {
        // the server answers each request once; wait for it before asking again
        if (System.currentTimeMillis() - lastRecover < 1000L) {
            return;
        }
        lastRecover = System.currentTimeMillis();
        Char me = Char.myChar();
        if (me.hp <= 0) {
            Service.getInstance().revive();
            return;
        }
        // Uses only the first matching potion slot, one potion per call.
        for (int i = 0; me.bag != null && i < me.bag.length; i++) {
            if (me.bag[i] != null && me.bag[i].template != null && me.bag[i].template.tier == HP_POTION) {
                Service.getInstance().useItem(i);
                return;
            }
        }
        if (goHome) {
            Service.getInstance().goHome();
        }
    }

    /** Goes to the map, then to the zone (a zone below 0: any); waits for the map to arrive. */
    protected final void goToMap(int mapId, int zoneId) {
        // Cleared on every call, even when already in the right map and zone.
        target = null;
        if (TileMap.mapId != mapId) {
            Service.getInstance().changeMap(mapId);
        } else if (zoneId >= 0 && TileMap.zoneId != zoneId) {
            Service.getInstance().changeZone(zoneId);
        } else {
            return;
        }
        // Sleeps only after a request was sent, and it blocks the calling thread for one second.
        Utils.sleepMillis(1000L);
    }

    /** Keeps the chosen mob while it lives, else chooses another (mobId -1: any mob). */
    protected final void selectTarget(int mobId) {
        // A target that has died or has left the zone's list is replaced.
        if (target == null || target.hp <= 0 || !GameScr.mobs.contains(target)) {
            target = findTarget(mobId, true);
        }
    }

    /** The mob to attack next; a task may choose otherwise. */
    protected Mob findTarget(int mobId, boolean alive) {
        // The base ignores alive; nearestMob already returns only living mobs.
        return nearestMob(mobId, Char.myChar().x, Char.myChar().y);
    }

    /** The living mob of the zone nearest to (x, y), only the one of this id unless mobId is -1. */
    protected final Mob nearestMob(int mobId, int x, int y) {
        Vector mobs = GameScr.mobs;
        Mob nearest = null;
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = (Mob) mobs.elementAt(i);
            // Compares by Manhattan distance. The strict < keeps the earlier mob on a tie. For
            // example, from (0,0), a mob at (3,4) scores 7 and one at (5,1) scores 6, so the
            // second one wins.
            if (mob.hp > 0 && (mobId == -1 || mob.mobId == mobId) && (nearest == null
                    || Math.abs(mob.x - x) + Math.abs(mob.y - y) < Math.abs(nearest.x - x) + Math.abs(nearest.y - y))) {
                nearest = mob;
            }
        }
        return nearest;
    }

    /** Walks to the mob chosen last and attacks it, once the skill's cooldown has passed. */
    protected final void attackTarget(int type) {
        if (target == null || target.hp <= 0) {
            return;
        }
        Char me = Char.myChar();
        if (me.x != target.x || me.y != target.y) {
            // The attack below is still sent this tick, before the move has finished.
            TileMap.moveTo(target.x, target.y);
        }
        // Without a skill the cooldown is 0, so an attack may go out on every call.
        int cooldown = me.skill != null ? me.skill.cooldown : 0;
        if (System.currentTimeMillis() - lastAttack >= cooldown) {
            Vector targets = new Vector();
            targets.addElement(target);
            // Mobs go in the first vector. A type below 0, such as AutoKill's -1, is sent as 1.
            Service.getInstance().attack(targets, new Vector(), type < 0 ? 1 : type);
            lastAttack = System.currentTimeMillis();
        }
    }
}
