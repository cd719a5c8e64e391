/**
 * Abstract base for a screen with up to three soft keys (left, center, right), each of which may
 * be null. paint() resets the graphics origin and clip, then draws the background and the keys.
 * keyPressed() turns a device key code into held and pressed flags in shared slots of Game's key
 * arrays. update() then reads those slots, or a touch on a key, to run each key's execute(),
 * clears the keys and asks the canvas to repaint. Every method indexes the constants table, which
 * the static block fills when the class is initialized.
 */
public abstract class Dialog {
    SoftKey rightKey;
    SoftKey leftKey;
    /**
     * Table of key codes and array slot indices used by all methods here. It is filled only by
     * initConstants().
     */
    private static int[] constants;
    SoftKey centerKey;

    static {
        Static.regClass(63);
        // The table must be built here because paint, keyPressed and update all index it without
        // checking for null.
        cinitclone();
    }

    public void paint(ScaledGraphics graphics) {
        // Undo any translation and clip to the whole screen before drawing
        graphics.translate(-graphics.translateX(),
                -graphics.translateY());
        // The translation was undone first, so the clip origin and the Game.screenWidth by
        // Game.screenHeight size are in screen coordinates.
        graphics.setClip(constants[1],
                constants[1],
                Game.screenWidth,
                Game.screenHeight);
        // The keys are drawn after the background so they appear on top of it.
        Ui.drawBackground(graphics);
        Ui.drawKeys(graphics,
                leftKey,
                centerKey,
                rightKey);
    }

    // Records a key press in the keypad-indexed key arrays (2, 5, 8, 12, 13)
    public void keyPressed(int keyCode) {
        // A code equal to constants[5] or constants[12] skips every branch and falls through to
        // the final store in slot constants[14]. A code that matches no branch returns without
        // changing either array.
        if (keyCode != constants[5]) {
            if (keyCode == constants[6]) {
                // Each branch sets both the held and the pressed flag of its slot to the same
                // value, constants[15] != 0.
                Game.keysHeld[constants[16]] = constants[15]
                        != 0;
                Game.keysPressed[constants[16]] = constants[15]
                        != 0;
                return;
            }
            // Codes constants[7] and constants[9] both target slot constants[4], the slot update()
            // reads for the right key.
            if (keyCode == constants[7]) {
                Game.keysHeld[constants[4]] = constants[15]
                        != 0;
                Game.keysPressed[constants[4]] = constants[15]
                        != 0;
                return;
            }
            // Codes constants[8] and constants[10] both target slot constants[3], the slot
            // update() reads for the left key.
            if (keyCode == constants[8]) {
                Game.keysHeld[constants[3]] = constants[15]
                        != 0;
                Game.keysPressed[constants[3]] = constants[15]
                        != 0;
                return;
            }
            if (keyCode == constants[9]) {
                Game.keysHeld[constants[4]] = constants[15]
                        != 0;
                Game.keysPressed[constants[4]] = constants[15]
                        != 0;
                return;
            }
            if (keyCode == constants[10]) {
                Game.keysHeld[constants[3]] = constants[15]
                        != 0;
                Game.keysPressed[constants[3]] = constants[15]
                        != 0;
                return;
            }
            // Slot constants[0] is the one update() checks for centerKey, constants[3] for
            // leftKey and constants[4] for rightKey.
            if (keyCode == constants[11]) {
                Game.keysHeld[constants[0]] = constants[15]
                        != 0;
                Game.keysPressed[constants[0]] = constants[15]
                        != 0;
                return;
            }
            // The nested inequalities are a three-way dispatch. constants[12] goes to slot
            // constants[14], constants[2] goes to slot constants[16], and constants[13] goes to
            // slot constants[0].
            if (keyCode != constants[12]) {
                if (keyCode != constants[2]) {
                    if (keyCode != constants[13]) {
                        return;
                    }
                    Game.keysHeld[constants[0]] = constants[15]
                            != 0;
                    Game.keysPressed[constants[0]] = constants[15]
                            != 0;
                    return;
                }
                Game.keysHeld[constants[16]] = constants[15]
                        != 0;
                Game.keysPressed[constants[16]] = constants[15]
                        != 0;
                return;
            }
        }
        Game.keysHeld[constants[14]] = constants[15]
                != 0;
        Game.keysPressed[constants[14]] = constants[15]
                != 0;
    }

