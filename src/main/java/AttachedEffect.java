/**
 * An effect kept in the list (EffectList) attached to an object: it ticks until it is finished
 * and paints at the object's place, a shifted one lower.
 */
public abstract class AttachedEffect {
    public boolean finished;
    public boolean shifted;

    /**
     * Advances the effect by one tick. Setting finished ends its ticking.
     */
    public abstract void tick();

    public abstract void paint(ScaledGraphics g, int x, int y);

    public abstract void paintLate(ScaledGraphics g, int x, int y);
}
