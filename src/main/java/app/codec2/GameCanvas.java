/*
 * Sizes a full-screen canvas and picks an integer pixel scale from the screen area, then forwards
 * paint, key and pointer events to one ScreenHandler. Pointer coordinates are divided by the
 * chosen scale before forwarding, and the view getters report the matching scaled size.
 */
package app.codec2;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas {

    public static void clears() {}

    static {
        Static.regClass(89);
        // The static block fills the constants table before any constructor runs, because the
        // constructor and getters read it; with constants[0] equal to 1, fullScreen becomes true.
        cinitclone();
    }

    public static GameCanvas instance;
    private int scale;
    private int scaledWidth;
    private int scaledHeight;
    private static boolean fullScreen;
    private ScreenHandler handler = null;

    /**
     * Fixed numbers used for the scale choice: scale 1, two area thresholds, scales 4 and 3, and a
     * margin of 2.
     */
    private static int[] constants;

    public static void cinitclone() {
        initConstants();
        fullScreen = constants[0] != 0;
    }

    public GameCanvas() {
        scale = constants[0];
        setFullScreenMode(constants[0] != 0);
        ScreenMetrics.scale = constants[0];
        // The scale stays 1 when fullScreen is true. Otherwise, for a 640x480 screen, the area is
        // 307200, which is above 153600 but not above 2073600, so scale is 3, scaledWidth is
        // 640/3+2=215 and scaledHeight is 480/3+2=162.
        if (!fullScreen) {
            // Larger screens get a bigger integer scale factor
            if ((getWidth() * getHeight()) > constants[1]) {
                ScreenMetrics.scale = scale = 
                    constants[2];
                this.scaledWidth = getWidth() / scale + constants[3];
                this.scaledHeight = getHeight() / scale + constants[3];
            } 
            else if ((getWidth() * getHeight()) > constants[4]) {
                ScreenMetrics.scale = scale = constants[5];
            this.scaledWidth = getWidth() / scale + constants[3];
            this.scaledHeight = getHeight() / scale + constants[3];
            }
            else {
                ScreenMetrics.scale = scale = constants[0];
            }
        }
    }

    /**
     * At scale 1 this is the real canvas height; otherwise it is the height computed in the
     * constructor.
     */
    public final int getViewHeight() {
        if (scale == constants[0]) {
            return getHeight();
        }
        return scaledHeight;
    }

    public final int getViewWidth() {
        if (scale == constants[0]) {
            return getWidth();
        }
        return scaledWidth;
    }

    /**
     * A handler must be set before the first paint or input event, since each forwarding method
     * calls it directly.
     */
    public final void setHandler(
        ScreenHandler handler
    ) {
        this.handler = handler;
    }

    protected final void keyPressed(int key) {
        handler.keyPressed(key);
    }

    protected final void keyReleased(int key) {
        handler.keyReleased(key);
    }

    protected final void pointerDragged(int x, int y) {
        // Integer division maps screen pixels to scaled view units, matching the size from
        // getViewWidth and getViewHeight.
        int scaledX = x / scale;
        int scaledY = y / scale;

        handler.pointerDragged(scaledX, scaledY);
    }

    protected final void pointerPressed(int x, int y) {
        int scaledX = x / scale;
        int scaledY = y / scale;

        handler.pointerPressed(scaledX, scaledY);
    }

    protected final void pointerReleased(int x, int y) {
        int scaledX = x / scale;
        int scaledY = y / scale;

        handler.pointerReleased(scaledX, scaledY);
    }

    protected final void paint(Graphics g) {
        handler.paint(g);
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 1;
        constants[1] = 2073600;
        constants[2] = 4;
        constants[3] = 2;
        constants[4] = 153600;
        constants[5] = 3;
    }
}
