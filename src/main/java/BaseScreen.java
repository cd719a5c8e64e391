/*
 * Abstract screen contract: subclasses supply painting, resizing, pointer and key handling, and
 * loading the class registers it with Static.regClass(125) before calling the empty cinitclone
 * hook.
 */
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {
	static {
		Static.regClass(125);
		cinitclone();
	}

	protected abstract void paint(Graphics g);

	protected abstract void resize(int w, int h);

	public static void cinitclone() {}

	protected abstract void pointerPressed(int x, int y);

	protected abstract void pointerDragged(int x, int y);

	protected abstract void keyPressed(int keyCode);

	protected abstract void keyRepeated(int keyCode);

	public static void clears() {}
}
