/** TableRef's second reference. */
public final class EntryRef {
}
