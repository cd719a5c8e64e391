import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The scrolling command-list popup menu: a row of boxes above the soft-key bar, one per command
 * (a SoftKey: its name, or its lines when the name is too wide, and the action it runs). Opened with
 * open(Vector); the engine calls update() for keys and pointer, tick() every frame and paint(g)
 * while visible.
 */
public final class CommandMenu {
    /**
     * Indexed throughout update, open, tick and paint. The static block fills it before any
     * instance can be built.
     */
    private static int[] constants;
    // the box and soft-key backgrounds
    public static Image buttonImage;
    public static Image buttonSelectedImage;
    public boolean visible;
    public Vector items;
    public int selectedIndex;
    // while locked, only an action closes the menu (no close key, no release outside it)
    public boolean locked;
    // run by the fire key when its actionId is above 0 (the fire key selects otherwise)
    public SoftKey backAction;
    private SoftKey pendingAction;
    // ticks until the selected command fires and the menu closes
    private int delay;
    /**
     * Counts down from constants[27] after open. While it is above 0, a release outside the list
     * does not close the menu.
     */
    private int waitTicks;
    private int left;
    private int top;
    private int listWidth;
    private int itemWidth;
    private int itemHeight;
    private int visibleHeight;
    private int bottomInset;
    // scrollX is the clamped scroll, dragScroll the one shown (it follows a drag past the ends)
    private int scrollX;
    /**
     * paint translates by this value, so it is what the user sees. scrollX is where it eases to.
     */
    private int dragScroll;
    private int maxScroll;
    private int flingSpeed;
    private int easeStep;
    private int easeRemainder;
    private boolean dragging;
    private boolean wasFlinging;
    private int holdTicks;
    private int pressX;
    /**
     * Newest sample at index 0. The fling on release reads index constants[9].
     */
    private int[] pointerHistory;
    private int size;
    private int minSize;
    private int fade;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // Builds the table first; calling cinitclone again rebuilds it and loads both images
        // again.
        initConstants();
        // Both images are static, so every CommandMenu draws the same pair. They load when the
        // class first initializes.
        buttonImage = Game.loadImage("/hd/btnlBig0.png");
        buttonSelectedImage = Game.loadImage("/hd/btnlBig1.png");
    }

    // Fills the integer lookup table; every entry is built from an obfuscated constant expression.
    private static void initConstants() {
        // Each call allocates a fresh 28-slot array, so valid indices are 0 to 27 and calling
        // again replaces earlier contents.
        constants = new int[28];
        constants[0] = (0x5a ^ 0x19 ^ (0x55 ^ 0x12)) & (0xd5 ^ 0xa8 ^ (0xe7 ^ 0x9e) ^ -" ".length());
        constants[1] = 0x27 ^ 0x60;
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = -(~0x2211 & 0x6e17) & (~0x10 & 0x4ffd);
        constants[5] = -(~0x7460 & 0x757b) & (~0x1000 & 0x3ffb);
        constants[6] = -(~0x2426 & 0x252f) & (~0x1001 & 0x3fef);
        constants[7] = ~0x14 & 0x2efc;
        constants[8] = 2 + 41 - -3 + 107 ^ 106 + 3 - 8 + 44;
        constants[9] = "  ".length();
        constants[10] = 121 + 46 - 162 + 160 ^ 20 + 18 - 33 + 166;
        constants[11] = 0xa2 ^ 0xab ^ "   ".length();
        constants[12] = 0x5a ^ 0x7f ^ (0x4e ^ 0x6e);
        constants[13] = 0x64 ^ 0x73;
        constants[14] = 0xf9 ^ 0xc7 ^ (0xa5 ^ 0x9f);
        constants[15] = 83 + 67 - 8 + 45 ^ 24 + 150 - 119 + 134;
        constants[16] = 0x53 ^ 0x3a ^ (0x12 ^ 0x77);
        constants[17] = 0xb0 ^ 0xbd;
        constants[18] = -" ".length();
        constants[19] = -(~0x3416 & 0x37fe);
        constants[20] = 0xae ^ 0xba;
        constants[21] = -(0x16 ^ 0x1c);
        constants[22] = 31 + 137 - 60 + 53 ^ 116 + 21 - -4 + 56;
        constants[23] = 0x30 ^ 0x39;
        constants[24] = -(0x77 ^ 0x13);
        constants[25] = 25 + 19 - -46 + 40 ^ 28 + 131 - 132 + 114;
        constants[26] = "   ".length() ^ (0x42 ^ 0x7d);
        constants[27] = 0x3d ^ 0x22 ^ (0x5d ^ 0x70);
    }

    public CommandMenu() {
        // The length must stay above constants[9], the oldest slot the fling reads.
        pointerHistory = new int[constants[9] + constants[2]];
    }

    public final void update() {
        if (visible) {
            if (waitTicks > 0) {
                System.out.print(String.valueOf(new StringBuilder("wait=").append(waitTicks)));
                waitTicks -= constants[2];
            }
            int selectionMoved = constants[0];
            // The keys at constants[9] and constants[14] step the selection back, those at
            // constants[8] and constants[15] forward. Only one branch runs per tick, and back
            // wins.
            if (!Game.keysPressed[constants[9]] && !Game.keysPressed[constants[14]]) {
                if (!Game.keysPressed[constants[8]] && !Game.keysPressed[constants[15]]) {
                    if (Game.keysPressed[constants[12]]) {
                        if (pendingAction != null) {
                            if (pendingAction.actionId > 0) {
                                // Actions owned by the current screen go to that screen; all
                                // others go to the engine.
                                if (pendingAction.handler == Game.currentScreen) {
                                    ((ActionHandler) Game.currentScreen).handle(pendingAction.actionId, pendingAction.owner);
                                } else {
                                    Game.instance.handle(pendingAction.actionId, pendingAction.owner);
                                }
                            }
                        } else {
                            // Fire with nothing pending arms the delay, so tick runs the selected
                            // item when the delay ends.
                            delay = constants[9];
                        }
                    } else if (Game.keysPressed[constants[16]]) {
                        // backAction must be set before this key can arrive while visible. A null
                        // backAction throws here.
                        if (backAction.actionId > 0) {
                            System.out.println(backAction.actionId);
                            Game.instance.handle(backAction.actionId, backAction.owner);
                        } else {
                            delay = constants[9];
                        }
                    } else if (!locked && Game.keysPressed[constants[17]]) {
                        // Ignored while locked, so a locked menu closes only through an action.
                        visible = constants[0] != 0;
                        Game.refresh();
                    }
                } else {
                    selectionMoved = constants[2];
                    selectedIndex += constants[2];
                    // Moving past the last item wraps to the start, and moving before the first
                    // wraps to the last.
                    if (selectedIndex > items.size() - constants[2]) {
                        selectedIndex = constants[0];
                    }
                }
            } else {
                selectionMoved = constants[2];
                selectedIndex -= constants[2];
                if (selectedIndex < 0) {
                    selectedIndex = items.size() - constants[2];
                }
            }
            // Rebuilt every tick; the constants[12] key always uses the action from the previous
            // tick.
            pendingAction = null;
            if (selectionMoved != 0) {
                // scroll so that the selected item stays in view
                if ((scrollX = selectedIndex * itemWidth + itemWidth - Game.screenWidth / constants[9]) > maxScroll) {
                    scrollX = maxScroll;
                }
                if (scrollX < 0) {
                    scrollX = constants[0];
                }
                // At the first or last item dragScroll is synced, so the next drag starts from the
                // clamped position.
                if (selectedIndex == items.size() - constants[2] || selectedIndex == 0) {
                    dragScroll = scrollX;
                }
            }
            if (waitTicks <= 0
                    && !locked
                    && Game.pointerReleased
                    && !Game.isPointerIn(left, top, listWidth, itemHeight)
                    && !dragging) {
                // released outside the list: close it
                holdTicks = pressX = constants[0];
                // Also clears pointerReleased, so nothing else handles this release on the same
                // tick.
                dragging = constants[0] != 0;
                visible = constants[0] != 0;
                Game.pointerReleased = constants[0] != 0;
            } else {
                if (Game.pointerDown) {
                    if (!dragging && Game.isPointerIn(left, top, listWidth, itemHeight)) {
                        // start of a drag: fill the history with the press position
                        for (int index = constants[0]; index < pointerHistory.length; index++) {
                            pointerHistory[index] = Game.pointerX;
                        }
                        pressX = Game.pointerX;
                        dragging = constants[2] != 0;
                        // Records whether the list was still flinging when pressed; such a press
                        // never counts as a tap, long hold or new fling on release.
                        wasFlinging = flingSpeed != 0 ? (constants[2] & 1) != 0 : (constants[0] & 1) != 0;
                        // A press stops any fling at once; wasFlinging above keeps the record of
                        // it.
                        flingSpeed = constants[0];
                    } else if (dragging) {
                        holdTicks += constants[2];
                        // A hold in place longer than constants[12] ticks selects the item under
                        // the pointer. pressX is then moved to constants[19], so the same hold
                        // does not match pointerX again unless the pointer sits exactly at that x.
                        if (holdTicks > constants[12] && pressX == Game.pointerX && !wasFlinging) {
                            pressX = constants[19];
                            // Item index under the pointer, e.g. scrollX 100, pointerX 250,
                            // left 50, itemWidth 40 gives 300 / 40 = 7.
                            selectedIndex = (scrollX + Game.pointerX - left) / itemWidth;
                        }
                        int delta;
                        // The delta is taken before the history shifts, so it is the movement
                        // since the previous tick; any movement drops the selection to the
                        // constants[18] value.
                        if ((delta = Game.pointerX - pointerHistory[constants[0]]) != 0
                                && selectedIndex != constants[18]) {
                            selectedIndex = constants[18];
                        }
                        // Shifts older samples one slot toward the end, making room for the
                        // current position.
                        for (int index = pointerHistory.length - constants[2]; index > 0; index--) {
                            pointerHistory[index] = pointerHistory[index - constants[2]];
                        }
                        pointerHistory[constants[0]] = Game.pointerX;
                        // scrollX is clamped, but dragScroll is not, so it can overshoot either
                        // end; the release branch snaps scrollX back when it did.
                        if ((scrollX -= delta) < 0) {
                            scrollX = constants[0];
                        }
                        if (scrollX > maxScroll) {
                            scrollX = maxScroll;
                        }
                        // past either end of the list the drag is slowed down
                        if (dragScroll < 0 || dragScroll > maxScroll) {
                            // dragScroll already being past an end means this drag step moves it
                            // by a fraction only. scrollX above has taken the full delta.
                            delta /= constants[9];
                        }
                        dragScroll -= delta;
                    }
                }
                if (Game.pointerReleased && dragging) {
                    int delta = Game.pointerX - pointerHistory[constants[0]];
                    // Consumed here so the same release is not handled again on a later tick.
                    Game.pointerReleased = constants[0] != 0;
                    // A tap needs both the last tick's movement and the whole travel since the
                    // press below constants[20]. A press that stopped a fling never counts.
                    if (Math.abs(delta) < constants[20]
                            && Math.abs(Game.pointerX - pressX) < constants[20]
                            && !wasFlinging) {
                        // a tap: select the item under the pointer
                        flingSpeed = constants[0];
                        // A tap takes the unclamped drag position as the final scroll before
                        // picking the item.
                        scrollX = dragScroll;
                        pressX = constants[19];
                        selectedIndex = (scrollX + Game.pointerX - left) / itemWidth;
                        holdTicks = constants[0];
                        // tick counts this down and runs the item when it reaches zero; nothing
                        // fires on this tick.
                        delay = constants[11];
                    } else if (selectedIndex != constants[18] && holdTicks > constants[12]) {
                        holdTicks = constants[0];
                        delay = constants[2];
                    } else if (selectedIndex == constants[18] && !wasFlinging) {
                        // Released past an end: scrollX snaps to that end, and tick eases
                        // dragScroll back to it.
                        if (dragScroll < 0) {
                            scrollX = constants[0];
                        } else if (dragScroll > maxScroll) {
                            scrollX = maxScroll;
                        } else {
                            int flingDistance;
                            int flingDirection;
                            // The three differences telescope to the current pointer x minus
                            // history[constants[9]], so the fling uses the travel over the last
                            // few samples, not just the latest tick.
                            if ((flingDistance = Game.pointerX - pointerHistory[constants[0]]
                                    + (pointerHistory[constants[0]] - pointerHistory[constants[2]])
                                    + (pointerHistory[constants[2]] - pointerHistory[constants[9]]))
                                    > constants[11]) {
                                flingDirection = constants[11];
                            } else if (flingDistance < constants[21]) {
                                flingDirection = constants[21];
                            } else {
                                flingDirection = constants[0];
                            }
                            // tick divides by constants[22] again, so each tick scrolls by
                            // -flingDirection before decay. Dragging right makes the scroll
                            // decrease, matching scrollX -= delta.
                            flingSpeed = -flingDirection * constants[22];
                        }
                    }
                    dragging = constants[0] != 0;
                    holdTicks = constants[0];
                    Game.pointerReleased = constants[0] != 0;
                }
                // Reached only when the list was not closed by a release outside it this tick.
                Game.resetPointer();
                Game.clearKeys();
            }
        }
    }

    /**
     * With an empty list only the flags are reset; every layout
     * field keeps its previous value.
     */
    public final void open(Vector parts) {
        dragging = constants[0] != 0;
        locked = constants[0] != 0;
        if (parts.size() != 0) {
            items = parts;
            itemWidth = constants[26];
            itemHeight = constants[26];
            // split the names that do not fit in a box into lines
            for (int i = constants[0]; i < parts.size(); i++) {
                SoftKey item = (SoftKey) parts.elementAt(i);
                if (TextFont.main.stringWidth(item.name) > itemWidth - constants[8]) {
                    item.lines = wrap(item.name, itemWidth - constants[8]);
                }
            }
            // Centres the row: the screen width left over after n boxes, divided by constants[9].
            left = (Game.screenWidth - parts.size() * itemWidth) / constants[9];
            // A non-positive gap means the items are at least as wide as the screen, so a fixed
            // fallback spacing is used.
            if (left <= 0) {
                left = constants[2];
            }
            // Keeps the row above the soft-key bar. Touch screens lift it a further constants[3].
            top = Game.screenHeight - itemHeight - (Screen.barHeight + constants[2]);
            if (Game.touchScreen) {
                top -= constants[3];
            }
            visibleHeight = top;
            visible = constants[2] != 0;
            bottomInset = constants[0];
            // Clamped so maxScroll is never negative when all items fit on screen.
            if ((maxScroll = items.size() * itemWidth - Game.screenWidth) < 0) {
                maxScroll = constants[0];
            }
            scrollX = constants[0];
            selectedIndex = constants[0];
            waitTicks = constants[27];
            // Used as the pointer hit area in update, so a press beyond this width does not start
            // a drag.
            listWidth = parts.size() * itemWidth - constants[2];
            // Scrolling is capped by screen width, whatever the item count.
            if (listWidth > Game.screenWidth - constants[9]) {
                listWidth = Game.screenWidth - constants[9];
            }
            if (Game.touchScreen) {
                bottomInset = constants[18];
            }
            return;
        }
    }

    // Splits text at spaces into lines no wider than width (a word wider than that stands alone).
    private static String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // An empty text returns one empty line. A run of spaces gives empty words, which join as
        // extra spaces.
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // A line breaks only when it already holds text, so the first word always goes on,
            // however wide.
            if (line.length() > 0 && TextFont.main.stringWidth(line + " " + word) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = line.length() > 0 ? line + " " + word : word;
            }
            start = end + 1;
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    // Advances the per-tick state: applies the velocity to the offset, eases the shown offset
    // toward it, shrinks the size, halves the fade and fires the selected item when the delay ends.
    public final void tick() {
        if (flingSpeed
                != 0
                && !dragging) {
            // When the scroll is clamped, dragScroll is left where it was so the easing below
            // glides it to the limit. Inside the range it jumps straight to the new scroll.
            if ((scrollX += flingSpeed
                    / constants[22]) < 0) {
                scrollX = constants[0];
            } else if (scrollX
                    > maxScroll) {
                scrollX = maxScroll;
            } else {
                dragScroll = scrollX;
            }
            // slow the fling down and stop it once it is small enough
            flingSpeed = flingSpeed
                    * constants[23] / constants[11];
            // Inside this band the step above would round to zero on the positive side, so the
            // fling stops instead of lingering with no movement.
            if (flingSpeed
                    < constants[22]
                    && flingSpeed
                    > constants[24]) {
                flingSpeed = constants[0];
            }
        }
        if (dragScroll
                != scrollX
                && !dragging) {
            // fixed-point easing: the remainder carries the fraction over to the next tick
            easeStep = scrollX
                    - dragScroll
                    << constants[9];
            easeRemainder += easeStep;
            dragScroll += easeRemainder
                    >> constants[14];
            easeRemainder &= constants[25];
        }
        if (size
                > minSize) {
            int shrink;
            // The step is never zero, so size cannot stall above minSize.
            if ((shrink = size
                    - minSize
                    >> constants[2]) <= 0) {
                // Falls back to a fixed step when the shifted gap rounds down to zero or below.
                shrink = constants[2];
            }
            size -= shrink;
        }
        // An arithmetic shift keeps a negative fade negative, so a negative result is reset
        // instead of kept.
        if (fade
                != 0
                && (fade >>= constants[2])
                < 0) {
            fade = constants[0];
        }
        if (delay
                > 0) {
            delay -= constants[2];
            // While an item waits to fire, pointerDown is forced off, so a new press cannot start
            // a drag in the meantime.
            Game.pointerDown = constants[0]
                    != 0;
            // The item fires only on the tick the delay reaches zero, and only for a non-negative
            // index with a non-null element.
            if (delay
                    == 0) {
                visible = constants[0]
                        != 0;
                SoftKey item;
                // A drag can leave selectedIndex at constants[18]. This check is what keeps a
                // negative index away from elementAt.
                if (selectedIndex
                        >= 0
                        && (item = (SoftKey) items.elementAt(selectedIndex))
                        != null) {
                    item.execute();
                }
            }
        }
    }

    public final void paint(ScaledGraphics out) {
        try {
            // Cancels the current translation by its own reported amount, so the scroll offset
            // below starts from the origin and does not stack on a caller's offset.
            out.translate(-out.translateX(),
                    -out.translateY());
            // Only x scrolls; constants[0] is passed for y.
            out.translate(-dragScroll, constants[0]);
            // Both branches draw the same columns, and the other layout only lifts row images and
            // text up by constants[13]. Change them together.
            if (Game.largeScreen) {
                for (int i = constants[0]; i < items.size(); i++) {
                    if (i == selectedIndex)
                        out.drawImage(buttonSelectedImage, left + i * itemWidth + constants[2], top + constants[2], constants[0]);
                    else
                        out.drawImage(buttonImage, left + i * itemWidth + constants[2], top + constants[2], constants[0]);
                    // Entries with no pre-split lines fall back to an array of constants[2] slots,
                    // with the entry text in slot constants[0].
                    String[] vals = ((SoftKey) items.elementAt(i)).lines;
                    if (vals == null) {
                        vals = new String[constants[2]];
                        vals[constants[0]] = ((SoftKey) items.elementAt(i)).name;
                    }
                    // Centres the text block vertically. The space left after vals.length rows of
                    // constants[10] height is divided by constants[9], so more lines start higher.
                    int vBase = top + (itemHeight - vals.length * constants[10]) / constants[9] + constants[2];
                    for (int j = constants[0]; j < vals.length; j++) {
                        // Text x is the box's left edge plus half its width, less constants[9],
                        // with constants[9] passed as the drawString anchor.
                        TextFont.main.drawString(out, vals[j], left + i * itemWidth + itemWidth / constants[9] - constants[9], vBase + j * constants[10], constants[9]);
                    }
                }
            } else {
                for (int i = constants[0]; i < items.size(); i++) {
                    if (i == selectedIndex)
                        out.drawImage(buttonSelectedImage, left + i * itemWidth + constants[2], top + constants[2] - constants[13], constants[0]);
                    else
                        out.drawImage(buttonImage, left + i * itemWidth + constants[2], top + constants[2] - constants[13], constants[0]);
                    String[] vals = ((SoftKey) items.elementAt(i)).lines;
                    if (vals == null) {
                        vals = new String[constants[2]];
                        vals[constants[0]] = ((SoftKey) items.elementAt(i)).name;
                    }
                    int vBase = top + (itemHeight - vals.length * constants[10]) / constants[9] + constants[2] - constants[13];
                    for (int j = constants[0]; j < vals.length; j++) {
                        TextFont.main.drawString(out, vals[j], left + i * itemWidth + itemWidth / constants[9] - constants[9], vBase + j * constants[10], constants[9]);
                    }
                }
            }
            // Clears the scroll translation so later drawing on out is not shifted by dragScroll.
            out.translate(-out.translateX(), -out.translateY());
            return;
        } catch (Exception e) {
            // Any exception ends this draw after the trace is printed.
            e.printStackTrace();
            return;
        }
    }
}
