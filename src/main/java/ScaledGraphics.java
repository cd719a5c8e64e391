/*
 * Wraps an MIDP Graphics so callers draw in logical units: coordinates, sizes and clips are
 * multiplied by the shared static scale before reaching the device Graphics, and translation
 * offsets and image sizes read back are divided by it. The graphics field must be set before any
 * drawing call.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
	public Graphics graphics;
	private static int[] constants7;
	public static int scale;

	static {
		Static.regClass(36);
		// initScale fills constants7 before reading index 0; until it runs, scale is still zero.
		initScale();
	}

	public ScaledGraphics() {
	}

	public ScaledGraphics(Graphics graphics) {
		this.graphics = graphics;
	}

	public static int unscaledImageWidth(final Image image) {
		// Images are at device resolution, so integer division gives the logical size; at scale 2
		// a 45-pixel-wide image reports 22.
		return image.getWidth() / scale;
	}

	public static int unscaledImageHeight(final Image image) {
		return image.getHeight() / scale;
	}

	public static void initScale() {
		initConstants();
		scale = constants7[0];
	}

	// The angle arguments are ignored: the arc always spans from 0 to 360 degrees.
	public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		startAngle = constants7[1] * scale;
		arcAngle = constants7[2] * scale;
		this.graphics.drawArc(x, y, width, height, startAngle, arcAngle);
	}

	public final void drawImage(Image image, int x, int y, int anchor) {
		// Only the position is scaled; the image is drawn at its own pixel size.
		x *= scale;
		y *= scale;
		this.graphics.drawImage(image, x, y, anchor);
	}

	public final void drawRegion(Image image, int srcX, int srcY,
								 int width, int height, int transform,
								 int x, int y, int anchor) {
		try {
			x *= scale;
			y *= scale;
			// The source rectangle is scaled too, since image pixels are device pixels; at scale
			// 2, srcX 5 and width 8 become 10 and 16.
			srcX *= scale;
			srcY *= scale;
			width *= scale;
			height *= scale;
			this.graphics.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public final void drawLine(int x1, int y1, int x2, int y2) {
		x1 *= scale;
		y1 *= scale;
		x2 *= scale;
		y2 *= scale;
		this.graphics.drawLine(x1, y1, x2, y2);
	}

	public final void drawRect(int x, int y, int width, int height) {
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		this.graphics.drawRect(x, y, width, height);
	}

	public final void setColor(int color) {
		// A colour is not a coordinate, so it passes through unscaled.
		this.graphics.setColor(color);
	}

	public final void drawRoundRect(int x, int y, int width,
									int height, int arcWidth, int arcHeight) {
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		arcWidth *= scale;
		arcHeight *= scale;
		this.graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	public final void fillRoundRect(int x, int y, int width,
									int height, int arcWidth, int arcHeight) {
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		arcWidth *= scale;
		arcHeight *= scale;
		this.graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	public final void fillRect(int x, int y, int width, int height) {
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		this.graphics.fillRect(x, y, width, height);
	}

	public final void setClip(int x, int y, int width, int height) {
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		this.graphics.setClip(x, y, width, height);
	}

	public final void translate(int x, int y) {
		x *= scale;
		y *= scale;
		this.graphics.translate(x, y);
	}

	public final int translateX() {
		// Integer division truncates: a device offset of 7 at scale 2 reads back as 3.
		return this.graphics.getTranslateX() / scale;
	}

	public final int translateY() {
		return this.graphics.getTranslateY() / scale;
	}

	public static void clears() {
	}

	private static void initConstants() {
		constants7 = new int[3];
		constants7[0] = " ".length();
		constants7[1] = 304 & (142 ^ 2);
		constants7[2] = ~0x5c15 & 0x5d7d;
	}

}
