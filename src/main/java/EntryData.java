/** TableRef's third reference. */
public final class EntryData {
}
