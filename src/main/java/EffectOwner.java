/** The owner that an EffectInfo points back to. */
public final class EffectOwner {
}
