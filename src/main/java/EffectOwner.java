/** The owner that an EffectInfo (id 2) points back to; nothing in the tree reads it yet. */
public final class EffectOwner {
}
