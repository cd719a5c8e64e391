/**
 * Screen owning three soft keys: leftKey on the left, centerKey in the centre and rightKey on the right.
 * They are drawn in that order and hit-tested against fixed slots in the bottom bar.
 */
public class Screen
{
    // Soft key under the pointer: 0 left, 1 center, 2 right, -1 none
    public static int selectedKey;
    public static int softKeyHeight;
    public SoftKey leftKey;
    public SoftKey rightKey;
    public SoftKey centerKey;
    private static int[] constants21;
    public static int barHeight;
    public static int softKeyWidth;
    
    static {
        Static.regClass(44);
        cinitclone();
    }
    
    /**
     * Checks the keys in the order centre, left, right. It hit-tests Game.currentScreen's keys but
     * executes this screen's own keys. A slot hit-test fires only while Game.pointerReleased is
     * set, and each branch clears that flag, so one pointer release can fire at most the first
     * matching slot. Pressed key flags are separate, so one call can still run several keys.
     */
    public void processKeys() {
        // This requires the current screen to be an Screen, or the cast throws. The key
        // state and pointer release are cleared before activate, so one press fires only once even
        // if activate switches screens.
        if (Game.keysPressed[Screen.constants21[2]] || isTouched(Game.currentScreen.centerKey)) {
            Game.keysPressed[Screen.constants21[2]] = Screen.constants21[0] != 0;
            Screen.selectedKey = Screen.constants21[8];
            Game.pointerReleased = Screen.constants21[0] != 0;
            // The press and the pointer release are consumed even when this screen has no centre
            // key; in that case nothing runs.
            if (this.centerKey != null) {
                this.centerKey.execute();
            }
        }
        if (Game.keysPressed[Screen.constants21[9]] || isTouched(Game.currentScreen.leftKey)) {
            Game.keysPressed[Screen.constants21[9]] = Screen.constants21[0] != 0;
            Screen.selectedKey = Screen.constants21[8];
            Game.pointerReleased = Screen.constants21[0] != 0;
            // While the chat panel is visible, the left press goes only to the panel's left key.
            // The screen's own leftKey is skipped even if the panel has no left key.
            if (ChatPanel.getInstance().visible) {
                if (ChatPanel.getInstance().leftKey != null) {
                    ChatPanel.getInstance().leftKey.execute();
                }
            }
            else if (this.leftKey != null) {
                this.leftKey.execute();
            }
        }
        if (Game.keysPressed[Screen.constants21[10]] || isTouched(Game.currentScreen.rightKey)) {
            Game.keysPressed[Screen.constants21[10]] = Screen.constants21[0] != 0;
            Screen.selectedKey = Screen.constants21[8];
            Game.pointerReleased = Screen.constants21[0] != 0;
            if (ChatPanel.getInstance().visible) {
                if (ChatPanel.getInstance().rightKey != null) {
                    ChatPanel.getInstance().rightKey.execute();
                    return;
                }
            }
            else if (this.rightKey != null) {
                this.rightKey.execute();
            }
        }
    }
    
    public void onHide() {
    }
    
    public void update() {
    }
    
    /**
     * softKeyHeight serves as the bar height in isTouched's slot rectangles, so it depends on screen
     * size.
     */
    public static void updateSoftKeyHeight() {
        // cinitclone sets a separate starting value from constants21[7], so softKeyHeight keeps
        // that value until this method is called.
        if (Game.largeScreen) {
            Screen.softKeyHeight = Screen.constants21[11];
        }
        else {
            Screen.softKeyHeight = Screen.constants21[12];
        }
    }
    
    public void handleKey(final int keyCode) {
    }
    
    public void show() {
        // Input is cleared before the old screen hides, so a press still held from the previous
        // screen cannot fire on this one. If this screen is already current, onHide is called on
        // itself.
        Game.clearKeys();
        Game.resetPointer();
        if (Game.currentScreen != null) {
            // onHide runs while Game.currentScreen still points at the old screen, so it sees
            // itself as current.
            Game.currentScreen.onHide();
        }
        Game.currentScreen = this;
        // constants21[1] is the length of a one-character string, so this always requests
        // full-screen mode.
        GameCanvas.instance.setFullScreenMode(Screen.constants21[1] != 0);
    }
    
