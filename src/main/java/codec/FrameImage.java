/*
 * Slices an image into horizontal rows scale pixels tall and passes one row at a time to a
 * RowDrawer. The constructor precomputes each row's start, i times scale, and drawRow forwards it
 * with the stored offset and scale.
 */
package codec;

import javax.microedition.lcdui.Image;

public final class FrameImage {
    private Image image;
    private int offset;
    private int height;
    private int scale;
    private int rowCount;
    private int[] rowOffsets;
    private static int[] initConstants5;
    public final void drawRow(int index,
                              int dx, int dy, int w, int h,
                              RowDrawer target) {
        // Indices outside 0 to rowCount-1 draw nothing.
        if (index >= 0 && index < rowCount)
            target.drawRow(image,
                    initConstants5[0],
                    rowOffsets[index],
                    offset,
                    scale,
                    w, dx, dy, h);
    }
    public FrameImage(Image image,
                            int offset,
                            int scale) {
        this.image = image;
        this.offset = offset;
        this.scale = scale;
        this.height = image.getHeight();
        // Integer division drops a partial bottom row: height 50 and scale 16 give 3 rows, and a
        // scale of 0 throws ArithmeticException.
        this.rowCount = height / scale;
        this.rowOffsets = new int[rowCount];
        for (int i = initConstants5[0]; i < rowCount; i++)
            rowOffsets[i] = i * scale;
    }
    private static void initConstants() {
        initConstants5 = new int[1];
        // evaluates to 0
        initConstants5[0] = (0x68 ^ 0x67) & ~(0xa ^ 5);
    }

    static {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
