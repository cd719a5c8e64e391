/*
 * Bridges a MIDP Canvas to a Renderer by choosing a pixel scale from the screen area, dividing
 * pointer coordinates by that scale, and passing key and paint events straight through.
 * setRenderer must be called before any event arrives, since every handler dereferences renderer.
 */
package b;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas {
	
	public static GameCanvas instance;
	
    private int width;
    private int height;
    private int scale;
    private Renderer renderer;
    
    {
        // Starts at the base scale, so readWidth and readHeight return the live canvas size unless
        // the constructor picks another scale.
        this.scale = constants22[0];
    }

    public GameCanvas() {
        setFullScreenMode(constants22[0] != 0);
        Screen.scale = constants22[0];
        // Large screens get an integer pixel scale applied to the logical size
        if(!sizeKnown) {
            // Screen area, not either side alone, selects the scale; the first threshold is tested
            // first, so it wins when both are exceeded.
            if (getWidth() * getHeight() > constants22[1]) {
                Screen.scale = scale = constants22[2];
                // The logical size is the physical size divided by the scale plus a fixed margin,
                // and it is stored only in the scaled branches.
                width = getWidth() / scale + constants22[3];
                height = getHeight() / scale + constants22[3];
            } else if (getWidth() * getHeight() > constants22[4]) {
                Screen.scale = scale = constants22[5];
                width = getWidth() / scale + constants22[3];
                height = getHeight() / scale + constants22[3];
            } else Screen.scale = scale = constants22[0];
        }
    }

    protected final void pointerPressed(int x, int y) {
        // Integer division maps physical touch points into the logical space reported by
        // readWidth/readHeight, truncating any remainder.
        x /= scale;
        y /= scale;
        renderer.pointerPressed(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        x /= scale;
        y /= scale;
        renderer.pointerReleased(x, y);
    }

    protected final void pointerDragged(int x, int y) {
        x /= scale;
        y /= scale;
        renderer.pointerDragged(x, y);
    }

    protected final void keyPressed(int key) {
        renderer.keyPressed(key);
    }

    protected final void keyReleased(int key) {
        renderer.keyReleased(key);
    }

    protected final void paint(Graphics gx) {
        renderer.paint(gx);
    }

    public static void cinitclone() {
        initConstants();
        sizeKnown = constants22[0] != 0;
    }

    private static void initConstants() {
        constants22 = new int[6];
        constants22[0] = " ".length();
        constants22[1] = -(~0x700 & 0xf80) & (~0x1000 & 0x1fbc7f);
        constants22[2] = 0x79 ^ 0x7d;
        constants22[3] = "  ".length();
        constants22[4] = ~0x272 & 0x25a72;
        constants22[5] = "   ".length();
    }

    public static void clears() {
    }

    public final void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public final int readWidth() {
        // At base scale the width field is never filled, so the live canvas width is returned
        // instead.
        if(scale == constants22[0]) return getWidth();
        else return width;
    }

    public final int readHeight() {
        if(scale == constants22[0]) return getHeight();
        else return height;
    }
    
    static {
        Static.regClass(89);
        // Fills constants22 before any instance exists, because the instance initializer and
        // constructor index into it.
        cinitclone();
    }

    private static boolean sizeKnown;
    private static int[] constants22;
}
