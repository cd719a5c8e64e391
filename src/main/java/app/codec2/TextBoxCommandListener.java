package app.codec2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import lib.Display;
import lib.TextBox;

public final class TextBoxCommandListener implements CommandListener {
	private MainMidlet midlet;
	private TextBox textBox;

	public static void clears() {
		;
	}

	TextBoxCommandListener(MainMidlet midlet, TextBox textBox) {
		this.midlet = midlet;
		this.textBox = textBox;
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command.getLabel().equals(Texts.confirmLabel)) {
			this.midlet.setText(this.textBox.getString());
			Commands.getInstance().getScreen();
		}

		Display.getDisplay(MainMidlet.display).setCurrent(MainMidlet.screen);
		MainMidlet.screen.setFullScreenMode(constants[0] != 0);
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
