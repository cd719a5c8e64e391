/**
 * Ticker of short messages, all state static. mode selects the frame step in step, head is the
 * entry on screen, and entries queues the ones waiting.
 */
public final class InfoTicker {

    /**
     * Frame counter for the hold and pause states. Every state change resets it to
     * initConstants12[3], and each frame adds initConstants12[1], which is 1.
     */
    private static int step;
    /**
     * Left x the text slides toward and must fully pass before scrolling ends. It starts at 2,
     * paint sets it 2 pixels inside the framed bar, and add and push set it to 1 when the screen
     * width equals initConstants12[0].
     */
    private static int marker;
    /**
     * State read by step: 0 slides in, initConstants12[5] (2) holds, initConstants12[8] (3)
     * scrolls out, initConstants12[13] pauses, and initConstants12[4] takes the next queued entry
     * or clears head.
     */
    private static int mode;
    /**
     * Pixel height of the background or frame and of the clip the text is drawn in, set once from
     * initConstants12[6].
     */
    private static int barHeight;
    private static InfoLine head;
    private static int textX;
    /**
     * Width of head's text in its own font, kept so step need not measure each frame. It is
     * refreshed whenever head is replaced or text is merged into it.
     */
    private static int textWidth;
    /**
     * FIFO of InfoLine entries: add and push append at the end and the fetch state takes
     * firstElement, so messages show in arrival order.
     */
    private static java.util.Vector entries;
    private static int[] initConstants12;
    /** The game screen's framed layout: the bar sits between the corner buttons. */
    public static boolean framed;

    static {
        Static.regClass(59);
        // Builds the table, the queue and the starting state before any static method can run.
        cinitclone();
    }

    /**
     * Text that matches reports as shown, queued or merged is dropped. Otherwise holdFrames becomes
     * the entry's hold time in frames, because the hold state counts step up to head.holdFrames.
     */
    public static void add(String value, int holdFrames, TextFont font) {
        // Checked before queueing, because matches may already have merged the text into head or
        // into the last queued entry.
        if (matches(value)) {
            return;
        }

        if (Game.screenWidth == InfoTicker.initConstants12[0]) {
            InfoTicker.marker = InfoTicker.initConstants12[1];
        }
        // Dropping one entry before appending keeps the queue at most initConstants12[2] + 1 long,
        // since add and push are the only places it grows.
        if (InfoTicker.entries.size() > InfoTicker.initConstants12[2]) {
            InfoTicker.entries.removeElementAt(InfoTicker.initConstants12[3]);
        }
        InfoTicker.entries.addElement(new InfoLine(value, font, holdFrames));
    }

