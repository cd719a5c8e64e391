/** An element of EffectData's entries. */
public final class EffectEntry {
}
