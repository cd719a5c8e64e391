/** Widget's fallback. */
public final class WidgetData {
}
