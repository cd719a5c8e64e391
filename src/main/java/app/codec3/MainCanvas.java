/*
 * Adapts the device screen to an Engine: key, pointer and paint callbacks are forwarded to the
 * engine given to setEngine, which must be set before events arrive. The constructor may pick a
 * pixel scale from the screen area, store it in Display.factor and derive a logical size. Pointer
 * coordinates are divided by that scale, and currentWidth/currentHeight report the logical size.
 */
package app.codec3;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class MainCanvas extends Canvas {
    public static MainCanvas instance;
    private int scaledWidth;
    private static int[] constants22;
    private static boolean fullScreen;
    private int scaledHeight;
    /**
     * Starts unscaled; reading constants22 here works because the static block fills it before any
     * instance can be built.
     */
    private int scale = constants22[0];
    private Engine engine;

    static {
        Static.regClass(89);
        cinitclone();
    }

    protected final void keyReleased(int inKey) {
        engine.keyReleased(inKey);
    }

    /**
     * An unscaled canvas reports the live height; a scaled one reports the size cached by the
     * constructor.
     */
    public final int currentHeight() {
        if (this.scale == constants22[0]) {
            return getHeight();
        }
        return this.scaledHeight;
    }

    public final void setEngine(Engine engine) {
        this.engine = engine;
    }

    /**
     * Integer division truncates, so with a scale of 3 a drag at (10, 7) reaches the engine as (3,
     * 2), matching the logical size.
     */
    protected final void pointerDragged(int inX, int inY) {
        inX /= scale;
        inY /= scale;
        engine.pointerDragged(inX, inY);
    }

    public static void cinitclone() {
        initConstants();
        // fullScreen decides whether the constructor runs the scale selection at all.
        fullScreen = constants22[0] != 0;
    }

    public final int currentWidth() {
        if (this.scale == constants22[0]) {
            return getWidth();
        }
        return this.scaledWidth;
    }

    /**
     * Index 0 holds 1, the unscaled factor; indexes 3 and 5 hold 2 and 3.
     */
    private static void initConstants() {
        constants22 = new int[6];
        constants22[0] = " ".length();
        constants22[1] = -(~0x700 & 0xf80) & (~0x1000 & 0x1fbc7f);
        constants22[2] = 0x79 ^ 0x7d;
        constants22[3] = "  ".length();
        constants22[4] = ~0x272 & 0x25a72;
        constants22[5] = "   ".length();
    }

    protected final void keyPressed(int inKey) {
        engine.keyPressed(inKey);
    }

    protected final void pointerPressed(int inX, int inY) {
        inX /= scale;
        inY /= scale;
        engine.pointerPressed(inX, inY);
    }

    public MainCanvas() {
        setFullScreenMode(constants22[0] != 0);
        Display.factor = constants22[0];
        if (!fullScreen) {
            // pick a pixel scale from the screen area
            if (getWidth() * getHeight() > constants22[1]) {
                Display.factor = this.scale = constants22[2];
                this.scaledWidth = getWidth() / this.scale + constants22[3];
                this.scaledHeight = getHeight() / this.scale + constants22[3];
            }
            else if (getWidth() * getHeight() > constants22[4]) {
                Display.factor = this.scale = constants22[5];
                // Logical size is device size over the scale plus constants22[3], e.g. 480 wide at
                // scale 3 gives 480 / 3 + 2 = 162.
                this.scaledWidth = getWidth() / this.scale + constants22[3];
                this.scaledHeight = getHeight() / this.scale + constants22[3];
            }
            else {
                Display.factor = this.scale = constants22[0];
            }
        }
    }

    protected final void pointerReleased(int inX, int inY) {
        inX /= scale;
        inY /= scale;
        engine.pointerReleased(inX, inY);
    }

    protected final void paint(Graphics g) {
        engine.paint(g);
    }

    public static void clears() {

    }
}
