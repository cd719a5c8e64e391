package game;

public abstract class SoftKeyScreen {
    SoftButton rightSoftButton;
    SoftButton leftSoftButton;
    private static int[] constants;
    SoftButton fireButton;

    static {
        // Registration runs before cinitclone(). Every key index and code in this class is read
        // from constants, so the array must be filled before any instance method runs.
        Static.regClass(63);
        cinitclone();
    }

    public void paint(GameGraphics graphics) {
        // Undo any translation and clip to the whole screen before drawing
        graphics.translate(-graphics.getTranslateX(),
                -graphics.getTranslateY());
        graphics.setClip(constants[1],
                constants[1],
                MainCanvas.screenWidth,
                MainCanvas.screenHeight);
        ScreenPainter.drawBackground(graphics);
        ScreenPainter.drawSoftButtons(graphics,
                leftSoftButton,
                fireButton,
                rightSoftButton);
    }

    // Records a key press in the keypad-indexed key arrays (2, 5, 8, 12, 13)
    public void keyPressed(int keyCode) {
        int code = keyCode;
        // Codes equal to constants[5] or constants[12] skip the chain and fall through to the
        // final mark at index constants[14]. Codes that match no case change nothing.
        if (keyCode != constants[5]) {
            // Codes here are paired by target slot: constants[6] and constants[2] both go to slot
            // constants[16], [7] and [9] to constants[4], [8] and [10] to constants[3], and [11]
            // and [13] to constants[0].
            if (code == constants[6]) {
                // constants[15] is " ".length(), so every matched branch stores true in both
                // keysHeld and keysPressed.
                MainCanvas.keysHeld[constants[16]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[16]] = constants[15]
                        != 0;
                return;
            }
            if (code == constants[7]) {
                MainCanvas.keysHeld[constants[4]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[4]] = constants[15]
                        != 0;
                return;
            }
            if (code == constants[8]) {
                MainCanvas.keysHeld[constants[3]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[3]] = constants[15]
                        != 0;
                return;
            }
            if (code == constants[9]) {
                MainCanvas.keysHeld[constants[4]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[4]] = constants[15]
                        != 0;
                return;
            }
            if (code == constants[10]) {
                MainCanvas.keysHeld[constants[3]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[3]] = constants[15]
                        != 0;
                return;
            }
            // Slot constants[0] is the one update() checks for fireButton, constants[3] for
            // leftSoftButton and constants[4] for rightSoftButton.
            if (code == constants[11]) {
                MainCanvas.keysHeld[constants[0]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[0]] = constants[15]
                        != 0;
                return;
            }
            if (code != constants[12]) {
                if (code != constants[2]) {
                    if (code != constants[13]) {
                        return;
                    }
                    MainCanvas.keysHeld[constants[0]] = constants[15]
                            != 0;
                    MainCanvas.keysPressed[constants[0]] = constants[15]
                            != 0;
                    return;
                }
                MainCanvas.keysHeld[constants[16]] = constants[15]
                        != 0;
                MainCanvas.keysPressed[constants[16]] = constants[15]
                        != 0;
                return;
            }
        }
        MainCanvas.keysHeld[constants[14]] = constants[15]
                != 0;
        MainCanvas.keysPressed[constants[14]] = constants[15]
                != 0;
    }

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

    public static void cinitclone() {
        initConstants();
    }

    // Activates a soft button when its key was pressed or it was tapped
    public void update() {
        // The fire, left and right checks are separate ifs, so one call can activate more than one
        // button.
        if (fireButton
                != null
                && (MainCanvas.keysPressed[constants[0]]
                || TouchInput.isTapped(fireButton))) {
            // The press flag and pointer state are overwritten before activate() runs, so the
            // handler does not start from this press's state.
            MainCanvas.keysPressed[constants[0]] = constants[1]
                    != 0;
            MainCanvas.pointerMoved = constants[1]
                    != 0;
            TouchInput.activePointer = constants[2];
            MainCanvas.pointerDown = constants[1]
                    != 0;
            if (fireButton
                    != null) {
                fireButton.activate();
            }
            // This is set again after activate() in case the handler changed the active pointer.
            TouchInput.activePointer = constants[2];
        }
        if (leftSoftButton
                != null
                && (MainCanvas.keysPressed[constants[3]]
                || TouchInput.isTapped(leftSoftButton))) {
            MainCanvas.keysPressed[constants[3]] = constants[1]
                    != 0;
            MainCanvas.pointerMoved = constants[1]
                    != 0;
            TouchInput.activePointer = constants[2];
            MainCanvas.pointerDown = constants[1]
                    != 0;
            if (leftSoftButton
                    != null) {
                leftSoftButton.activate();
            }
            TouchInput.activePointer = constants[2];
        }
        if (rightSoftButton
                != null
                && (MainCanvas.keysPressed[constants[4]]
                || TouchInput.isTapped(rightSoftButton))) {
            MainCanvas.keysPressed[constants[4]] = constants[1]
                    != 0;
            MainCanvas.pointerMoved = constants[1]
                    != 0;
            MainCanvas.pointerDown = constants[1]
                    != 0;
            TouchInput.activePointer = constants[2];
            if (rightSoftButton
                    != null) {
                rightSoftButton.activate();
            }
            TouchInput.activePointer = constants[2];
        }
        // Key states roll over only after all three buttons have read this frame's presses.
        MainCanvas.updateKeyStates();
        MainCanvas.requestRepaint();
    }

    public static void clears() {}
}
