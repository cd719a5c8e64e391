/*
 * Returns the user from a text-entry screen to the main canvas. A command labelled as submit first
 * passes the box's text to the app and refreshes the controller, and every command then shows the
 * canvas full-screen.
 */
package app.codec;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class CommandHandler implements CommandListener {

	private MainApp app;
	private TextBox textBox;
	
	static
	{
		Static.regClass(101);
		cinitclone();
	}

	CommandHandler(MainApp app, TextBox textBox) {
		this.app = app;
		this.textBox = textBox;
	}

	public final void commandAction(Command command, Displayable displayable) {
        // Matches by label text rather than by command identity, so any command carrying the
        // submit label submits.
        if (  ( command.getLabel().equals( Labels.submitLabel ) ) )
        {
            this.app.submitText( textBox.getString() );
            Controller.getInstance().refresh();
        }
        // Any command returns to the main canvas in full-screen mode
        Display.getDisplay(this.app.midlet).setCurrent( this.app.canvas  );
        // The static initializer sets flags[0] to 1, so this always passes true.
        this.app.canvas.setFullScreenMode( flags[0] != 0 );
	}

	private static int[] flags;
	private static void initFlags(){
		flags = new int[1];
		flags[0] = 1;
		
		
	}
	public static void cinitclone() {
	   initFlags();
	}

	public static void clears() {
		
	}
}
