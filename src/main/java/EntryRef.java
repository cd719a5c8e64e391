/** Table95's second reference. */
public final class EntryRef {
}
