package game;

/**
 * Screen owning three soft keys: fieldC on the left, fieldA in the centre and fieldB on the right.
 * They are drawn in that order and hit-tested against fixed slots in the bottom bar.
 */
public class EffectLoader
{
    // Soft key under the pointer: 0 left, 1 center, 2 right, -1 none
    public static int pendingState;
    public static int stateCode;
    public SoftKey fieldC;
    public SoftKey fieldB;
    public SoftKey fieldA;
    private static int[] constants21;
    public static int flagA;
    public static int flagB;
    
    static {
        Static.regClass(44);
        cinitclone();
    }
    
    public void onUpdate() {
        // This requires the current screen to be an EffectLoader, or the cast throws. The key
        // state and pointer release are cleared before activate, so one press fires only once even
        // if activate switches screens.
        if (MainCanvas.keyStates[EffectLoader.constants21[2]] || canEffect(((EffectLoader) MainCanvas.currentScreen).fieldA)) {
            MainCanvas.keyStates[EffectLoader.constants21[2]] = EffectLoader.constants21[0] != 0;
            EffectLoader.pendingState = EffectLoader.constants21[8];
            MainCanvas.pointerReleased = EffectLoader.constants21[0] != 0;
            if (this.fieldA != null) {
                this.fieldA.activate();
            }
        }
        if (MainCanvas.keyStates[EffectLoader.constants21[9]] || canEffect(((EffectLoader) MainCanvas.currentScreen).fieldC)) {
            MainCanvas.keyStates[EffectLoader.constants21[9]] = EffectLoader.constants21[0] != 0;
            EffectLoader.pendingState = EffectLoader.constants21[8];
            MainCanvas.pointerReleased = EffectLoader.constants21[0] != 0;
            // An active override replaces the left and right keys but never the centre one.
            if (SoftKeyOverride.getInstance().active) {
                if (SoftKeyOverride.getInstance().leftKey != null) {
                    SoftKeyOverride.getInstance().leftKey.activate();
                }
            }
            else if (this.fieldC != null) {
                this.fieldC.activate();
            }
        }
        if (MainCanvas.keyStates[EffectLoader.constants21[10]] || canEffect(((EffectLoader) MainCanvas.currentScreen).fieldB)) {
            MainCanvas.keyStates[EffectLoader.constants21[10]] = EffectLoader.constants21[0] != 0;
            EffectLoader.pendingState = EffectLoader.constants21[8];
            MainCanvas.pointerReleased = EffectLoader.constants21[0] != 0;
            if (SoftKeyOverride.getInstance().active) {
                if (SoftKeyOverride.getInstance().rightKey != null) {
                    SoftKeyOverride.getInstance().rightKey.activate();
                    return;
                }
            }
            else if (this.fieldB != null) {
                this.fieldB.activate();
            }
        }
    }
    
    public void onHide() {
    }
    
    public void onPause() {
    }
    
    /**
     * stateCode serves as the bar height in canEffect's slot rectangles, so it depends on screen
     * size.
     */
    public static void resetState() {
        if (MainCanvas.largeScreen) {
            EffectLoader.stateCode = EffectLoader.constants21[11];
        }
        else {
            EffectLoader.stateCode = EffectLoader.constants21[12];
        }
    }
    
    public void drawEffect(final int n) {
    }
    
    public void refresh() {
        // Input is cleared so a press on the previous screen does not carry over. The previous
        // screen is told it is hidden before it is replaced.
        MainCanvas.resetInput();
        MainCanvas.resetPointer();
        if (MainCanvas.currentScreen != null) {
            MainCanvas.currentScreen.onHide();
        }
        MainCanvas.currentScreen = this;
        AppMain.canvas.setFullScreenMode(EffectLoader.constants21[1] != 0);
    }
    
