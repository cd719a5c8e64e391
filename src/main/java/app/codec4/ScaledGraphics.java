/*
 * Wraps a MIDP Graphics so callers draw in logical units. Each drawing, clip and translate call
 * multiplies its coordinates by the shared static scale before passing them on, while the image
 * size and translation getters divide device values by it. The static initializer builds constants
 * and then takes scale from it, so every instance shares one factor. Colors, anchors and
 * transforms pass through unchanged.
 */
package app.codec4;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
    private static int[] constants;
    // Multiplier applied to all logical coordinates before drawing
    public static int scale;
    /**
     * Left null by the no-argument constructor, and every drawing method dereferences it, so it
     * must be assigned before that instance draws anything.
     */
    public Graphics graphics;

    static {
        Static.regClass(36);
        ScaledGraphics.initStatics();
    }

    public static int imageWidth(Image image) {
        // Integer division truncates: a 45-pixel-wide image at scale 2 reports 22 logical pixels.
        return image.getWidth() / scale;
    }

    public static int imageHeight(Image image) {
        return image.getHeight() / scale;
    }

    public static void clears() {
    }

    public static void initStatics() {
        ScaledGraphics.initConstants();
        // initConstants has to run first, because scale is read from the array it builds.
        scale = constants[0];
    }

    private static void initConstants() {
        constants = new int[3];
        // The length of a one-space string, so scale starts at 1.
        constants[0] = " ".length();
        constants[1] = (137 + 127 - 248 + 149 ^ 79 + 33 - 11 + 46) & (59 + 72 - 88 + 135 ^ 129 + 108 - 231 + 126 ^ -" ".length());
        constants[2] = ~0x5C15 & 0x5D7D;
    }

    public ScaledGraphics() {
        super();
    }

    public ScaledGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public final int translateX() {
        // Converts the device translation back to logical units, truncating the same way
        // imageWidth does.
        return graphics.getTranslateX() / scale;
    }

    public final int translateY() {
        return graphics.getTranslateY() / scale;
    }

    public final void setClip(int n, int n2, int n3, int n4) {
        int n5 = n * scale;
        int n6 = n2 * scale;
        int n7 = n3 * scale;
        int n8 = n4 * scale;
        graphics.setClip(n5, n6, n7, n8);
    }

    public final void translate(int n, int n2) {
        int n3 = n * scale;
        int n4 = n2 * scale;
        graphics.translate(n3, n4);
    }

    public final void setColor(int n) {
        // A color is not a coordinate, so the value passes through unscaled.
        graphics.setColor(n);
    }

    public final void drawLine(int n, int n2, int n3, int n4) {
        n *= scale;
        n2 *= scale;
        n3 *= scale;
        n4 *= scale;
        graphics.drawLine(n, n2, n3, n4);
    }

    public final void drawRect(int n, int n2, int n3, int n4) {
        n *= scale;
        n2 *= scale;
        n3 *= scale;
        n4 *= scale;
        graphics.drawRect(n, n2, n3, n4);
    }

    public final void fillRect(int n, int n2, int n3, int n4) {
        int n5 = n * scale;
        int n6 = n2 * scale;
        int n7 = n3 * scale;
        int n8 = n4 * scale;
        graphics.fillRect(n5, n6, n7, n8);
    }

    public final void drawRoundRect(int n, int n2, int n3, int n4, int n5, int n6) {
        int n7 = n * scale;
        int n8 = n2 * scale;
        int n9 = n3 * scale;
        int n10 = n4 * scale;
        int n11 = n5 * scale;
        int n12 = n6 * scale;
        graphics.drawRoundRect(n7, n8, n9, n10, n11, n12);
    }

    public final void fillRoundRect(int n, int n2, int n3, int n4, int n5, int n6) {
        int n7 = n * scale;
        int n8 = n2 * scale;
        int n9 = n3 * scale;
        int n10 = n4 * scale;
        int n11 = n5 * scale;
        int n12 = n6 * scale;
        graphics.fillRoundRect(n7, n8, n9, n10, n11, n12);
    }

    // The angle arguments are ignored; the arc always uses the fixed start and extent constants
    public final void drawArc(int n, int n2, int n3, int n4, int n5, int n6) {
        int n7 = n * scale;
        int n8 = n2 * scale;
        int n9 = n3 * scale;
        int n10 = n4 * scale;
        // The two fixed angle constants are multiplied by scale in the same way as the
        // coordinates.
        int n11 = constants[1] * scale;
        int n12 = constants[2] * scale;
        graphics.drawArc(n7, n8, n9, n10, n11, n12);
    }

    public final void drawImage(Image image, int n, int n2, int n3) {
        int n4 = n * scale;
        int n5 = n2 * scale;
        // Only the position is scaled; the anchor n3 is passed through unchanged.
        graphics.drawImage(image, n4, n5, n3);
    }

    public final void drawRegion(Image image, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        try {
            // The destination n6, n7 and the source region n, n2, n3, n4 are all scaled, while the
            // transform n5 and the anchor n8 pass through unchanged.
            int n9 = n6 * scale;
            int n10 = n7 * scale;
            int n11 = n * scale;
            int n12 = n2 * scale;
            int n13 = n3 * scale;
            int n14 = n4 * scale;
            graphics.drawRegion(image, n11, n12, n13, n14, n5, n9, n10, n8);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
