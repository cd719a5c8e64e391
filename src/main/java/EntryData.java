/** Table95's third reference. */
public final class EntryData {
}
