/*
 * Draws one frame of a sprite sheet through ScaledGraphics. The constructor splits the image
 * height into whole frames and stores each frame's top row, and drawFrame passes that row with a
 * fixed source x to drawRegion.
 */
import javax.microedition.lcdui.Image;

public final class FrameImage {
    private static int[] initConstants5;
    private Image image;
    private int frameWidth;
    private int frameHeight;
    private int imageHeight;
    private int frameCount;
    private int[] rowOffsets;

    public final void drawFrame(int frameIndex, int x, int y, int transform, int anchor, ScaledGraphics graphics) {
        // Indices outside 0 to frameCount-1 draw nothing and raise no error.
        if (frameIndex >= 0 && frameIndex < frameCount) {
            graphics.drawRegion(image, initConstants5[0], rowOffsets[frameIndex], frameWidth, frameHeight, transform, x, y, anchor);
        }
    }

    static {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        initConstants5 = new int[1];
        initConstants5[0] = 0;
    }

    // Frames are stacked vertically in the image, one frameHeight apart.
    public FrameImage(Image sprite, int frameWidth, int frameHeight) {
        image = sprite;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        imageHeight = sprite.getHeight();
        // Integer division drops a partial frame at the bottom: height 100 with frameHeight 32
        // gives 3 frames; a frameHeight of zero throws ArithmeticException.
        frameCount = imageHeight / frameHeight;
        rowOffsets = new int[frameCount];
        for (int i = 0; i < frameCount; i++) {
            rowOffsets[i] = i * frameHeight;
        }
    }

    public static void clears() {
    }
}
