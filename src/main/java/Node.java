/** An element of EffectData's nodes. */
public final class Node {
}