    // Advances the ticker one frame: slide in, hold, scroll out, pause, then take the next queued entry.
    public static void step() {
        // One branch runs per call, and each state change returns at once, so a new state does its
        // first work on the following frame.
        if (InfoTicker.mode == 0) {
            // Each frame textX closes a third of its gap to marker. Integer division makes that
            // step reach 0 inside a 3-pixel gap, so the check snaps textX to marker + 2 rather
            // than stalling.
            if ((InfoTicker.textX += (InfoTicker.marker - InfoTicker.textX)
                    / InfoTicker.initConstants12[8]) - InfoTicker.marker < InfoTicker.initConstants12[8]) {
                // For example, with marker 2 and textX 240 the first frame adds (2 - 240) / 3,
                // truncated to -79, giving 161. Frames go on until textX - marker is below 3, and
                // here textX ends at 4.
                InfoTicker.textX = InfoTicker.marker + InfoTicker.initConstants12[5];
                InfoTicker.mode = InfoTicker.initConstants12[5];
                InfoTicker.step = InfoTicker.initConstants12[3];
                return;
            }
        } else if (InfoTicker.mode == InfoTicker.initConstants12[5]) {
            // step grows by 1 per frame, so the text holds for head.holdFrames + 1 frames.
            if ((InfoTicker.step += InfoTicker.initConstants12[1])
                    > InfoTicker.head.holdFrames) {
                // Once step passes head.holdFrames, scrolling out starts with the counter cleared.
                InfoTicker.mode = InfoTicker.initConstants12[8];
                InfoTicker.step = InfoTicker.initConstants12[3];
                return;
            }
        } else if (InfoTicker.mode == InfoTicker.initConstants12[8]) {
            // The text moves left initConstants12[12] pixels a frame while its right end is left
            // of marker + screenWidth - initConstants12[6], and 2 pixels otherwise.
            if (InfoTicker.textX + InfoTicker.textWidth < InfoTicker.marker
                    + Game.screenWidth - InfoTicker.initConstants12[6]) {
                InfoTicker.textX -= InfoTicker.initConstants12[12];
            } else {
                InfoTicker.textX -= InfoTicker.initConstants12[5];
            }
            // Scrolling ends only when the right end of the whole string has passed marker, so a
            // longer merged text takes more frames.
            if (InfoTicker.textX + InfoTicker.textWidth
                    < InfoTicker.marker) {
                InfoTicker.mode = InfoTicker.initConstants12[13];
                InfoTicker.step = InfoTicker.initConstants12[3];
                return;
            }
        } else if (InfoTicker.mode
                == InfoTicker.initConstants12[13]) {
            // The pause runs until step exceeds initConstants12[2], counted from the reset when
            // scrolling ended.
            if ((InfoTicker.step += InfoTicker.initConstants12[1])
                    > InfoTicker.initConstants12[2]) {
                InfoTicker.mode = InfoTicker.initConstants12[4];
                InfoTicker.step = InfoTicker.initConstants12[3];
                return;
            }
        } else if (InfoTicker.mode == InfoTicker.initConstants12[4]) {
            if (InfoTicker.entries.size() > 0) {
                InfoLine entry;
                entry = (InfoLine) InfoTicker.entries.firstElement();
                InfoTicker.entries.removeElementAt(InfoTicker.initConstants12[3]);
                // An entry whose text equals the current head is removed unshown and the state
                // stays at fetch, so the next frame tries the following entry.
                if (InfoTicker.head != null
                        && entry.text.equals(InfoTicker.head.text)) {
                    return;
                }
                InfoTicker.head = entry;
                InfoTicker.textWidth = entry.font.stringWidth(InfoTicker.head.text);
                InfoTicker.step = InfoTicker.initConstants12[3];
                InfoTicker.mode = InfoTicker.initConstants12[3];
                // Starting at the right screen edge lets the slide-in state bring the text in from
                // off screen.
                InfoTicker.textX = Game.screenWidth;
                return;
            }
            // With an empty queue head becomes null and the state stays at fetch, so every later
            // frame polls the queue again.
            InfoTicker.head = null;
        }
    }

