/*
 * Turns grid cell coordinates into pixel positions and draws the image stored in Resources.images
 * under the decimal text of size, unless DisplayState.hidden is set. The static block fills
 * constants before any constructor can read them.
 */
package game;

import javax.microedition.lcdui.Image;

public final class ImageDrawer {

    private int x;
    private int y;

    public int size;

    private static int[] constants;

    static {
        Static.regClass(100);
        cinitclone();
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 24;
        constants[1] = 12;
        constants[2] = 3;
        // anchor for the image: bottom edge, horizontally centred
        constants[3] = 33;
    }

    public static void cinitclone() {
        initConstants();
    }

    public ImageDrawer(int x, int y) {
        // For example, x=2 gives 2*24+12=60, the middle of the third 24-pixel column.
        this.x = x * constants[0] + constants[1];
        // For example, y=1 gives 24+24+3=51, three pixels below that row's lower edge.
        this.y = y * constants[0] + constants[0] + constants[2];
    }

    public final void draw(Painter g) {
        if (!DisplayState.hidden && getImage() != null) {
            g.drawImage((Image) getImage(), x, y, constants[3]);
        }
    }

    private Object getImage() {
        Object image;
        // The key is size as text, so size 5 looks up "5".
        if ((image = Resources.images.find(String.valueOf(size))) != null) {
            return image;
        }
        return null;
    }

    public static void clears() {}
}
