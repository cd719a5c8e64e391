/*
 * Draws a framed box through a Painter. It draws a base rectangle at frameOpacity, then three
 * expandBounds passes whose opacities and offsets come from the shared initCommandCodes array, and
 * then, only when Tables.enabled is set, four tile decorations taken from Tables.frames.
 * initCommandCodes must be filled before drawFrame runs.
 */
package app.codec4;

public final class ShapeDrawer {
	/**
	 * Read by index 0 through 7 in drawFrame, so it needs at least eight entries.
	 */
	private static int[] initCommandCodes;

	// Draws a framed box and, when tiles are enabled, its corner and top decorations.
	public static void drawFrame(int left, int top, int width, int height, Painter painter) {
		painter.setOpacity(frameOpacity);
		painter.drawRect(left, top, width, height);

		painter.setOpacity(initCommandCodes[0]);
		painter.expandBounds(left - initCommandCodes[1], top - initCommandCodes[1], width + initCommandCodes[2],
				height + initCommandCodes[2]);

		painter.setOpacity(initCommandCodes[3]);
		painter.expandBounds(left - initCommandCodes[4], top - initCommandCodes[4], width + initCommandCodes[4],
				height + initCommandCodes[4]);

		painter.setOpacity(initCommandCodes[5]);
		// Unlike the two passes above, this keeps the original corner and only shrinks the size by
		// entry 4.
		painter.expandBounds(left, top, width - initCommandCodes[4], height - initCommandCodes[4]);

		if (Tables.enabled) {
			// Top-left corner tile; the three drawTilePart calls place matching tiles at the other
			// corners, picked by Placement.
			painter.drawTile(Tables.frames[initCommandCodes[0]], left - initCommandCodes[6],
					top - initCommandCodes[2], initCommandCodes[7]);

			painter.drawTilePart(Tables.frames[initCommandCodes[0]], initCommandCodes[0], initCommandCodes[0],
					Tables.sheet, Tables.mask, initCommandCodes[1], left + width + initCommandCodes[6],
					top - initCommandCodes[2], Placement.TOP_RIGHT);

			painter.drawTilePart(Tables.frames[initCommandCodes[0]], initCommandCodes[0], initCommandCodes[0],
					Tables.sheet, Tables.mask, initCommandCodes[4], left - initCommandCodes[6],
					top + height + initCommandCodes[2], Placement.BOTTOM_LEFT);

			painter.drawTilePart(Tables.frames[initCommandCodes[0]], initCommandCodes[0], initCommandCodes[0],
					Tables.sheet, Tables.mask, initCommandCodes[2], left + width + initCommandCodes[6],
					top + height + initCommandCodes[2], Placement.BOTTOM_RIGHT);

			// Integer division gives the horizontal anchor, so with a divisor of 2 and width 101
			// the tile centres at left + 50.
			painter.drawTileAligned(Tables.frames[initCommandCodes[4]], left + width / initCommandCodes[1],
					top - initCommandCodes[6], Placement.TOP_CENTER);
		}
	}

}
