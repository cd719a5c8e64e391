/*
 * Abstract base for drawable, input-handling components: subclasses implement painting, layout and
 * the key and pointer callbacks, while loading the class registers it through Static.regClass and
 * then runs cinitclone.
 */
package app.codec4;

import javax.microedition.lcdui.Graphics;

public abstract class Painter
{
    static
    {
        Static.regClass(125);
        cinitclone();
    }

    public static void cinitclone()
    {
    }
    public static void clears()
    {
    }

    protected abstract void paint(Graphics g);

    protected abstract void layout(int dx, int dy);

    protected abstract void keyPressed(int keyCode);

    protected abstract void keyReleased(int keyCode);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerDragged(int x, int y);

}
