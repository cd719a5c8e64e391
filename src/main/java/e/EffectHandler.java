package e;

public final class EffectHandler extends BaseScreen implements SoftKeyListener {
    private static int[] constants40;

    public EffectHandler() {
        if (ScreenInfo.screenWidth < constants40[17]) {
            columnCount = constants40[18];
        }
        rowCount = constants40[19];
        // Shift binds looser than subtraction, so the whole leftover width is shifted before the
        // offset is subtracted.
        gridX = (ScreenInfo.screenWidth - constants40[4] * columnCount >> constants40[1]) - constants40[10];
        gridY = ScreenInfo.screenHeight - (gridHeight >> constants40[1]) + constants40[20];
        // Touch layout on wider screens
        if (ScreenInfo.touchMode && ScreenInfo.screenWidth > constants40[12]) {
            // Overrides the counts set above; gridX and gridY are then recomputed from the new
            // values.
            columnCount = constants40[21];
            rowCount = constants40[22];
            gridHeight = constants40[23];
            gridX = (ScreenInfo.screenWidth - constants40[4] * columnCount >> constants40[1]) - constants40[24];
            gridY = ScreenInfo.screenHeight - (gridHeight >> constants40[1]);
            if (ScreenInfo.screenWidth < constants40[25]) {
                rowCount = constants40[26];
                gridX = (ScreenInfo.screenWidth - constants40[4] * columnCount >> constants40[1]) - constants40[26];
            }
        }
        super.leftButton = null;
        okButton = new SoftKey(Text.okLabel, this, constants40[2], null);
        super.rightButton = new SoftKey("", this, constants40[2], null);
        super.centerButton = new SoftKey(Text.centerLabel, this, constants40[3], null);
        super.leftButton = okButton;
        // In touch mode only the centre key stays on the screen, though okButton is still kept.
        if (ScreenInfo.touchMode) {
            super.rightButton = null;
            super.leftButton = null;
        }
        // Narrower touch screens keep the centre key's default position.
        if (ScreenInfo.touchMode && ScreenInfo.screenWidth >= constants40[25]) {
            super.centerButton.x = ScreenInfo.screenWidth / constants40[6] + constants40[27];
            super.centerButton.y = ScreenInfo.fullHeight - constants40[28];
        }
    }
}
