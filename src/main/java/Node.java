/** An element of EffectData's (id 34) nodes; nothing in the tree reads it yet. */
public final class Node {
}
