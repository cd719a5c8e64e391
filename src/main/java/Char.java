import java.util.Vector;

/** A character on the map: the player's own (myChar) and the others in the zone (GameScr.chars). */
public final class Char {
    private static Char myChar;
    public int charID;
    public String cName;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int level;
    public long exp;
    // experience owed after dying, shown instead of exp while exp is zero or below
    public long expDown;
    public int pkPoint;
    public int pkType;
    // the skill in use and the learned ones
    public Skill skill;
    public Vector skills;
    public Item[] bag;
    public Vector buffs;
    public int taskId;
    public Quest currentTask;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        myChar = new Char();
    }

    public static Char myChar() {
        return myChar;
    }
}
