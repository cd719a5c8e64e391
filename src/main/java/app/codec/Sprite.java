/*
 * Sprite pairs a long id with an LCDUI Image, with empty setup and clear hooks.
 */
package app.codec;

import javax.microedition.lcdui.Image;

public final class Sprite
{

	static {
		Static.regClass(97);
		cinitclone();
	}
	public long id;
	public Image image;

	public static void cinitclone() { }
	public static void clears() { }
}
