/** Table95's (id 95) third reference; nothing in the tree reads it yet. */
public final class EntryData {
}
