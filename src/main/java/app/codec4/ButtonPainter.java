package app.codec4;

/**
 * Static drawing helpers that render onto an {@link EffectSink}.
 */
public final class ButtonPainter {

    // Numeric constants (sprite offsets, tile sizes) used by the drawing calls.
    private static int[] initCommandCodes;

    /**
     * Draws a bar made of a left cap, repeated middle tiles and a right cap,
     * then draws its label. A selected bar uses other sprite offsets.
     */
    public static void drawButton(EffectSink sink,
            boolean selected, int x, int y, int width, int labelX, int labelY, String label) {
        // initCommandCodes[0] fills many argument positions here, including colour, so changing it
        // changes all of them.
        sink.setColor(initCommandCodes[0]);
        if (selected) {
            // The left cap sits at x and the right cap ends at x + width. The piece at x + width -
            // initCommandCodes[13] uses the same source offset as the middle tiles.
            sink.drawSprite(Sprites.BUTTON,
                    initCommandCodes[0], initCommandCodes[8], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x, y, initCommandCodes[0]);
            // Every piece passes the same [9] and [10] arguments. Pieces differ only in the third
            // argument and in destination x.
            sink.drawSprite(Sprites.BUTTON,
                    initCommandCodes[0], initCommandCodes[11], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x + width - initCommandCodes[9], y, initCommandCodes[0]);
            sink.drawSprite(Sprites.BUTTON,
                    initCommandCodes[0], initCommandCodes[12], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x + width - initCommandCodes[13], y, initCommandCodes[0]);
            // middle tiles between the two caps
            for (int step = initCommandCodes[0]; step < (width - initCommandCodes[13]) / initCommandCodes[9]; step++) {
                // Tiles advance by initCommandCodes[9] and start one step right of x. The count
                // (width - initCommandCodes[13]) / initCommandCodes[9] uses integer division, so
                // any remainder gets no middle tile.
                sink.drawSprite(Sprites.BUTTON,
                        initCommandCodes[0], initCommandCodes[12], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x + initCommandCodes[9] + step * initCommandCodes[9], y, initCommandCodes[0]);
            }
        } else {
            // This branch has the same geometry as the selected branch with other source offsets.
            // Change both together.
            sink.drawSprite(Sprites.BUTTON,
                    initCommandCodes[0], initCommandCodes[0], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x, y, initCommandCodes[0]);
            sink.drawSprite(Sprites.BUTTON,
                    initCommandCodes[0], initCommandCodes[14], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x + width - initCommandCodes[9], y, initCommandCodes[0]);
            sink.drawSprite(Sprites.BUTTON,
                    initCommandCodes[0], initCommandCodes[10], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x + width - initCommandCodes[13], y, initCommandCodes[0]);
            // middle tiles between the two caps
            for (int step = initCommandCodes[0]; step < (width - initCommandCodes[13]) / initCommandCodes[9]; step++) {
                sink.drawSprite(Sprites.BUTTON,
                        initCommandCodes[0], initCommandCodes[10], initCommandCodes[9], initCommandCodes[10], initCommandCodes[0], x + initCommandCodes[9] + step * initCommandCodes[9], y, initCommandCodes[0]);
            }
        }
        // The label is drawn after the bar so it lands on top of the tiles.
        Fonts.main.drawString(sink,
                label, labelX, labelY, initCommandCodes[0]);
    }

    /**
     * Fills a rectangle in the area colour.
     */
    public static void fillArea(int x,
            int y, int width, int height,
            EffectSink sink) {
        // The sink's colour stays areaColor for any drawing after this call.
        sink.setColor(areaColor);
        sink.fillRect(x,
                y, width, height);
    }
}
