/** A monster in the zone (GameScr.mobs); dead while hp is 0, until the server brings it back. */
public final class Mob {
    public int mobId;
    public String name;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
}
