/*
 * Abstract contract for a drawing component that handles mode changes, resizing, scrolling and
 * painting onto a MIDP Graphics; loading the class registers it through Static.regClass and then
 * runs the empty cinitclone hook.
 */
package app.codec;

import javax.microedition.lcdui.Graphics;

public abstract class Painter {
    static {
        Static.regClass(125);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    protected abstract void setMode(int mode);

    protected abstract void setMode(int mode, int value);

    protected abstract void resize(int width, int height);

    protected abstract void resize(int size);

    protected abstract void scroll(int dx, int dy);

    protected abstract void paint(Graphics graphics);
}
