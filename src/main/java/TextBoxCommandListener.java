import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextBoxCommandListener implements CommandListener {
	private TField field;
	private TextBox textBox;

	public static void clears() {
		;
	}

	TextBoxCommandListener(TField field, TextBox textBox) {
		this.field = field;
		this.textBox = textBox;
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command.getLabel().equals(Res.textOk)) {
			this.field.setText(this.textBox.getString());
			Game.refresh();
		}

		Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
		GameCanvas.instance.setFullScreenMode(constants[0] != 0);
	}

	private static int[] constants;
	static {
		Static.regClass(101);
		cinitclone();
	}

	private static void initConstants() {
		constants = new int['\u0001'];
		constants['\u0000'] = " ".length();
	}

	public static void cinitclone() {
		initConstants();
	}
}