    public static void cinitclone() {
        // This must run first, because every following line reads the table it builds.
        initConstants();
        // The bar height is computed only here from TextFont.main. It therefore needs the font
        // ready when the class initialises, and it does not follow later font changes.
        Screen.barHeight = TextFont.main.getHeight() + Screen.constants21[5];
        // softKeyWidth is the width of one bar slot, measured in characters.
        Screen.softKeyWidth = Screen.constants21[6] * ScaledGraphics.scale;
        Screen.softKeyHeight = Screen.constants21[7];
        Screen.selectedKey = Screen.constants21[8];
    }
    
    // Checks whether the key was triggered by the pointer in its area of the bottom bar
    public static boolean isTouched(final SoftKey key) {
        // A null key gets the same result as the final fall-through return, so it never counts as
        // touched.
        if (key == null) {
            return Screen.constants21[0] != 0;
        }
        // A key with its own nonzero size does its own hit test and never uses the bar slots.
        if (key.width != 0 && key.height != 0) {
            return key.isTouched();
        }
        // While a dialog is open, the slots are tested against the dialog's keys. selectedKey
        // follows whichever slot holds the pointer, even when the key passed in belongs to another
        // slot.
        if (Game.dialog != null) {
            // The centre slot starts at (screenWidth - softKeyWidth) >> 1, because subtraction binds
            // before the shift. With screenWidth 240 and softKeyWidth 60 it starts at x 90.
            if (Game.dialog.centerKey != null
                    && Game.isPointerIn(Game.screenWidth - Screen.softKeyWidth >> Screen.constants21[1],
                            Game.screenHeight - Screen.softKeyHeight - Screen.constants21[2],
                            Screen.softKeyWidth,
                            Screen.softKeyHeight + Screen.constants21[3])) {
                // selectedKey is set as soon as the pointer is inside a slot, even before
                // release. The key fires only once the pointer is active and released.
                Screen.selectedKey = Screen.constants21[1];
                if (key == Game.dialog.centerKey
                        && Game.pointerActive
                        && Game.pointerReleased) {
                    return Screen.constants21[1] != 0;
                }
            }
            // The left slot starts at constants21[0] and the right slot at screenWidth -
            // softKeyWidth. All three slots share the same top edge and height.
            if (Game.dialog.leftKey != null
                    && Game.isPointerIn(Screen.constants21[0],
                            Game.screenHeight - Screen.softKeyHeight - Screen.constants21[2],
                            Screen.softKeyWidth,
                            Screen.softKeyHeight + Screen.constants21[3])) {
                Screen.selectedKey = Screen.constants21[0];
                if (key == Game.dialog.leftKey
                        && Game.pointerActive
                        && Game.pointerReleased) {
                    return Screen.constants21[1] != 0;
                }
            }
            if (Game.dialog.rightKey != null
                    && Game.isPointerIn(Game.screenWidth - Screen.softKeyWidth,
                            Game.screenHeight - Screen.softKeyHeight - Screen.constants21[2],
                            Screen.softKeyWidth,
                            Screen.softKeyHeight + Screen.constants21[3])) {
                Screen.selectedKey = Screen.constants21[4];
                // The right slot also fires the chat panel's right key while a dialog is open, so
                // that key stays usable on top of the dialog.
                if ((key == Game.dialog.rightKey
                        || key == ChatPanel.getInstance().rightKey)
                        && Game.pointerActive
                        && Game.pointerReleased) {
                    return Screen.constants21[1] != 0;
                }
            }
        }
        else {
            // Without a dialog, a slot is tested only when the key passed in is the current
            // screen's key for that slot.
            if (key == Game.currentScreen.leftKey
                    && Game.isPointerIn(Screen.constants21[0],
                            Game.screenHeight - Screen.softKeyHeight - Screen.constants21[2],
                            Screen.softKeyWidth,
                            Screen.softKeyHeight + Screen.constants21[3])) {
                Screen.selectedKey = Screen.constants21[0];
                if (Game.pointerActive && Game.pointerReleased) {
                    return Screen.constants21[1] != 0;
                }
            }
            if (key == Game.currentScreen.rightKey
                    && Game.isPointerIn(Game.screenWidth - Screen.softKeyWidth,
                            Game.screenHeight - Screen.softKeyHeight - Screen.constants21[2],
                            Screen.softKeyWidth,
                            Screen.softKeyHeight + Screen.constants21[3])) {
                Screen.selectedKey = Screen.constants21[4];
                if (Game.pointerActive && Game.pointerReleased) {
                    return Screen.constants21[1] != 0;
                }
            }
            // While an input dialog is open, any key passed in matches the centre slot. This lets
            // the input dialog's centre key, which paint draws alone, be fired by the pointer.
            if ((key == Game.currentScreen.centerKey || Game.inputDialog != null)
                    && Game.isPointerIn(Game.screenWidth - Screen.softKeyWidth >> Screen.constants21[1],
                            Game.screenHeight - Screen.softKeyHeight - Screen.constants21[2],
                            Screen.softKeyWidth,
                            Screen.softKeyHeight + Screen.constants21[3])) {
                Screen.selectedKey = Screen.constants21[1];
                if (Game.pointerActive && Game.pointerReleased) {
                    return Screen.constants21[1] != 0;
                }
            }
        }
        return Screen.constants21[0] != 0;
    }
    