    public static void cinitclone() {
        initConstants();
        // initConstants must run first because these lines read its table. The default font and
        // the char width must already be set when this class loads.
        EffectLoader.flagA = Fonts.defaultFont.getHeight() + EffectLoader.constants21[5];
        // flagB is the width of one bar slot, measured in characters.
        EffectLoader.flagB = EffectLoader.constants21[6] * RenderContext.charWidth;
        EffectLoader.stateCode = EffectLoader.constants21[7];
        EffectLoader.pendingState = EffectLoader.constants21[8];
    }
    
    // Checks whether the key was triggered by the pointer in its area of the bottom bar
    public static boolean canEffect(final SoftKey key) {
        // A null key never fires. The result is false because entry 0 of the table is 0.
        if (key == null) {
            return EffectLoader.constants21[0] != 0;
        }
        // Keys with their own size use their own hit test. The fixed bar slots below apply only to
        // zero-sized keys.
        if (key.width != 0 && key.height != 0) {
            return key.isTouched();
        }
        if (MainCanvas.currentDialog != null) {
            // The centre slot starts at (screenWidth - flagB) >> 1, because subtraction binds
            // before the shift. With screenWidth 240 and flagB 60 it starts at x 90.
            if (((PopupDialog) MainCanvas.currentDialog).centerKey != null
                    && MainCanvas.isPointerInRect(MainCanvas.screenWidth - EffectLoader.flagB >> EffectLoader.constants21[1],
                            MainCanvas.screenHeight - EffectLoader.stateCode - EffectLoader.constants21[2],
                            EffectLoader.flagB,
                            EffectLoader.stateCode + EffectLoader.constants21[3])) {
                // pendingState is set as soon as the pointer is inside a slot, even before
                // release. The key fires only once the pointer is active and released.
                EffectLoader.pendingState = EffectLoader.constants21[1];
                if (key == ((PopupDialog) MainCanvas.currentDialog).centerKey
                        && MainCanvas.pointerActive
                        && MainCanvas.pointerReleased) {
                    return EffectLoader.constants21[1] != 0;
                }
            }
            if (((PopupDialog) MainCanvas.currentDialog).leftKey != null
                    && MainCanvas.isPointerInRect(EffectLoader.constants21[0],
                            MainCanvas.screenHeight - EffectLoader.stateCode - EffectLoader.constants21[2],
                            EffectLoader.flagB,
                            EffectLoader.stateCode + EffectLoader.constants21[3])) {
                EffectLoader.pendingState = EffectLoader.constants21[0];
                if (key == ((PopupDialog) MainCanvas.currentDialog).leftKey
                        && MainCanvas.pointerActive
                        && MainCanvas.pointerReleased) {
                    return EffectLoader.constants21[1] != 0;
                }
            }
            if (((PopupDialog) MainCanvas.currentDialog).rightKey != null
                    && MainCanvas.isPointerInRect(MainCanvas.screenWidth - EffectLoader.flagB,
                            MainCanvas.screenHeight - EffectLoader.stateCode - EffectLoader.constants21[2],
                            EffectLoader.flagB,
                            EffectLoader.stateCode + EffectLoader.constants21[3])) {
                EffectLoader.pendingState = EffectLoader.constants21[4];
                // Inside a dialog, the right slot also fires the override's right key.
                if ((key == ((PopupDialog) MainCanvas.currentDialog).rightKey
                        || key == SoftKeyOverride.getInstance().rightKey)
                        && MainCanvas.pointerActive
                        && MainCanvas.pointerReleased) {
                    return EffectLoader.constants21[1] != 0;
                }
            }
        }
        else {
            if (key == ((EffectLoader) MainCanvas.currentScreen).fieldC
                    && MainCanvas.isPointerInRect(EffectLoader.constants21[0],
                            MainCanvas.screenHeight - EffectLoader.stateCode - EffectLoader.constants21[2],
                            EffectLoader.flagB,
                            EffectLoader.stateCode + EffectLoader.constants21[3])) {
                EffectLoader.pendingState = EffectLoader.constants21[0];
                if (MainCanvas.pointerActive && MainCanvas.pointerReleased) {
                    return EffectLoader.constants21[1] != 0;
                }
            }
            if (key == ((EffectLoader) MainCanvas.currentScreen).fieldB
                    && MainCanvas.isPointerInRect(MainCanvas.screenWidth - EffectLoader.flagB,
                            MainCanvas.screenHeight - EffectLoader.stateCode - EffectLoader.constants21[2],
                            EffectLoader.flagB,
                            EffectLoader.stateCode + EffectLoader.constants21[3])) {
                EffectLoader.pendingState = EffectLoader.constants21[4];
                if (MainCanvas.pointerActive && MainCanvas.pointerReleased) {
                    return EffectLoader.constants21[1] != 0;
                }
            }
            // While a message box is shown, any key tested here claims the centre slot.
            if ((key == ((EffectLoader) MainCanvas.currentScreen).fieldA || MessageBox.current != null)
                    && MainCanvas.isPointerInRect(MainCanvas.screenWidth - EffectLoader.flagB >> EffectLoader.constants21[1],
                            MainCanvas.screenHeight - EffectLoader.stateCode - EffectLoader.constants21[2],
                            EffectLoader.flagB,
                            EffectLoader.stateCode + EffectLoader.constants21[3])) {
                EffectLoader.pendingState = EffectLoader.constants21[1];
                if (MainCanvas.pointerActive && MainCanvas.pointerReleased) {
                    return EffectLoader.constants21[1] != 0;
                }
            }
        }
        return EffectLoader.constants21[0] != 0;
    }
    
