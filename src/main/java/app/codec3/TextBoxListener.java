/*
 * Handles text box commands: when the chosen command's label equals Strings.ok it hands the
 * entered text to the midlet and asks the navigator to go back, then for every command it shows
 * the shared canvas again. A one-entry flags table, set to 1 when the class loads, turns that
 * canvas's full-screen mode on.
 */
package app.codec3;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextBoxListener implements CommandListener
{
    private static int[] flags;

    static
    {
        Static.regClass(101);
        TextBoxListener.initStatics();
    }

    private MainMidlet midlet;
    private TextBox textBox;

    TextBoxListener(MainMidlet midlet, TextBox textBox)
    {
        this.midlet = midlet;
        this.textBox = textBox;
    }

    private static void initFlags()
    {
        TextBoxListener.flags = new int[1];
        TextBoxListener.flags[0] = " ".length();
    }
    
    
    public static void initStatics()
    {
        TextBoxListener.initFlags();
    }

    public final void commandAction(Command cmd, Displayable disp)
    {
        // Matches by label text rather than by command identity, so any command labelled the same
        // as Strings.ok submits the text; a null label would throw here.
        if (cmd.getLabel().equals(Strings.ok))
        {
            midlet.handleInput(textBox.getString());
            Navigator.getInstance().back();
        }

        // Return to the canvas in full-screen mode whatever command was chosen
        Display.getDisplay(MainMidlet.display).setCurrent(MainMidlet.canvas);
        MainMidlet.canvas.setFullScreenMode(TextBoxListener.flags[0] != 0);
    }

    public static void clears()
    {

    }
}
