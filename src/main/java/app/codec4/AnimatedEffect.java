package app.codec4;

/**
 * An animated effect drawn at a fixed position or following an actor.
 */
public final class AnimatedEffect extends EffectList {
    /**
     * Must be set before draw or update. The spawn methods take it from World.sources.
     */
    private Animation animation;
    private Actor actor;
    public final void draw(Surface g) {
        if (actor != null) {
            // While attached, the actor's position replaces the stored x and y on every draw.
            x = actor.x;
            y = actor.y;
        }

        // offsetX is multiplied by flag, so a flag of -1 mirrors the frame offset and the default
        // of 1 leaves it as it is.
        int i = x + animation.frames[counter].offsetX * flag;
        int j = y + animation.frames[counter].offsetY;

        // Off-screen effects still advance in update. Only the drawing is skipped.
        if (Game.isVisible(i, j)) {
            // Any flag other than 1 picks transform 2, so change it together with the offsetX sign
            // above.
            Sprites.draw(g, animation.frames[counter].image, i, j, flag == 1 ? 0 : 2, 3);
        }
    }

    public final void update() {
        // A nonzero startTime marks a timed effect, which loops its animation until the deadline
        // and ignores type.
        if (startTime != 0L) {
            // Timed effects wrap counter back to 0 and never count type down.
            counter += step;

            if (counter >= animation.frames.length) {
                counter = 0;
            }

            // startTime holds a deadline in the future, so the effect is removed on the first
            // update after it passes.
            if (System.currentTimeMillis() - startTime > 0L) {
                // Id 120 clears Game.effectActive on both removal paths above and below, but not
                // on the actor check at the end.
                if (id == 120) {
                    Game.effectActive = false;
                }
                effectList.removeElement( this );
            }
        } else {
            counter += step;
            if (counter >= animation.frames.length) {
                // type counts the plays left and drops by one after each full cycle. A type of 3
                // plays three times; 0 or less still plays once.
                type -= step;
                if (type <= 0) {
                    if (id == 120) {
                        Game.effectActive = false;
                    }
                    effectList.removeElement( this );
                } else {
                    counter = 0;
                }
            }
        }
        // an effect attached to an actor that has left the world goes away too
        if ((Game.tick % 11) == 0 && actor != null && actor != Actor.getPlayer()
                && !World.actors.contains(actor)) {
            effectList.removeElement( this );
        }
    }

    /**
     * Spawn an effect at a fixed location
     * @param sourceid effect animation id
     * @param x location
     * @param y location
     * @param type number of times the animation plays
     */
    public static void spawn(int sourceid, int x, int y, int type) {
        AnimatedEffect effect = new AnimatedEffect();
        // An out-of-range sourceid throws before anything is added to effectList.
        effect.animation = World.sources[sourceid];
        effect.x = x;
        effect.y = y;
        // Casting to short truncates counts above 32767.
        effect.type = (short) type;
        effectList.addElement(effect);
    }

    /**
     * Spawn an effect at a fixed location, facing the given direction
     * @param sourceid effect animation id
     * @param x location
     * @param y location
     * @param type number of times the animation plays
     * @param direction 1 draws unmirrored, anything else mirrored
     */
    public static void spawnFacing(int sourceid, int x, int y, int type, byte direction) {
        AnimatedEffect effect = new AnimatedEffect();
        effect.animation = World.sources[sourceid];
        effect.x = x;
        effect.y = y;
        effect.type = (short) type;
        effect.flag = direction;
        effectList.addElement(effect);
    }

    public static void clears() {}

    /**
     * Spawn an effect following an actor for a number of seconds
     */
    public static void spawnAt(int sourceid, Actor actor, int seconds) {
        AnimatedEffect effect = new AnimatedEffect();
        effect.animation = World.sources[sourceid];
        // x and y are copied from the actor on each draw, so they stay 0 until the first draw.
        effect.actor = actor;
        // seconds * 1000 is computed in int, so seconds must keep that product within int range.
        effect.startTime = System.currentTimeMillis() + seconds * 1000;
        effectList.addElement(effect);
    }

    /**
     * Spawn an effect following an actor that plays its animation a number of times
     */
    public static void spawnTimed(int sourceid, Actor actor, int duration) {
        AnimatedEffect effect = new AnimatedEffect();
        effect.animation = World.sources[sourceid];
        effect.actor = actor;
        // duration is a play count stored in type, not a time, and is truncated to short as in
        // spawn.
        effect.type = (short) duration;
        effectList.addElement(effect);
    }

    public static void cinitclone() {}

    private int x;
    private int y;
    private int counter;
    private long startTime;
    private short type;
    /**
     * Only spawnFacing changes flag. Every other spawn keeps 1.
     */
    private int flag = 1;

    /**
     * Default step at which frames of the effect update
     */
    private static final int step = 1;

    /**
     * With type 0 and startTime 0, a default effect is count-based and plays once.
     */
    public AnimatedEffect() {

        type = 0;
        startTime = 0L;
    }

    static {
        Static.regClass( 26 );
        cinitclone();
    }
}
