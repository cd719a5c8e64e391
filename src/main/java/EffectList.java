/*
 * Keeps a list of AttachedEffect objects, advances each one per update, drops those that report
 * finished, and draws the rest in two passes, paint and paintLate, which use the same vertical
 * placement. The static block registers the class and fills the constants array through
 * cinitclone, so the array exists before any instance method reads it. Every loop skips null
 * entries instead of removing them.
 */
import java.util.Vector;

public class EffectList {
    private static int[] constants;
    /**
     * The Vector is raw and public, and each loop casts its entries to AttachedEffect, so adding
     * any other non-null type causes a ClassCastException.
     */
    public Vector elements;

    public EffectList() {
        elements = new Vector();
    }

    /**
     * Every non-null element ticks before its finished flag is read, and finished ones are then
     * removed. After the loop, two specific mode and frame pairs empty the list entirely.
     */
    public final void update(byte mode, int frame) {
        int index = 0 | constants[0];

        // The size is read again on every pass because removals shrink the list during the loop.
        while (index < elements.size()) {
            AttachedEffect element;
            if ((element = (AttachedEffect) elements.elementAt(index)) != null) {
                element.tick();
                if (element.finished) {
                    elements.removeElement(element);
                    // A removal shifts later elements down one slot, so the index is not advanced
                    // and the element that moved into this slot is checked next.
                    continue;
                }
            }

            ++index;
        }

        // The clearing runs after the ticking loop, so every effect still ticks once on a frame
        // that empties the list.
        if (mode == 0 && frame == constants[2]) {
            elements.removeAllElements();
        }

        if (mode == constants[3] && frame == 0) {
            elements.removeAllElements();
        }

    }

    static {
        Static.regClass(148);

        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    public final void paint(ScaledGraphics g, int x, int offset, int y) {
        int index = constants[0];

        while (index < elements.size()) {
            AttachedEffect element;
            if ((element = (AttachedEffect) elements.elementAt(index)) != null) {
                // shifted elements are placed below the given position
                int position = y;
                if (element.shifted) {
                    // The drop below y is the caller's offset plus the fixed gap held in
                    // constants[1].
                    position = y + offset + constants[1];
                }

                element.paint(g, x, position);
            }

            ++index;
        }

    }

    /**
     * Positions match paint, but each element gets paintLate instead of paint.
     */
    public final void paintLate(ScaledGraphics g, int x, int offset, int y) {
        int index = constants[0];

        while (index < elements.size()) {
            AttachedEffect element;
            if ((element = (AttachedEffect) elements.elementAt(index)) != null) {
                int position = y;
                if (element.shifted) {
                    position = y + offset + constants[1];
                }

                element.paintLate(g, x, position);
            }

            ++index;
        }

    }

    private static void initConstants() {
        // Slot 0 is the starting index for every loop, slot 1 is the shift gap, and slots 2 and 3
        // are the frame and mode that update compares against.
        constants = new int[4];
        constants[0] = (149 + 114 - 113 + 0 ^ 17 + 79 - 26 + 90)
                & (120 + 154 - 126 + 10 ^ 143 + 7 - -8 + 10 ^ -" ".length());
        constants[1] = 0x80 ^ 0x84;
        constants[2] = 0xdb ^ 0x8f ^ (0xfa ^ 0xa0);
        constants[3] = " ".length();
    }

    public static void clears() {
    }
}
