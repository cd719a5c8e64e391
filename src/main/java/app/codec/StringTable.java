package app.codec;

/**
 * Ticker of short messages, all state static. mode selects the frame step in clearAll, head is the
 * entry on screen, and entries queues the ones waiting.
 */
public final class StringTable {

    private static int step;
    private static int marker;
    private static int mode;
    private static int total;
    private static Entry head;
    private static int index;
    private static int textWidth;
    private static Entries entries;
    private static int[] initConstants12;

    static {
        // cinitclone fills initConstants12, which every other method reads, so it must run before
        // any of them.
        Static.regClass(59);
        cinitclone();
    }

    /**
     * Text that contains reports as shown, queued or merged is dropped. Otherwise code becomes the
     * entry's hold time in frames, because the hold state counts step up to head.code.
     */
    public static void add(String value, int code, Builder sink) {
        if (contains(value)) {
            return;
        }

        if (GameScreen.width == StringTable.initConstants12[0]) {
            StringTable.marker = StringTable.initConstants12[1];
        }
        // Once the queue grows past the cap, the oldest waiting entry is dropped before appending,
        // so the newest messages survive.
        if (StringTable.entries.size() > StringTable.initConstants12[2]) {
            StringTable.entries.removeElementAt(StringTable.initConstants12[3]);
        }
        StringTable.entries.addElement(new Entry(value, sink, code));
    }

    // Advances the ticker one frame: slide in, hold, scroll out, pause, then take the next queued entry.
    public static void clearAll() {
        if (StringTable.mode == 0) {
            // Each frame index closes a third of its gap to marker. Integer division makes that
            // step reach 0 inside a 3-pixel gap, so the check snaps index to marker + 2 rather
            // than stalling.
            if ((StringTable.index += (StringTable.marker - StringTable.index)
                    / StringTable.initConstants12[8]) - StringTable.marker < StringTable.initConstants12[8]) {
                StringTable.index = StringTable.marker + StringTable.initConstants12[5];
                StringTable.mode = StringTable.initConstants12[5];
                StringTable.step = StringTable.initConstants12[3];
                return;
            }
        } else if (StringTable.mode == StringTable.initConstants12[5]) {
            // step grows by 1 per frame, so the text holds for head.code + 1 frames.
            if ((StringTable.step += StringTable.initConstants12[1])
                    > StringTable.head.code) {
                StringTable.mode = StringTable.initConstants12[8];
                StringTable.step = StringTable.initConstants12[3];
                return;
            }
        } else if (StringTable.mode == StringTable.initConstants12[8]) {
            // While the text's right end is already inside the bar, it scrolls by the faster step;
            // otherwise it moves 2 pixels per frame.
            if (StringTable.index + StringTable.textWidth < StringTable.marker
                    + GameScreen.width - StringTable.initConstants12[6]) {
                StringTable.index -= StringTable.initConstants12[12];
            } else {
                StringTable.index -= StringTable.initConstants12[5];
            }
            // Once the right end passes marker the text is fully off the bar, and the pause state
            // starts.
            if (StringTable.index + StringTable.textWidth
                    < StringTable.marker) {
                StringTable.mode = StringTable.initConstants12[13];
                StringTable.step = StringTable.initConstants12[3];
                return;
            }
        } else if (StringTable.mode
                == StringTable.initConstants12[13]) {
            if ((StringTable.step += StringTable.initConstants12[1])
                    > StringTable.initConstants12[2]) {
                StringTable.mode = StringTable.initConstants12[4];
                StringTable.step = StringTable.initConstants12[3];
                return;
            }
        } else if (StringTable.mode == StringTable.initConstants12[4]) {
            // An entry repeating the head is discarded. mode stays unchanged, so the next frame
            // tries the following one. head becomes null only when the queue is empty, and that
            // makes paint draw nothing.
            if (StringTable.entries.size() > 0) {
                Entry entry;
                entry = (Entry) StringTable.entries.firstElement();
                StringTable.entries.removeElementAt(StringTable.initConstants12[3]);
                if (StringTable.head != null
                        && entry.value.equals(StringTable.head.value)) {
                    return;
                }
                StringTable.head = entry;
                StringTable.textWidth = entry.font.stringWidth(StringTable.head.value);
                StringTable.step = StringTable.initConstants12[3];
                StringTable.mode = StringTable.initConstants12[3];
                // New text starts just off the right edge of the screen.
                StringTable.index = GameScreen.width;
                return;
            }
            StringTable.head = null;
        }
    }

