/*
 * Handles text box commands: an OK-labelled command hands the typed text to the menu and saves
 * settings, and every command then restores the menu canvas.
 */
package e;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextBoxCommandListener implements CommandListener
{
	private MenuCanvas menu;
	private TextBox box;
	private static int[] constants;

	static
	{
		Static.regClass(101);
		cinitclone();
	}

	TextBoxCommandListener(final MenuCanvas menu, final TextBox tb)
	{
		this.menu = menu;
		this.box = tb;
	}

	private static void initConstants()
	{
		constants = new int[1];
		// The length of a single space is 1, so the full-screen call below receives true.
		constants[0] = " ".length();
	}

	public static void cinitclone()
	{
		initConstants();
	}

	public final void commandAction(final Command cmd, final Displayable d)
	{
		// Matching is by label text, not by command identity.
		if ( cmd.getLabel().equals(Labels.OK_LABEL) )
		{
			// apply settings
			menu.applyValue(this.box.getString());
			AppHost.getInstance().saveSettings();
		}
		// switch back to the canvas
		Display.getDisplay(MenuCanvas.app).setCurrent(MenuCanvas.canvas);
		MenuCanvas.canvas.setFullScreenMode(constants[0] != 0);
	}

	public static void clears() {}
}
