public final class StreamStateMachine
        extends BaseScreen
        implements Updatable {

    private static int[] lookupTable;

    // Moves the selections on key presses, wrapping at both ends, then lets the screen update.
    public final void advance() {
        // Short-circuiting means the step is subtracted only while the key is held, so the
        // selection changes only on that key.
        if ( Input.keys[lookupTable[5]]
                && ((selection -= lookupTable[4])
                    < 0) ) {
            selection = MenuOptions.primaryOptions.length
                    - lookupTable[4];
        }
        if ( Input.keys[lookupTable[43]]
                && ((selection += lookupTable[4])
                    >= MenuOptions.primaryOptions.length) )
        {
            selection = lookupTable[6];
        }
        if ( selection
                == 0 ) {
            // This runs on every call while the first option is selected, not only when the
            // selection changes.
            super.activePanel = primaryEntry.panel;
            primaryEntry.open();
        }
        if ( selection
                == lookupTable[4] ) {
            if ( Input.keys[lookupTable[7]]
                    && ((secondarySelection
                            -= lookupTable[4])
                        < 0) ) {
                secondarySelection = MenuOptions.secondaryOptions.length
                    - lookupTable[4];
            }
            if ( Input.keys[lookupTable[44]]
                    && ((secondarySelection
                            += lookupTable[4])
                        > MenuOptions.secondaryOptions.length
                    - lookupTable[4]) )
            {
                secondarySelection =
                        lookupTable[6];
            }
            // The active panel is cleared on every call while the second option is selected.
            super.activePanel = null;
        }
        if ( selection
                == lookupTable[5] ) {
            if ( Input.keys[lookupTable[7]]
                    && ((tertiarySelection
                            -= lookupTable[4])
                        < 0) ) {
                // The wrap length always comes from the same tertiary row, whatever else is
                // selected.
                tertiarySelection =
                        MenuOptions.tertiaryOptions[lookupTable[6]].length
                                - lookupTable[4];
            }
            if ( Input.keys[lookupTable[44]]
                    && ((tertiarySelection += lookupTable[4])
                        > MenuOptions.tertiaryOptions[lookupTable[6]].length
                        - lookupTable[4]) )
            {
                tertiarySelection =
                        lookupTable[6];
            }
        }
        // This check comes after the key handling, so a click in the same call overrides any key
        // movement.
        if ( Input.mouseClicked
                && Input.isMouseOver( Layout.left +
                        lookupTable[45],
                Layout.top +
                        lookupTable[46],
                Layout.width - lookupTable[45],
                BaseScreen.itemHeight) ) {
            selection = lookupTable[6];
        }
        // The base screen updates before the input calls run.
        super.advance();
        Input.update();
        Input.reset();
    }
}
