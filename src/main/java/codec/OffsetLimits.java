package codec;

public final class OffsetLimits {
    private static int[] limits;

    public final void adjustRange(int mode, int page, int pageSize, int count, int offset, int size, boolean sortDesc, int knownCount) {
        storedPageSize = pageSize;
        lastOffset = count;
        storedPage = page;
        storedOffset = offset;
        lastOffsetLimit = size;
        sortDescending = sortDesc;
        lastPageloop = knownCount;
        // Only the span for the current sort direction is recomputed; the other keeps its earlier
        // value, so both are checked below.
        if (sortDesc) {
            // For example, mode 3, page 10 and size 12 give 18, while size 40 gives -10, which the
            // check below replaces.
            lastRecords = mode * page - size;
        } else {
            lastRecordsAscending = mode * page - offset;
        }
        // A negative span falls back to the shared default value
        if (lastRecords < 0) {
            lastRecords = limits[3];
        }
        if (lastRecordsAscending < 0) {
            lastRecordsAscending = limits[3];
        }
    }

    public final void applyAdjust(DrawSurface surface, int mode, int page, int pageSize, int count) {
        surface.setClip(mode, page, pageSize, count - limits[1]);
        // Undo any existing translation, then shift by this instance's offsets
        surface.translate(-surface.getTranslateX(), -surface.getTranslateY());
        surface.translate(-shiftX, -shiftY);
    }

    /**
     * Page, page size, count, sort flag and known count keep their values.
     */
    public final void resetState() {
        anchorOffset = limits[3];
        focusOffset = limits[3];
        shiftX = limits[3];
        shiftY = limits[3];
        markOffset = limits[3];
        pendingOffset = limits[3];
        dragOffset = limits[3];
        settleOffset = limits[3];
        lastRecordsAscending = limits[3];
        lastRecords = limits[3];
        storedOffset = limits[3];
        lastOffsetLimit = limits[3];
    }

    public static void clears() {
    }
}
