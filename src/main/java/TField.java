import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * The game's own text-input field, drawn on the canvas; fire or a tap on it opens the native
 * TextBox to edit the text, and its listener puts the text back.
 */
public final class TField implements ActionHandler {
    public String name = "";
    public String title = "";
    public int x;
    public int y;
    public int width;
    public int height = 20;
    public boolean focused;
    private String text = "";
    private int maxLength = 100;
    private int constraints;

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public final void setMaxLength(int length) {
        maxLength = length;
    }

    // the TextBox constraints the native editor uses (e.g. NUMERIC, PASSWORD)
    public final void setInputMode(int mode) {
        constraints = mode;
    }

    /** Deletes the last character. */
    public final void clear() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
    }

    public final void update() {
        if (focused && (Game.keysPressed[5] || Game.pointerReleased && Game.pointerActive && Game.isPointerIn(x, y, width, height))) {
            Game.keysPressed[5] = false;
            Game.resetPointer();
            TextBox box = new TextBox(title, text, maxLength, constraints);
            box.addCommand(new Command(Res.textOk, Command.OK, 1));
            box.addCommand(new Command(Res.textBack, Command.BACK, 1));
            box.setCommandListener(new TextBoxCommandListener(this, box));
            Display.getDisplay(GameMidlet.instance).setCurrent(box);
        }
    }

    public final void paint(ScaledGraphics g) {
        g.setColor(0x202020);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? Ui.highlightColor : 0x808080);
        g.drawRect(x, y, width, height);
        String shown = (constraints & javax.microedition.lcdui.TextField.PASSWORD) != 0 ? "******".substring(0, Math.min(6, text.length())) : text;
        TextFont.main.drawString(g, name.length() > 0 ? name + ": " + shown : shown, x + 4, y + 3, 0);
    }

    // the label the two-field dialog draws beside the field
    public String label = "";
    // the field's own key (the input dialogs put it on the right): deletes the last character
    public SoftKey clearKey = new SoftKey("Xo\u00e1", this, 1, null);

    public final void handle(int action, Object arg) {
        clear();
    }

    /** A typed character (its key code) is added to the text; the clear key (-8) deletes the last one. */
    public final void keyPressed(int keyCode) {
        if (keyCode == -8) {
            clear();
        } else if (keyCode >= 32) {
            setText(text + (char) keyCode);
        }
    }
}