    // Returns true when the text repeats a shown or queued entry, or was merged into one sharing its prefix.
    private static boolean contains(String value) {
        if (StringTable.head != null
                && StringTable.head.value != null
                && value.equals(StringTable.head.value)) {
            return StringTable.initConstants12[1] != 0;
        }
        if (StringTable.entries.size() > 0
                && value.equals(((Entry) StringTable.entries.lastElement()).value)) {
            return StringTable.initConstants12[1] != 0;
        }
        // Short values are never merged. This return also guarantees value is long enough for the
        // prefix substrings below.
        if (value.length() < StringTable.initConstants12[7]) {
            return StringTable.initConstants12[3] != 0;
        }

        // Merging into the head happens only while mode is below 3 (slide-in 0 or hold 2), before
        // it starts scrolling out.
        if (StringTable.head != null
                && StringTable.head.value != null
                && StringTable.mode < StringTable.initConstants12[8]
                && StringTable.head.value.length() >= StringTable.initConstants12[7]
                && value.substring(StringTable.initConstants12[3], StringTable.initConstants12[7])
                .equals(StringTable.head.value.substring(StringTable.initConstants12[3], StringTable.initConstants12[7]))) {
            int i;
            // The loop starts past the fixed leading part and extends the shared run while
            // characters match and fall outside the excluded range. The new text's remainder after
            // that run is what gets appended.
            for (i = StringTable.initConstants12[9]; i < value.length()
                    && i < StringTable.head.value.length()
                    && (value.charAt(i) < StringTable.initConstants12[10]
                    || value.charAt(i) > StringTable.initConstants12[11])
                    && value.charAt(i) == StringTable.head.value.charAt(i); i++) {
            }
            String suffix = value.substring(i, value.length());
            StringTable.head.value = String.valueOf(new StringBuilder(String.valueOf(StringTable.head.value)).append(", ").append(suffix));
            // The hold restarts with step at zero, so the merged text gets a full hold time.
            StringTable.mode = StringTable.initConstants12[5];
            StringTable.step = StringTable.initConstants12[3];
            return StringTable.initConstants12[1] != 0;
        }
        String lastValue;
        // Same merge against the last queued entry. No state changes, because that entry has not
        // been shown yet.
        if (StringTable.entries.size() > 0
                && (lastValue = ((Entry) StringTable.entries.lastElement()).value).length() >= StringTable.initConstants12[7]) {
            String prefix = value.substring(StringTable.initConstants12[3], StringTable.initConstants12[7]);
            String lastPrefix = lastValue.substring(StringTable.initConstants12[3], StringTable.initConstants12[7]);
            if (prefix.equals(lastPrefix)) {
                int i;
                for (i = StringTable.initConstants12[9]; i < value.length()
                        && i < lastValue.length()
                        && (value.charAt(i) < StringTable.initConstants12[10]
                        || value.charAt(i) > StringTable.initConstants12[11])
                        && value.charAt(i) == lastValue.charAt(i); i++) {
                }
                String suffix = value.substring(i, value.length());
                ((Entry) StringTable.entries.lastElement()).value = String.valueOf(new StringBuffer(String.valueOf(lastValue)).append(", ").append(suffix));
                return StringTable.initConstants12[1] != 0;
            }
        }
        return StringTable.initConstants12[3] != 0;
    }

    /**
     * Same de-duplication and queue cap as add, but the entry is built from the text alone.
     */
    public static void remove(String value) {
        if (contains(value)) {
            return;
        }
        if (GameScreen.width == StringTable.initConstants12[0]) {
            StringTable.marker = StringTable.initConstants12[1];
        }
        if (StringTable.entries.size() > StringTable.initConstants12[2]) {
            StringTable.entries.removeElementAt(StringTable.initConstants12[3]);
        }
        StringTable.entries.addElement(new Entry(value));
    }

