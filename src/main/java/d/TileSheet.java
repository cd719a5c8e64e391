/*
 * Slices one image into equal-height rows and draws a single row by index. The static block calls
 * initConstants before any constructor can run, so constants[0], which is zero, is set before it
 * serves as the loop start and the source x.
 */
package d;

import javax.microedition.lcdui.Image;

public final class TileSheet {
    private Image image;
    private int columns;
    private int tileHeight;
    private int imageHeight;
    private int rowCount;
    private int[] offsets;
    private static int[] constants;

    public TileSheet(Image image, int columns, int tileHeight) {
        this.image = image;
        this.columns = columns;
        this.tileHeight = tileHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops a partial last row, e.g. a 100-pixel image with tileHeight 32
        // gives 3 rows.
        this.rowCount = this.imageHeight / tileHeight;
        this.offsets = new int[this.rowCount];

        // each row starts tileHeight pixels below the previous one
        for(int i = constants[0]; i < this.rowCount; ++i) {
            this.offsets[i] = i * tileHeight;
        }

    }

    public final void draw(int row, int x, int y, int transform, int anchor, Graphics graphics) {
        // Rows outside 0 to rowCount-1 are skipped without drawing, so offsets is never read out
        // of range.
        if (row >= 0 && row < this.rowCount) {
            graphics.drawTile(this.image, constants[0], this.offsets[row], this.columns, this.tileHeight, transform, x, y, anchor);
        }

    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    public static void clears() {
    }

    static {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }
}
