/** Table95's (id 95) second reference; nothing in the tree reads it yet. */
public final class EntryRef {
}
