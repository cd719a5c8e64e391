/** The interface Widget (id 116) implements; its members are not in the tree. */
public interface EffectSource {
}
