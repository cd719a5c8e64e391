/*
 * Draws a framed text strip onto a RenderTarget. The frame pieces are cut from
 * ImageBank.frameTiles, the drawing area is then clipped, and FontBank.defaultFont writes the
 * string. Every colour, source offset and inset comes from the shared commandCodes table, so that
 * table has to be filled before drawFrame runs.
 */
package app.codec4;

public final class PatchFrameRenderer {
    private static int[] commandCodes;

    /**
     * Draws a horizontal frame strip from tile pieces (left end, repeated middle, right end),
     * then clips to the inner area and draws the text.
     */
    public static void drawFrame(RenderTarget graphics2D, boolean frame, int n, int n2, int n3, int n4, int n5, int n6, String string) {
        graphics2D.setColor(commandCodes[0]);
        // The flag only chooses which source offsets in frameTiles are read; the destination
        // positions are the same in both branches.
        if (frame) {
            graphics2D.drawRegion(ImageBank.frameTiles,
                    commandCodes[0], commandCodes[8], commandCodes[9], commandCodes[10], commandCodes[0], n, n2, commandCodes[0]);
            graphics2D.drawRegion(ImageBank.frameTiles,
                    commandCodes[0], commandCodes[11], commandCodes[9], commandCodes[10], commandCodes[0], n + n3 - commandCodes[9], n2, commandCodes[0]);
            graphics2D.drawRegion(ImageBank.frameTiles,
                    commandCodes[0], commandCodes[12], commandCodes[9], commandCodes[10], commandCodes[0], n + n3 - commandCodes[13], n2, commandCodes[0]);
            // Integer division floors the count. Taking commandCodes[0] as 0, commandCodes[9] as
            // 16 and n3 minus commandCodes[13] as 50, three pieces land at n+16, n+32 and n+48; a
            // result below 1 draws no middle pieces.
            for (int i = commandCodes[0]; i < (n3 - commandCodes[13]) / commandCodes[9]; ++i) {
                graphics2D.drawRegion(ImageBank.frameTiles,
                        commandCodes[0], commandCodes[12], commandCodes[9], commandCodes[10], commandCodes[0], n + commandCodes[9] + i * commandCodes[9], n2, commandCodes[0]);
            }
        } else {
            graphics2D.drawRegion(ImageBank.frameTiles,
                    commandCodes[0], commandCodes[0], commandCodes[9], commandCodes[10], commandCodes[0], n, n2, commandCodes[0]);
            graphics2D.drawRegion(ImageBank.frameTiles,
                    commandCodes[0], commandCodes[14], commandCodes[9], commandCodes[10], commandCodes[0], n + n3 - commandCodes[9], n2, commandCodes[0]);
            graphics2D.drawRegion(ImageBank.frameTiles,
                    commandCodes[0], commandCodes[10], commandCodes[9], commandCodes[10], commandCodes[0], n + n3 - commandCodes[13], n2, commandCodes[0]);
            for (int j = commandCodes[0]; j < (n3 - commandCodes[13]) / commandCodes[9]; ++j) {
                graphics2D.drawRegion(ImageBank.frameTiles,
                        commandCodes[0], commandCodes[10], commandCodes[9], commandCodes[10], commandCodes[0], n + commandCodes[9] + j * commandCodes[9], n2, commandCodes[0]);
            }
        }
        // The clip is set only after the frame is drawn, so the frame pieces are never cut by it.
        // Both sides shrink by the same commandCodes[6].
        graphics2D.setClip(n + commandCodes[2], n2 + commandCodes[4], n3 - commandCodes[6], n4 - commandCodes[6]);
        // n5 and n6 are used as given, not added to n and n2, so the text position does not follow
        // the frame origin.
        FontBank.defaultFont.drawString(graphics2D, string, n5, n6, commandCodes[0]);
    }
}
