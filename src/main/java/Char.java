import java.util.Vector;

/** A character on the map: the player's own (myChar) and the others in the zone (GameScr.chars). */
public final class Char {
    /**
     * Created at class load. cinitclone replaces it with a new Char, so references taken earlier
     * keep the old object.
     */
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

    /** The mob or the character this one aims at (one of them, or neither). */
    public Mob mobFocus;
    public Char charFocus;
    // the body the game screen paints (GameScr.paintBody), and its halves
    public int width = 12;
    public int height = 20;
    public int halfWidth = 6;
    public int halfHeight = 10;
    /** The marker thrown at the focus while it flies, else null. */
    public HomingMarker activeMarker;
    /** Whether the marker's arrival throws the next one (continueSequence). */
    public boolean continueAfterMarker;
    /** Set when a dart (Dart) sent back to this character reaches it. */
    public boolean dartArrived;
    // how long the last marker could fly
    private int markerTicks;

    /** Throws the marker from this character at its focus; it flies for at most ticks ticks. */
    public void throwMarker(int ticks) {
        // Kept so continueSequence throws with the same limit.
        markerTicks = ticks;
        // Replaces any marker still in flight.
        activeMarker = new HomingMarker(this, Game.markerImages);
        activeMarker.x = x;
        // Starts halfHeight above y, at the middle of the body.
        activeMarker.y = y - halfHeight;
        activeMarker.ticksLeft = ticks;
    }

    /** The marker reached the focus: sparkles rise where it hit. */
    public void onMarkerArrived() {
        // mobFocus wins when both foci are set. With neither set, nothing is added.
        if (mobFocus != null) {
            EffectBase.third.addElement(new Sparkles(mobFocus.x, mobFocus.y));
        } else if (charFocus != null) {
            EffectBase.third.addElement(new Sparkles(charFocus.x, charFocus.y));
        }
    }

    /** Throws the next marker at the focus. */
    public void continueSequence() {
        throwMarker(markerTicks);
    }
}
