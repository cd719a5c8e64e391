/*
 * Declares an abstract contract whose subclasses take position, frame, speed, size and bounds
 * values and paint onto a Graphics; loading the class calls Static.regClass(125).
 */
package app.codec2;

import javax.microedition.lcdui.Graphics;

public abstract class ScreenHandler
{
    static
    {
        Static.regClass(125);
        cinitclone();
    }

    protected abstract void setPosition(int x, int y);
    protected abstract void setFrame(int frame);
    protected abstract void paint(Graphics g);
    protected abstract void setSpeed(int speed);
    protected abstract void setSize(int width, int height);
    protected abstract void setBounds(int width, int height);

    /** Constants local to this class */
    public static void cinitclone(){}
    public static void clears(){}
}
