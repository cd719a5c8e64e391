/*
 * Paints the scrolling backdrop: a sky of one colour over a row of ground-coloured hills that
 * moves with offset, on a ground strip.
 */
import javax.microedition.lcdui.Image;

/** The scrolling background behind the screens before the game: its height, theme and offset. */
public final class Backdrop {
    public static int height;
    public static byte theme;
    public static int offset;
    public static boolean animated;
    public static Image cached;
    // sky and ground colours of each theme
    private static final int[] skyColors = {0x6fb4e8, 0x88c8f0, 0xe89858, 0x283868, 0x5098d0, 0x6fb4e8, 0x6fb4e8, 0xa0c0d8, 0x90a8c0};
    private static final int[] groundColors = {0x3c7820, 0x508c30, 0x806040, 0x203020, 0x287848, 0x3c7820, 0x3c7820, 0xf0f0f0, 0x707880};
    public static int skyColor;
    public static int groundColor;

    public static void setAnimated(boolean on) {
        animated = on;
    }

    /**
     * index must be 0 to 8; any other value throws.
     */
    public static void setTheme(int index) {
        skyColor = skyColors[index];
        groundColor = groundColors[index];
    }

    public static void draw(ScaledGraphics g) {
        g.setColor(skyColor);
        g.fillRect(0, 0, Game.screenWidth, height);
        g.setColor(groundColor);
        int hill = 60;
        // Starts one to two hill widths left of the edge so the row shows no gap: offset 130 gives
        // 130 % 60 = 10, so x starts at -70.
        for (int x = -(offset % hill) - hill; x < Game.screenWidth + hill; x += hill) {
            g.fillRoundRect(x, height - 50, hill, 80, hill, 60);
        }
        g.fillRect(0, height - 20, Game.screenWidth, 20);
    }
}
