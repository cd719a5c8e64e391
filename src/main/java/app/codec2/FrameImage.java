/*
 * Splits an image into equal horizontal strips and draws one chosen strip through
 * SpriteGraphics.drawFrame. The constructor computes each strip's vertical offset once from the
 * image height. drawFrame then looks up the offset for the requested row and passes it along with
 * the stored index and width.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

public final class FrameImage {

    private Image image;
    private int[] rowOffsets;
    private int rowCount;
    private int imageHeight;
    private int frameIndex;
    private int frameWidth;

    public final void drawFrame(int row, int x, int y, int anchor, int transform, SpriteGraphics g) {
        // Rows outside 0 to rowCount minus one draw nothing instead of throwing.
        if (row >= 0 && row < rowCount) {
            g.drawFrame(image, initConstants5[0], rowOffsets[row], frameIndex, frameWidth, anchor, x, y, transform);
        }
    }

    public FrameImage(Image image, int index, int width) {
        this.image = image;
        frameIndex = index;
        frameWidth = width;
        imageHeight = image.getHeight();
        // the image holds its rows stacked vertically, each one "width" pixels tall
        rowCount = imageHeight / width;

        // Integer division drops a partial bottom strip: a height of 100 and a width of 32 give 3
        // rows at offsets 0, 32 and 64.
        rowOffsets = new int[rowCount];
        int i = initConstants5[0];
        while (i < rowCount) {
            rowOffsets[i] = i * width;
            i++;
        }
    }

    private static int initConstants5[];

    static {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        initConstants5 = new int[1];
        // evaluates to 0
        initConstants5[0] = (103 ^ 104) & ~(10 ^ 5);
    }

    public static void clears() {
    }
}
