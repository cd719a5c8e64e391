package render;

// Draws a bordered frame; when the skin is decorated, corner pieces and a top ornament are added.
public final class RingRenderer {
    /**
     * drawFrame reads indexes 0 through 7, so this array must hold at least eight entries before
     * any frame is drawn.
     */
    private static int[] initCommandCodes;

    public static void drawFrame(int x,
                                 int y, int w, int h,
                                 Painter canvas) {

        // outer border
        canvas.setColor(initCommandCodes[0]);
        // The three fills run from outer to inner because each later fill paints over the earlier
        // one. Drawing the body first would hide it under the borders.
        canvas.fillRect(x
                - initCommandCodes[1], y - initCommandCodes[1], w + initCommandCodes[2], h + initCommandCodes[2]);

        // inner border
        canvas.setColor(initCommandCodes[3]);
        canvas.fillRect(x
                - initCommandCodes[4], y - initCommandCodes[4], w + initCommandCodes[4], h + initCommandCodes[4]);

        // body
        canvas.setColor(initCommandCodes[5]);
        // The inner fill ends at x + w and this fill ends at x + w - [4], so an inner band [4]
        // wide shows on the right and bottom.
        canvas.fillRect(x,
                y, w - initCommandCodes[4], h - initCommandCodes[4]);

        // The ornament's x uses integer division by entry 1, so that entry must not be zero.
        if (Skin.decorated) {
            // top-left corner
            canvas.drawImage(Skin.images[initCommandCodes[0]],
                    x - initCommandCodes[6], y - initCommandCodes[2], initCommandCodes[7]);

            // top-right corner, transformed from the same image
            canvas.drawRegion(Skin.images[initCommandCodes[0]],
                    initCommandCodes[0], initCommandCodes[0],
                    Skin.cornerWidth,
                    Skin.cornerHeight,
                    initCommandCodes[1], x + w + initCommandCodes[6], y - initCommandCodes[2],
                    Anchors.topRight);

            // bottom-left corner
            canvas.drawRegion(Skin.images[initCommandCodes[0]],
                    initCommandCodes[0], initCommandCodes[0],
                    Skin.cornerWidth,
                    Skin.cornerHeight,
                    initCommandCodes[4], x - initCommandCodes[6], y + h + initCommandCodes[2],
                    Anchors.bottomLeft);

            // bottom-right corner
            canvas.drawRegion(Skin.images[initCommandCodes[0]],
                    initCommandCodes[0], initCommandCodes[0],
                    Skin.cornerWidth,
                    Skin.cornerHeight,
                    initCommandCodes[2], x + w + initCommandCodes[6], y + h + initCommandCodes[2],
                    Anchors.bottomRight);

            // top ornament, centred horizontally
            canvas.drawImage(Skin.images[initCommandCodes[4]],
                    x + w / initCommandCodes[1], y - initCommandCodes[6],
                    Anchors.topCenter);
        }
    }

    public static void clears() {
    }
}