    // Returns true when the text repeats a shown or queued entry, or was merged into one sharing its prefix.
    static boolean matches(String value) {
        // Exact repeats of the shown text or of the newest queued entry match without any change.
        // Of the queue, only the last entry is compared.
        if (InfoTicker.head != null
                && InfoTicker.head.text != null
                && value.equals(InfoTicker.head.text)) {
            return InfoTicker.initConstants12[1] != 0;
        }
        if (InfoTicker.entries.size() > 0
                && value.equals(((InfoLine) InfoTicker.entries.lastElement()).text)) {
            return InfoTicker.initConstants12[1] != 0;
        }
        // Texts shorter than initConstants12[7] never merge. This check also keeps the substring
        // calls below inside value.
        if (value.length() < InfoTicker.initConstants12[7]) {
            return InfoTicker.initConstants12[3] != 0;
        }

        // Merging into head needs the first initConstants12[7] characters to agree and mode below
        // initConstants12[8]. That covers slide-in (0) and hold (2), so text already scrolling out
        // is not extended.
        if (InfoTicker.head != null
                && InfoTicker.head.text != null
                && InfoTicker.mode < InfoTicker.initConstants12[8]
                && InfoTicker.head.text.length() >= InfoTicker.initConstants12[7]
                && value.substring(InfoTicker.initConstants12[3], InfoTicker.initConstants12[7])
                .equals(InfoTicker.head.text.substring(InfoTicker.initConstants12[3], InfoTicker.initConstants12[7]))) {
            int i;
            // The scan starts at initConstants12[9] and stops at the first character that differs
            // from head or lies between initConstants12[10] and initConstants12[11], or at the end
            // of either string. The rest of value from there is the suffix.
            for (i = InfoTicker.initConstants12[9]; i < value.length()
                    && i < InfoTicker.head.text.length()
                    && (value.charAt(i) < InfoTicker.initConstants12[10]
                    || value.charAt(i) > InfoTicker.initConstants12[11])
                    && value.charAt(i) == InfoTicker.head.text.charAt(i); i++) {
            }
            String suffix = value.substring(i, value.length());
            InfoTicker.head.text = String.valueOf(new StringBuilder(String.valueOf(InfoTicker.head.text)).append(", ").append(suffix));
            // Remeasured because the text grew, and scroll-out ends by textX + textWidth.
            InfoTicker.textWidth = InfoTicker.head.font.stringWidth(InfoTicker.head.text);
            // Switching to hold with step reset restarts the full hold, so the added part stays on
            // screen.
            InfoTicker.mode = InfoTicker.initConstants12[5];
            InfoTicker.step = InfoTicker.initConstants12[3];
            return InfoTicker.initConstants12[1] != 0;
        }
        String lastValue;
        // Otherwise the same prefix merge is tried on the newest queued entry in any mode. Its
        // width is measured later, when it reaches the front.
        if (InfoTicker.entries.size() > 0
                && (lastValue = ((InfoLine) InfoTicker.entries.lastElement()).text).length() >= InfoTicker.initConstants12[7]) {
            String prefix = value.substring(InfoTicker.initConstants12[3], InfoTicker.initConstants12[7]);
            String lastPrefix = lastValue.substring(InfoTicker.initConstants12[3], InfoTicker.initConstants12[7]);
            if (prefix.equals(lastPrefix)) {
                int i;
                for (i = InfoTicker.initConstants12[9]; i < value.length()
                        && i < lastValue.length()
                        && (value.charAt(i) < InfoTicker.initConstants12[10]
                        || value.charAt(i) > InfoTicker.initConstants12[11])
                        && value.charAt(i) == lastValue.charAt(i); i++) {
                }
                String suffix = value.substring(i, value.length());
                ((InfoLine) InfoTicker.entries.lastElement()).text = String.valueOf(new StringBuffer(String.valueOf(lastValue)).append(", ").append(suffix));
                return InfoTicker.initConstants12[1] != 0;
            }
        }
        return InfoTicker.initConstants12[3] != 0;
    }

    /**
     * Same flow as add, but the entry comes from the one-argument InfoLine constructor, so font
     * and hold time are whatever it sets.
     */
    public static void push(String value) {
        if (matches(value)) {
            return;
        }
        if (Game.screenWidth == InfoTicker.initConstants12[0]) {
            InfoTicker.marker = InfoTicker.initConstants12[1];
        }
        if (InfoTicker.entries.size() > InfoTicker.initConstants12[2]) {
            InfoTicker.entries.removeElementAt(InfoTicker.initConstants12[3]);
        }
        InfoTicker.entries.addElement(new InfoLine(value));
    }

    /**
     * Only head is painted, never the queue. The layout is recomputed on each call, and in framed
     * mode it moves marker, the point step slides toward.
     */
    public static void paint(ScaledGraphics g) {
        int x = InfoTicker.marker;
        int y = Game.screenHeight - InfoTicker.initConstants12[14];
        int barWidth = Game.screenWidth;
        if (framed) {
            // Framed screens at least initConstants12[15] wide and narrower ones get different
            // left offsets and widths, and the bar rises to initConstants12[20] above the bottom.
            if (Game.screenWidth >= InfoTicker.initConstants12[15]) {
                x = InfoTicker.initConstants12[16];
                barWidth = Game.screenWidth - InfoTicker.initConstants12[17];
            } else {
                x = InfoTicker.initConstants12[18];
                barWidth = Game.screenWidth - InfoTicker.initConstants12[19] - InfoTicker.initConstants12[2];
            }
            y = Game.screenHeight - InfoTicker.initConstants12[20];
            // Both the slide-in target and the scroll-out end in step follow this value, 2 pixels
            // inside the bar's left edge.
            InfoTicker.marker = x + InfoTicker.initConstants12[5];
        }
        // Nothing is drawn while a dialog is open.
        if (InfoTicker.head != null
                && Game.dialog == null) {
            // The clip is first opened to the whole screen so the frame or background, which
            // reaches past the bar, is not cut by an earlier clip.
            g.setClip(InfoTicker.initConstants12[3], InfoTicker.initConstants12[3],
                    Game.screenWidth, Game.screenHeight);
            if (framed) {
                Ui.drawFrame(x, y - InfoTicker.initConstants12[13], barWidth + InfoTicker.initConstants12[2],
                        InfoTicker.barHeight + InfoTicker.initConstants12[7], g);
            } else {
                g.setColor(InfoTicker.initConstants12[3]);
                g.fillRect(x - InfoTicker.initConstants12[5], y, barWidth + InfoTicker.initConstants12[5],
                        InfoTicker.barHeight);
            }
            // Clipping to the bar hides text still entering from the right or already past the
            // left edge.
            g.setClip(x, y, barWidth, InfoTicker.barHeight);
            // Drawn at textX, 3 pixels below the bar's top, with anchor initConstants12[3].
            InfoTicker.head.font.drawString(g, InfoTicker.head.text, InfoTicker.textX,
                    y + InfoTicker.initConstants12[8], InfoTicker.initConstants12[3]);
        }
    }

