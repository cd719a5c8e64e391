/** Widget's (id 116) fallback; nothing in the tree reads it yet. */
public final class WidgetData {
}
