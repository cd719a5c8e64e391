package codec4;

public final class Codec4Step extends Screen
        implements Updatable {
    private static int[] constants40;

    // Moves the selection with the keys and the pointer, picks the item under a press,
    // then clears this frame's input.
    @Override
    public final void update() {
        super.update();
        if (Input.keyDown[constants40[26]])
        {
            selectedIndex += constants40[1];
            if (selectedIndex >= constants40[4])
            {
                selectedIndex = constants40[0];
            }
        }
        if (Input.keyDown[constants40[29]])
        {
            selectedIndex -= constants40[1];
            if (selectedIndex < 0)
            {
                selectedIndex = constants40[6];
            }
        }
        // The pointer check runs after the key checks, so a pointer move in the same frame
        // overrides a key step.
        if (
            Input.pointerMoved
                        && Input.pointerIn(listX, listY, constants40[4] * (itemWidth + itemSpacing), listHeight)) {
            int index;
            // The column comes from the pointer's x offset divided by the item pitch (width plus
            // spacing), so a spacing gap counts toward the item on its left.
            if ((index = (Input.pointerX - listX) / (itemWidth + itemSpacing)) > constants40[6]) {
                index = constants40[6];
            }
            if (index < 0) {
                index = constants40[0];
            }
            selectedIndex = index;
        }
        if (Input.pointerPressed)
        {
            if (Input.pointerIn(listX, listY, constants40[4] * (itemWidth + itemSpacing), listHeight)) {
                chosenAction = constants40[10];
            } else {
                selectedIndex = constants40[30];
            }
        }
        // Clearing comes last so every check above has read this frame's input first.
        Input.clearKeys();
        Input.clearPointer();
    }
}
