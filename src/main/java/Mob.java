/** A monster in the zone (GameScr.mobs); dead while hp is 0, until the server brings it back. */
public final class Mob {
    public int mobId;
    public String name;
    public int x;
    public int y;
    public int hp;
    public int maxHp;

    // the body the game screen paints (GameScr.paintBody)
    public int width = 12;
    public int height = 20;
    /** The mob's state as the darts (Dart) read it; 5 and 14 draw a dart in faster. */
    public int status;

    /** A dart of attacker's hit this mob for damage. */
    public void hit(int damage, int damageKind, Char attacker, int effect) {
        // Clamped at 0, so overkill leaves the dead state: hp 5 hit for 9 gives 0. Only damage is
        // used.
        hp = Math.max(0, hp - damage);
    }
}
