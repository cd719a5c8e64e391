package codec;

public final class EffectLoader implements EffectStep {

    private static int[] constants;

    /**
     * With an empty list only the flags, FrameStore.current and slots are reset; every layout
     * field keeps its previous value.
     */
    public final void next(ItemList parts) {
        post = constants[0] != 0;
        preLock = constants[0] != 0;
        FrameStore.current = null;
        slots.reset();
        if (parts.size() != 0) {
            frames = parts;
            itemSpan = constants[26];
            topOffset = constants[26];
            // shorten labels that do not fit beside the item
            for (int i = constants[0]; i < parts.size(); i++) {
                Item item = (Item) parts.elementAt(i);
                if (TextMetrics.instance.measure(item.label) > itemSpan - constants[8]) {
                    item.shownLabel = TextMetrics.instance.fit(item.label, itemSpan - constants[8]);
                }
            }
            gap = (Screen.width - parts.size() * itemSpan) / constants[9];
            // A non-positive gap means the items are at least as wide as the screen, so a fixed
            // fallback spacing is used.
            if (gap <= 0) {
                gap = constants[2];
            }
            contentHeight = Screen.height - topOffset - (Layout.margin + constants[2]);
            if (Screen.compact) {
                contentHeight -= constants[3];
            }
            visibleHeight = contentHeight;
            layoutDone = constants[2] != 0;
            bottomInset = constants[0];
            // Clamped so overflow is never negative when all items fit on screen.
            if ((overflow = frames.size() * itemSpan - Screen.width) < 0) {
                overflow = constants[0];
            }
            scrollX = constants[0];
            selected = constants[0];
            state = constants[27];
            maxScroll = parts.size() * itemSpan - constants[2];
            // Scrolling is capped by screen width, whatever the item count.
            if (maxScroll > Screen.width - constants[9]) {
                maxScroll = Screen.width - constants[9];
            }
            if (Screen.compact) {
                bottomInset = constants[18];
            }
            return;
        }
    }

}
