/*
 * Wraps an LCDUI Graphics so callers draw in logical units: every coordinate and size is
 * multiplied by the shared static scale before it reaches the device Graphics. The translate
 * getters and image-size helpers divide by that scale to convert back. Colors, anchors and
 * transforms pass through unscaled. The static initializer calls cinitclone, which fills the
 * constants table and then copies its first entry into scale, making scale 1.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics
{
    // [0] = scale factor, [1] = arc start angle, [2] = arc angle
    private static int[] constants;
    /**
     * Must be set before any drawing call; the no-argument constructor leaves it null.
     */
    public Graphics graphics;
    /**
     * Shared by every instance and used as a divisor, so a zero value would make the unit
     * conversions throw ArithmeticException.
     */
    public static int scale;

    public ScaledGraphics()
    {
    }

    public ScaledGraphics(Graphics g)
    {
        graphics = g;
    }

    // Always draws a full ellipse outline; the angle arguments are not used.
    public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        graphics.drawArc(x * scale, y * scale, width * scale, height * scale, constants[1] * scale, constants[2] * scale);
    }

    public final int translateYUnits()
    {
        // Integer division truncates, e.g. a translation of 5 pixels at scale 2 reports 2 units.
        return graphics.getTranslateY() / scale;
    }

    public final void drawRect(int x, int y, int width, int height)
    {
        graphics.drawRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        graphics.drawRoundRect(x * scale, y * scale, width * scale, height * scale, arcWidth * scale, arcHeight * scale);
    }

    public final int translateXUnits()
    {
        return graphics.getTranslateX() / scale;
    }

    public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        graphics.fillRoundRect(x * scale, y * scale, width * scale, height * scale, arcWidth * scale, arcHeight * scale);
    }

    public final void setColor(int RGB)
    {
        graphics.setColor(RGB);
    }

    public final void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor)
    {
        try
        {
            // The source rectangle is scaled along with the destination, so the region is read
            // from the image in device pixels.
            x_dest *= scale;
            y_dest *= scale;
            x_src *= scale;
            y_src *= scale;
            width *= scale;
            height *= scale;
            graphics.drawRegion(src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
            return;
        }
        catch (Exception ex)
        {
            // A failing region, such as one outside the image bounds, is printed and nothing is
            // drawn.
            ex.printStackTrace();
            return;
        }
    }

    public final void drawImage(Image img, int x, int y, int anchor)
    {
        graphics.drawImage(img, x * scale, y * scale, anchor);
    }

    public final void drawLine(int x1, int y1, int x2, int y2)
    {
        graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
    }

    public final void fillRect(int x, int y, int width, int height)
    {
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void setClip(int x, int y, int width, int height)
    {
        graphics.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    public final void translate(int x, int y)
    {
        graphics.translate(x * scale, y * scale);
    }

    public static void clears()
    {
    }

    public static void cinitclone()
    {
        // The constants must be built first because scale is read from constants[0].
        initConstants();
        scale = constants[0];
    }

    public static int unitWidth(Image image)
    {
        // Truncates like the translate getters, e.g. a 15-pixel image at scale 2 is 7 units wide.
        return image.getWidth() / scale;
    }

    public static int unitHeight(Image image)
    {
        return image.getHeight() / scale;
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 360;
    }

    static 
    {
        Static.regClass(36);cinitclone();
    }
}