    public static void paint(Painter g) {
        int x = StringTable.marker;
        int y = GameScreen.height - StringTable.initConstants12[14];
        int barWidth = GameScreen.width;
        // In the framed layout, marker is moved to the bar's left edge plus 2, so slide-in stops
        // inside the frame.
        if (GameScreen.framed) {
            if (GameScreen.width >= StringTable.initConstants12[15]) {
                x = StringTable.initConstants12[16];
                barWidth = GameScreen.width - StringTable.initConstants12[17];
            } else {
                x = StringTable.initConstants12[18];
                barWidth = GameScreen.width - StringTable.initConstants12[19] - StringTable.initConstants12[2];
            }
            y = GameScreen.height - StringTable.initConstants12[20];
            StringTable.marker = x + StringTable.initConstants12[5];
        }
        // Nothing is drawn while an overlay has a target.
        if (StringTable.head != null
                && (GameScreen.overlay == null
                || ((Overlay) GameScreen.overlay).target == null)) {
            // The clip is widened first so the background draws in full, then narrowed to the bar
            // so scrolling text is cut off at its edges.
            g.setClip(StringTable.initConstants12[3], StringTable.initConstants12[3],
                    GameScreen.width, GameScreen.height);
            if (GameScreen.framed) {
                Boxes.drawBox(x, y - StringTable.initConstants12[13], barWidth + StringTable.initConstants12[2],
                        StringTable.total + StringTable.initConstants12[7], g);
            } else {
                g.setColor(StringTable.initConstants12[3]);
                g.fillRect(x - StringTable.initConstants12[5], y, barWidth + StringTable.initConstants12[5],
                        StringTable.total);
            }
            g.setClip(x, y, barWidth, StringTable.total);
            StringTable.head.font.drawString(g, StringTable.head.value, StringTable.index,
                    y + StringTable.initConstants12[8], StringTable.initConstants12[3]);
        }
    }

    private static void initConstants() {
        StringTable.initConstants12 = new int[21];
        StringTable.initConstants12[0] = (0x1e ^ 0x11) + (0xfb ^ 0x83) - (0xbe ^ 0x97) + (0x91 ^ 0xb3);
        StringTable.initConstants12[1] = " ".length();
        StringTable.initConstants12[2] = 0x1b ^ 0x7e ^ (0xc3 ^ 0xac);
        StringTable.initConstants12[3] = (0x33 ^ 0x64 ^ (0 ^ 0x53)) & ("  ".length() ^ (0x94 ^ 0x92) ^ -" ".length());
        StringTable.initConstants12[4] = 0x7d ^ 0x78;
        StringTable.initConstants12[5] = "  ".length();
        StringTable.initConstants12[6] = 0x3f ^ 0x2b;
        StringTable.initConstants12[7] = 0x9b ^ 0x93;
        StringTable.initConstants12[8] = "   ".length();
        StringTable.initConstants12[9] = 0x14 ^ 0x13;
        StringTable.initConstants12[10] = 0x99 ^ 0xa9;
        StringTable.initConstants12[11] = 0xeb ^ 0xa6 ^ (0x1a ^ 0x6e);
        StringTable.initConstants12[12] = 0xb ^ 0xd;
        StringTable.initConstants12[13] = 0x3e ^ 0x3a;
        StringTable.initConstants12[14] = 137 + 15 - -18 + 7 ^ 68 + 130 - 132 + 100;
        StringTable.initConstants12[15] = -(~0x79f9 & 0x7ffb) & (~0x7024 & 0x77e7);
        StringTable.initConstants12[16] = (0x53 ^ 0x61) + (0x5d ^ 0x71) - (7 ^ 0x42) + (0xd7 ^ 0xbe);
        StringTable.initConstants12[17] = ~0x7408 & 0x750c;
        StringTable.initConstants12[18] = 0x3c ^ 0x7f ^ (0x78 ^ 0x6b);
        StringTable.initConstants12[19] = 92 + 22 - -15 + 31;
        StringTable.initConstants12[20] = 147 + 4 - 36 + 52 ^ 112 + 0 - 19 + 62;
    }

    public static void cinitclone() {
        initConstants();
        StringTable.entries = new Entries();
        // Starting in the idle state with an empty queue lets the first clearAll after a message
        // is queued pick it up.
        StringTable.mode = StringTable.initConstants12[4];
        StringTable.marker = StringTable.initConstants12[5];
        StringTable.total = StringTable.initConstants12[6];
    }

    public static boolean isEmpty() {
        // This is true only when idle with nothing queued. head is not checked.
        if (StringTable.mode == StringTable.initConstants12[4]
                && StringTable.entries.size() == 0) {
            return StringTable.initConstants12[1] != 0;
        }
        return StringTable.initConstants12[3] != 0;
    }

    public static void clears() {
    }

}