    private static void initConstants() {
        InfoTicker.initConstants12 = new int[21];
        InfoTicker.initConstants12[0] = (0x1e ^ 0x11) + (0xfb ^ 0x83) - (0xbe ^ 0x97) + (0x91 ^ 0xb3);
        InfoTicker.initConstants12[1] = " ".length();
        InfoTicker.initConstants12[2] = 0x1b ^ 0x7e ^ (0xc3 ^ 0xac);
        InfoTicker.initConstants12[3] = (0x33 ^ 0x64 ^ (0 ^ 0x53)) & ("  ".length() ^ (0x94 ^ 0x92) ^ -" ".length());
        InfoTicker.initConstants12[4] = 0x7d ^ 0x78;
        InfoTicker.initConstants12[5] = "  ".length();
        InfoTicker.initConstants12[6] = 0x3f ^ 0x2b;
        InfoTicker.initConstants12[7] = 0x9b ^ 0x93;
        InfoTicker.initConstants12[8] = "   ".length();
        InfoTicker.initConstants12[9] = 0x14 ^ 0x13;
        InfoTicker.initConstants12[10] = 0x99 ^ 0xa9;
        InfoTicker.initConstants12[11] = 0xeb ^ 0xa6 ^ (0x1a ^ 0x6e);
        InfoTicker.initConstants12[12] = 0xb ^ 0xd;
        InfoTicker.initConstants12[13] = 0x3e ^ 0x3a;
        InfoTicker.initConstants12[14] = 137 + 15 - -18 + 7 ^ 68 + 130 - 132 + 100;
        InfoTicker.initConstants12[15] = -(~0x79f9 & 0x7ffb) & (~0x7024 & 0x77e7);
        InfoTicker.initConstants12[16] = (0x53 ^ 0x61) + (0x5d ^ 0x71) - (7 ^ 0x42) + (0xd7 ^ 0xbe);
        InfoTicker.initConstants12[17] = ~0x7408 & 0x750c;
        InfoTicker.initConstants12[18] = 0x3c ^ 0x7f ^ (0x78 ^ 0x6b);
        InfoTicker.initConstants12[19] = 92 + 22 - -15 + 31;
        InfoTicker.initConstants12[20] = 147 + 4 - 36 + 52 ^ 112 + 0 - 19 + 62;
    }

    public static void cinitclone() {
        // The table comes first because the three fields below take their starting values from it.
        initConstants();
        InfoTicker.entries = new java.util.Vector();
        // Starting in the idle state with an empty queue lets the first step after a message
        // is queued pick it up.
        InfoTicker.mode = InfoTicker.initConstants12[4];
        InfoTicker.marker = InfoTicker.initConstants12[5];
        InfoTicker.barHeight = InfoTicker.initConstants12[6];
    }

    public static boolean isEmpty() {
        // True in the fetch state with nothing queued. head can still be set until the next step
        // clears it.
        if (InfoTicker.mode == InfoTicker.initConstants12[4]
                && InfoTicker.entries.size() == 0) {
            return InfoTicker.initConstants12[1] != 0;
        }
        return InfoTicker.initConstants12[3] != 0;
    }

    public static void clears() {
    }

}
