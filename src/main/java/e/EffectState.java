/*
 * Holds an offset, a construction timestamp in milliseconds, a mode byte and an optional icon
 * image.
 */
package e;

import javax.microedition.lcdui.Image;

public final class EffectState {
	public long offset;
	public long startTime;
	public byte mode;
	public Image icon = null;
	private static int[] constants;

	static {
		Static.regClass(42);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
	}

	public EffectState() {
		offset = 0;
		startTime = System.currentTimeMillis();
		// Mode comes from constants[0], which the static initializer sets to 0.
		mode = (byte) constants[0];
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	public static void clears() {}
}
