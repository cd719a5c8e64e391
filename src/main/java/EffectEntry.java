/** An element of EffectData's (id 34) entries; nothing in the tree reads it yet. */
public final class EffectEntry {
}
