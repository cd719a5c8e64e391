/*
 * Removes an entry from the host and rebuilds the node queue from the entries that remain, plus
 * two fixed nodes. Over-wide labels are then shortened to fit, and the scroll target is recomputed
 * from the selected row and the new list length.
 */
package app;

/** Rebuilds its node list from the host's entries and keeps the scroll
    position within the bounds of that list. */
public final class PacketQueue implements ItemSource {
    /**
     * Must be populated before dispatch runs, since every branch and bound reads it.
     */
    private static int[] constants;

    // ItemSource
    public final void dispatch(int callSite, Object value) {
        // Other call sites do nothing.
        if (callSite == constants[4]) {
            final Entry entry = (Entry) value;
            // Cleared first so the rebuild does not stack onto old nodes.
            this.queue.removeAllElements();
            Host.get().deleteKey(entry.key);
            Host.get().entries.removeElement(entry);
            for (int i = constants[0]; i < Host.get().entries.size(); ++i) {
                final Entry entry2 = (Entry) Host.get().entries.elementAt(i);
                // Each node stores its entry's current index in the host list.
                this.queue.addElement(new Node(entry2.key, null, constants[5], Integer.valueOf(i)));
            }
            this.queue.addElement(new Node(Defaults.KEY, null, constants[6], null));
            this.queue.addElement(new Node(Defaults.ALT_KEY, null, constants[7], null));
            for (int i = constants[0]; i < this.queue.size(); ++i) {
                final Node node = (Node) this.queue.elementAt(i);
                // Only displayText is shortened; text keeps the full string.
                if (TextMetrics.font.width(node.text) > itemSize - constants[8]) {
                    node.displayText = TextMetrics.font.truncate(node.text, itemSize - constants[8]);
                }
            }

            // Clamp the scroll target to the list bounds
            maxScroll = this.queue.size() * itemSize - Screen.height;
            // With 10 nodes, itemSize 20 and height 100, maxScroll is 100, so any larger target is
            // capped at 100.
            if ((targetScroll = selected * itemSize + itemSize - Screen.height / constants[9]) > maxScroll) {
                targetScroll = maxScroll;
            }
            // A list shorter than the screen gives a negative maxScroll, so this lower bound wins.
            if (targetScroll < 0) {
                targetScroll = constants[0];
            }
            if (selected == this.queue.size() - constants[2] || selected == 0) {
                scroll = targetScroll;
            }
        }
    }
}
