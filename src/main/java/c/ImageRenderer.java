package c;

import javax.microedition.lcdui.Image;

/**
 * Draws the cached image for the current frame at a grid position mapped to pixels.
 */
public final class ImageRenderer {
	// [0] cell size, [1] x offset, [2] extra y offset, [3] anchor for drawing
	private static int[] initConstants8;

	static {
		Static.regClass(100);
		// Fills the constants before any constructor reads them.
		cinitclone();
	}

	private static int[] getConstants() {
		initConstants8 = new int[4];
		initConstants8[0] = 24;
		initConstants8[1] = 12;
		initConstants8[2] = 3;
		initConstants8[3] = 33;
		return initConstants8;
	}

	public static void cinitclone() {
		getConstants();
	}

	/**
	 * These are fixed at construction, so later changes to the constants do not move an existing
	 * renderer.
	 */
	private int mappedX, mappedY;
	public int frame;

	public ImageRenderer(final int x, final int y) {
		int y2;
		int x2;

		// Example with cell size 24: x=2 maps to 2*24+12 = 60, y=2 maps to 2*24+24+3 = 75.
		x2 = (x * initConstants8[0] + initConstants8[1]);
		y2 = (y * initConstants8[0] + initConstants8[0]);
		y2 += initConstants8[2];

		mappedX = x2;
		mappedY = y2;

	}

	public void draw(final Renderer g) {

		// Draws nothing while Cache.ready3 is set or no image is cached for the frame.
		if(!Cache.ready3) {
			if (findImage() != null) {
				// findImage is called a second time here, so the cache is queried twice for each
				// draw.
				g.drawImage((Image) findImage(), mappedX, mappedY, initConstants8[3]);
			}
		}
	}

	// Looks up the image cached under the current frame number.
	private Object findImage() {
		Object image;
		// The key is frame in decimal form, so frame 7 is looked up as "7".
		if ((image = Loader.cache.load(String.valueOf(frame))) != null) {
			return image;
		} else {
			return null;
		}
	}

	public static void clears() {}

}
