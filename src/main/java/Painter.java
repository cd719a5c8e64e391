/*
 * Abstract target for drawing and input: subclasses paint via Graphics and handle key and pointer
 * events. Loading registers the class as 125, then runs an empty init hook.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Painter {
    protected abstract void paint(Graphics g);
    
    protected abstract void keyPressed(int keyCode);
    
    protected abstract void keyReleased(int keyCode);
    
    protected abstract void pointerPressed(int x, int y);
    
    protected abstract void pointerDragged(int x, int y);
    
    protected abstract void pointerReleased(int x, int y);
    
    public static void cinitclone() {}
    
    public static void clears() {}
    
    static {
        Static.regClass(0x7d); // 125
        cinitclone();
    }
}
