/*
 * Base for screens with left, centre and right soft keys. keyPressed maps device key codes to
 * slots in the shared MainCanvas flag arrays; handleSoftKeys later reads those flags, or a touch
 * press, and runs the matching action. paintSoftKeys draws the bar and its labels.
 */
package b;

public abstract class SoftKeyScreen {
    SoftKeyAction rightSoftKey;
    SoftKeyAction leftSoftKey;
    SoftKeyAction centerSoftKey;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public void paintSoftKeys(DrawContext g) {
        // undo any translation left by the screen before drawing the soft key bar
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // Uses a full-screen clip so the bar is not cut off by a clip the screen set earlier.
        g.setClip(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        SoftKeyPainter.drawBar(g);
        SoftKeyPainter.drawLabels(g, leftSoftKey, centerSoftKey, rightSoftKey);
    }

    /**
     * Maps device key codes onto keypad slots: 2 = up, 8 = down, 5 = fire,
     * 12 = left soft key, 13 = right soft key.
     */
    public void keyPressed(int keyCode) {
        int index;
        switch (keyCode) {
            case -39:
            case -2:
                index = 8;
                break;
            case -38:
            case -1:
                index = 2;
                break;
            case -22:
            case -7:
                index = 13;
                break;
            case -21:
            case -6:
                index = 12;
                break;
            case -5:
            case 10:
                index = 5;
                break;
            // Codes not listed leave both arrays untouched; for example, -7 and -22 both land in
            // slot 13.
            default:
                return;
        }
        // Sets both arrays; handleSoftKeys clears only keysPressed for the slot it consumes.
        MainCanvas.keysDown[index] = true;
        MainCanvas.keysPressed[index] = true;
    }

    public static void cinitclone() {
    }

    /**
     * Checks centre, left, then right, and each key with an action can fire in the same call. Its
     * pressed flag, touch state and repeat flags are cleared before perform, so one press runs the
     * action once.
     */
    public void handleSoftKeys() {
        if (centerSoftKey != null
                && (MainCanvas.keysPressed[5] || TouchInput.isPressed(centerSoftKey))) {
            MainCanvas.keysPressed[5] = false;
            MainCanvas.inputActive = false;
            TouchInput.pressedButton = -1;
            MainCanvas.inputRepeat = false;
            if (centerSoftKey != null) {
                centerSoftKey.perform();
            }
            TouchInput.pressedButton = -1;
        }
        if (leftSoftKey != null
                && (MainCanvas.keysPressed[12] || TouchInput.isPressed(leftSoftKey))) {
            MainCanvas.keysPressed[12] = false;
            MainCanvas.inputActive = false;
            TouchInput.pressedButton = -1;
            MainCanvas.inputRepeat = false;
            if (leftSoftKey != null) {
                leftSoftKey.perform();
            }
            TouchInput.pressedButton = -1;
        }
        if (rightSoftKey != null
                && (MainCanvas.keysPressed[13] || TouchInput.isPressed(rightSoftKey))) {
            MainCanvas.keysPressed[13] = false;
            MainCanvas.inputActive = false;
            MainCanvas.inputRepeat = false;
            TouchInput.pressedButton = -1;
            if (rightSoftKey != null) {
                rightSoftKey.perform();
            }
            TouchInput.pressedButton = -1;
        }
        // Runs on every call, whether or not a soft key fired.
        MainCanvas.resetInput();
        MainCanvas.processInput();
    }

    public static void clears() {}
}