    public void paint(final ScaledGraphics g) {
        // Translation and clip are reset to the whole screen first, because earlier drawing, such
        // as ScrollState.applyClip, can leave both shifted or narrowed.
        g.translate(-g.translateX(), -g.translateY());
        g.setClip(Screen.constants21[0],
                Screen.constants21[0],
                Game.screenWidth,
                Game.screenHeight + Screen.constants21[1]);
        Ui.drawBackground(g);
        // Key bars are chosen in priority order: input dialog first, then the chat panel, then
        // this screen. This screen's own keys are drawn only when there is no dialog and the menu
        // is hidden.
        if (Game.inputDialog != null) {
            Ui.drawKeys(g, null, Game.inputDialog.centerKey, null);
            return;
        }
        if (ChatPanel.getInstance().visible) {
            Ui.drawKeys(g,
                    ChatPanel.getInstance().leftKey,
                    ChatPanel.getInstance().centerKey,
                    ChatPanel.getInstance().rightKey);
            return;
        }
        if (Game.dialog == null && !Game.menu.visible) {
            Ui.drawKeys(g, this.leftKey, this.centerKey, this.rightKey);
        }
    }
    
    public static void clears() {
    }
    
    /**
     * cinitclone is public, so calling it again rebuilds this table and also resets barHeight,
     * softKeyWidth, softKeyHeight and selectedKey.
     */
    private static void initConstants() {
        (Screen.constants21 = new int[13])[0] = (0xB ^ 0x2A) & ~(0x2B ^ 0xA);
        Screen.constants21[1] = " ".length();
        Screen.constants21[2] = 0xFB ^ 0x8A ^ (0x67 ^ 0x13);
        Screen.constants21[3] = 0x99 ^ 0x93;
        Screen.constants21[4] = "  ".length();
        Screen.constants21[5] = 0x63 ^ 0x6B;
        Screen.constants21[6] = 0xCF ^ 0x89;
        Screen.constants21[7] = 0xB2 ^ 0xA4;
        Screen.constants21[8] = -" ".length();
        Screen.constants21[9] = 0x33 ^ 0x3F;
        Screen.constants21[10] = 0x5F ^ 0x52;
        Screen.constants21[11] = 0xAA ^ 0xB0;
        Screen.constants21[12] = 0xCC ^ 0xBE ^ (0xF8 ^ 0x92);
    }
}
