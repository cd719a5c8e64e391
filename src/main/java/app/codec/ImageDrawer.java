package app.codec;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageDrawer
{
    public int flags;
    private int x;
    private int y;

    static
    {
        Static.regClass(100);
        cinitclone();
    }

    // Static re-initialisation hook; this class has no static state to reset.
    public static void cinitclone() { }

    public ImageDrawer(int column, int row)
    {
        // Cells are 24 pixels: x is the cell centre and y is 3 below the cell's bottom edge,
        // matching the HCENTER|BOTTOM anchor. Column 2, row 0 gives 60, 27.
        this.x = column * 24 + 12;
        this.y = (row + 1) * 24 + 3;
    }

    public final void drawImage(DrawContext g)
    {
        if (!Config.hideImages && this.getImage() != null)
        {
            g.drawImage((Image)this.getImage(), this.x, this.y, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    private Object getImage()
    {
        // Images are keyed by flags written as a decimal string.
        return Resources.images.get(String.valueOf(this.flags));
    }

    public static void clears() { }
}