    /**
     * The table has 17 entries, indices 0 to 16, and every index is read somewhere in this class.
     * Calling this again replaces the array.
     */
    private static void initConstants() {
        constants = new int[17];
        constants[0] = 0x6f ^ 0x2f ^ (0x6a ^ 0x2f);
        constants[1] = (0x14 ^ 0x4e ^ (0xf6 ^ 0x8b)) & (0x44 ^ 0x18 ^ (0xd6 ^ 0xad) ^ -" ".length());
        constants[2] = -" ".length();
        constants[3] = 0x54 ^ 0x58;
        constants[4] = 0xb1 ^ 0xbc;
        constants[5] = -(0xe1 ^ 0xc6);
        constants[6] = -(0x1f ^ 0x5e ^ (0xa5 ^ 0xc2));
        constants[7] = -(0x84 ^ 0x92);
        constants[8] = -(0x9c ^ 0x96 ^ (0xa0 ^ 0xbf));
        constants[9] = -(0x97 ^ 0x90);
        constants[10] = -(0x45 ^ 0x43);
        constants[11] = -(0x68 ^ 0x6d);
        constants[12] = -"  ".length();
        constants[13] = 0x39 ^ 0x33;
        constants[14] = 41 + 15 - -33 + 89 ^ 39 + 33 - 54 + 168;
        constants[15] = " ".length();
        constants[16] = "  ".length();
    }

    /**
     * Public entry point that rebuilds the table.
     */
    public static void cinitclone() {
        initConstants();
    }

    // Activates a soft button when its key was pressed or it was tapped
    public void update() {
        if (centerKey
                != null
                && (Game.keysPressed[constants[0]]
                || Screen.isTouched(centerKey))) {
            // The press flag and pointer state are overwritten before execute() runs, so the
            // handler does not start from this press's state.
            Game.keysPressed[constants[0]] = constants[1]
                    != 0;
            Game.pointerReleased = constants[1]
                    != 0;
            Screen.selectedKey = constants[2];
            Game.pointerDown = constants[1]
                    != 0;
            if (centerKey
                    != null) {
                centerKey.execute();
            }
            // This is set again after execute() in case the handler changed the active pointer.
            Screen.selectedKey = constants[2];
        }
        if (leftKey
                != null
                && (Game.keysPressed[constants[3]]
                || Screen.isTouched(leftKey))) {
            // These are the same resets as in the center block, applied to this key's slot.
            Game.keysPressed[constants[3]] = constants[1]
                    != 0;
            Game.pointerReleased = constants[1]
                    != 0;
            Screen.selectedKey = constants[2];
            Game.pointerDown = constants[1]
                    != 0;
            if (leftKey
                    != null) {
                leftKey.execute();
            }
            Screen.selectedKey = constants[2];
        }
        if (rightKey
                != null
                && (Game.keysPressed[constants[4]]
                || Screen.isTouched(rightKey))) {
            // This block clears pointerDown before setting selectedKey, but it writes the same
            // values as the other two blocks.
            Game.keysPressed[constants[4]] = constants[1]
                    != 0;
            Game.pointerReleased = constants[1]
                    != 0;
            Game.pointerDown = constants[1]
                    != 0;
            Screen.selectedKey = constants[2];
            if (rightKey
                    != null) {
                rightKey.execute();
            }
            Screen.selectedKey = constants[2];
        }
        // This runs after all three checks whether or not any key fired. The repaint goes through
        // the shared GameCanvas.instance.
        Game.clearKeys();
        GameCanvas.instance.repaint();
    }

    public static void clears() {}
}
