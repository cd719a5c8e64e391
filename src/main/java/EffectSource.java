/** The interface Widget implements. */
public interface EffectSource {
}
