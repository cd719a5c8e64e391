package app.codec2;

import javax.microedition.lcdui.Image;

public final class SpriteFrame {
	public Image image = null;
	public byte frame;
	public long elapsed;
	public long startTime;
	private static int[] constants;
	static {
		Static.regClass(42);
		cinitclone();
	}

	public SpriteFrame() {
		this.elapsed = 0L;
		this.startTime = System.currentTimeMillis();
		this.frame = (byte) constants[0];
	}

	public static void clears() {
		;
	}

	private static void initConstants() {
		constants = new int['\u0001'];
		constants['\u0000'] = (0xf ^ 0x2c ^ (0xc6 ^ 0xb8))
				& (206 + 64 - 249 + 232 ^ 100 + 71 - 102 + 91 ^ -" ".length());
	}

	public static void cinitclone() {
		initConstants();
	}
}