    public void paint(final RenderContext g) {
        // Any translation is undone so the bar is drawn in screen coordinates. The clip spans the
        // whole screen plus one row.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(EffectLoader.constants21[0],
                EffectLoader.constants21[0],
                MainCanvas.screenWidth,
                MainCanvas.screenHeight + EffectLoader.constants21[1]);
        SoftKeyPainter.drawBackground(g);
        // A message box takes priority over the override, which takes priority over this screen's
        // own keys. Those are hidden while a dialog or the overlay is shown.
        if (MessageBox.current != null) {
            SoftKeyPainter.drawKeys(g, null, MessageBox.current.confirmKey, null);
            return;
        }
        if (SoftKeyOverride.getInstance().active) {
            SoftKeyPainter.drawKeys(g,
                    SoftKeyOverride.getInstance().leftKey,
                    SoftKeyOverride.getInstance().centerKey,
                    SoftKeyOverride.getInstance().rightKey);
            return;
        }
        if (MainCanvas.currentDialog == null && !MainCanvas.overlay.visible) {
            SoftKeyPainter.drawKeys(g, this.fieldC, this.fieldA, this.fieldB);
        }
    }
    
    public static void clears() {
    }
    
    private static void initConstants() {
        (EffectLoader.constants21 = new int[13])[0] = (0xB ^ 0x2A) & ~(0x2B ^ 0xA);
        EffectLoader.constants21[1] = " ".length();
        EffectLoader.constants21[2] = 0xFB ^ 0x8A ^ (0x67 ^ 0x13);
        EffectLoader.constants21[3] = 0x99 ^ 0x93;
        EffectLoader.constants21[4] = "  ".length();
        EffectLoader.constants21[5] = 0x63 ^ 0x6B;
        EffectLoader.constants21[6] = 0xCF ^ 0x89;
        EffectLoader.constants21[7] = 0xB2 ^ 0xA4;
        EffectLoader.constants21[8] = -" ".length();
        EffectLoader.constants21[9] = 0x33 ^ 0x3F;
        EffectLoader.constants21[10] = 0x5F ^ 0x52;
        EffectLoader.constants21[11] = 0xAA ^ 0xB0;
        EffectLoader.constants21[12] = 0xCC ^ 0xBE ^ (0xF8 ^ 0x92);
    }
}
