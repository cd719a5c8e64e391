/**
 * Keeps a list of Entry tabs in items with a cursor index, plus a separate holder list of unique
 * strings. getInstance lazily creates one shared instance, and clearInstance drops it. The
 * constructor seeds four entries from TextData groups. next, previous and toLast move the cursor
 * and wrap around at the ends. put finds an entry by key or appends one. The static initializer
 * must fill constants13 before any instance is built, because every loop start and step reads it.
 */
public final class ChatTabList {
    public Holder items = new Holder();
    public static boolean enabled;
    public Holder holder;
    /**
     * After initConstants11 this holds {1, 2, 0, 3, 4}, so element 2 gives zero and element 0
     * gives one.
     */
    private static int[] constants13;
    public static boolean flagB;
    private static ChatTabList instance;
    public int index;
    public static boolean flagC;
    public static boolean flagD;

    static {
        Static.regClass(77);
        cinitclone();
    }

    public final Entry find(String s) {
        // Linear search comparing each key with s; returns the first match, or null when there is
        // no match or items is empty.
        for (int i = constants13[2]; i < items.size(); i++) {
            Entry entry;
            if ((entry = (Entry) items.elementAt(i)).key.equals(s)) {
                return entry;
            }
        }
        return null;
    }

    public ChatTabList() {
        holder = new Holder();
        index = constants13[2];
        // The seed entries get second arguments 0, 1, 3 and 4; createEntry later uses 2.
        items.addElement(new Entry(TextData.firstGroup[constants13[2]], constants13[2]));
        items.addElement(new Entry(TextData.secondGroup[constants13[2]], constants13[0]));
        items.addElement(new Entry(TextData.thirdGroup[constants13[2]], constants13[3]));
        items.addElement(new Entry(TextData.fourthGroup[constants13[2]], constants13[4]));
        // Each find below looks up a key that was just added, so it cannot return null here.
        Entry entry;
        (entry = find(TextData.thirdGroup[constants13[2]]))
                .setValue(String.valueOf(new StringBuilder("c8").append(TextData.thirdGroup[constants13[0]])));
        entry.setValue(String.valueOf(new StringBuilder("c8").append(TextData.thirdGroup[constants13[1]])));
        entry.setValue(String.valueOf(new StringBuilder("c8").append(TextData.thirdGroup[constants13[3]])));
        find(TextData.secondGroup[constants13[2]])
                .setValue(String.valueOf(new StringBuilder("c8").append(TextData.secondGroup[constants13[0]])));
        find(TextData.fourthGroup[constants13[2]])
                .setValue(String.valueOf(new StringBuilder("c8").append(TextData.fourthGroup[constants13[0]])));
        find(TextData.firstGroup[constants13[2]])
                .setValue(String.valueOf(new StringBuilder("c8").append(TextData.firstGroup[constants13[0]])));
    }

    public final Entry current() {
        // Assumes index is in range; setIndex and select do not check it, and select stores -1 for
        // an absent entry.
        return (Entry) (items.elementAt(index));
    }

    public static void cinitclone() {
        initConstants11();
    }

    public final void setIndex(int i) {
        index = i;
    }

    public final void remove(String s) {
        for (int i = constants13[2]; i < holder.size(); i++) {
            if (((String) holder.elementAt(i)).equals(s)) {
                // Stops after the first match, which is enough because addIfAbsent never stores
                // duplicates.
                holder.removeElementAt(i);
                return;
            }
        }
    }

    public static void clearInstance() {
        instance = null;
    }

    public final void next() {
        index += constants13[0];
        // With four items, index 3 steps to 4, exceeds 3 and resets to 0.
        if (index > items.size() - constants13[0]) {
            index = constants13[2];
        }
    }

    private static void initConstants11() {
        constants13 = new int[5];
        constants13[0] = " ".length();
        constants13[1] = "  ".length();
        // Evaluates to 0x63 & ~0x63, which is zero.
        constants13[2] = (8 ^ 0x6b) & ~(0xe2 ^ 0x81);
        constants13[3] = "   ".length();
        constants13[4] = 0x7d ^ 0x79;
    }

    public final boolean contains(String s) {
        for (int i = constants13[2]; i < holder.size(); i++) {
            if (((String) holder.elementAt(i)).equals(s)) {
                // This returns true because element 0 is 1; the fall-through returns false because
                // element 2 is 0.
                return constants13[0] != 0;
            }
        }
        return constants13[2] != 0;
    }

    public final void addIfAbsent(String s) {
        for (int i = constants13[2]; i < holder.size(); i++) {
            if (((String) holder.elementAt(i)).equals(s)) {
                return;
            }
        }
        holder.addElement(s);
    }

    public final void previous() {
        index -= constants13[0];
        if (index < 0) {
            // With four items, index 0 steps to -1 and wraps to 3.
            index = items.size() - constants13[0];
        }
    }

    public final Entry createEntry(String s) {
        Entry entry = new Entry(s, constants13[1]);
        if (!Settings.suffixDisabled) {
            entry.setValue(String.valueOf(new StringBuilder("c2")
                    .append(TextData.entrySuffix)));
        }
        items.addElement(entry);
        return entry;
    }

    public final void put(String s,
            String s1, String s2) {
        Entry entry;
        // Repeated puts with the same key update one entry instead of adding another.
        if ((entry = find(s)) == null) {
            entry = createEntry(s);
        }
        entry.setValues(s1,
                s2);
    }

    public static ChatTabList getInstance() {
        if (instance == null) {
            return instance = new ChatTabList();
        }
        return instance;
    }

    public final void toLast() {
        index = items.size() - constants13[0];
    }

    public final void select(Entry entry) {
        index = items.indexOf(entry);
    }

    public static void clears() {
    }
}
