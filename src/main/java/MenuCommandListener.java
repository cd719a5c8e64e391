/*
 * Handles commands from a text-entry screen: a command with the configured label passes the box's
 * text to the midlet and refreshes the session, then any command returns the display to the shared
 * canvas in full-screen mode.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class MenuCommandListener implements CommandListener
{
    private AppMidlet midlet;
    private TextBox textBox;

    static
    {
        // Registers the class with the runtime.
        Static.regClass(101);
        cinitclone();
    }

    MenuCommandListener(final AppMidlet midlet, final TextBox box)
    {
        this.midlet = midlet;
        this.textBox = box;
    }

    public static void cinitclone()
    {
        // This class has no static state to set up.
    }

    public final void commandAction(final Command command, final Displayable displayable)
    {
        // Matches on label text, so any command carrying that label triggers this, not one
        // particular Command object.
        if (command.getLabel().equals(Labels.commandLabel))
        {
            this.midlet.applyText(this.textBox.getString());
            Session.get().refresh();
        }
        Display.getDisplay(AppMidlet.display).setCurrent(AppMidlet.canvas);
        // The expression is always true, so full-screen mode is switched on.
        AppMidlet.canvas.setFullScreenMode(" ".length() != 0);
    }

    public static void clears()
    {
    }
}
