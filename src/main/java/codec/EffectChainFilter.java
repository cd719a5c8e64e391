package codec;

public final class EffectChainFilter
        implements ChainStage {
    private static int[] constants;

    // Advances the per-tick state: applies the velocity to the offset, eases the shown offset
    // toward it, shrinks the size, halves the fade and fires the selected item when the delay ends.
    public final void update() {
        if (velocity
                != 0
                && !held) {
            // When the offset is clamped, shownOffset is left where it was so the easing below
            // glides it to the limit. Inside the range it jumps straight to the new offset.
            if ((offset += velocity
                    / constants[22]) < 0) {
                offset = constants[0];
            } else if (offset
                    > maxOffset) {
                offset = maxOffset;
            } else {
                shownOffset = offset;
            }
            // slow the velocity down and stop it once it is small enough
            velocity = velocity
                    * constants[23] / constants[11];
            if (velocity
                    < constants[22]
                    && velocity
                    > constants[24]) {
                velocity = constants[0];
            }
        }
        if (shownOffset
                != offset
                && !held) {
            // fixed-point easing: the remainder carries the fraction over to the next tick
            easeStep = offset
                    - shownOffset
                    << constants[9];
            easeRemainder += easeStep;
            shownOffset += easeRemainder
                    >> constants[14];
            easeRemainder &= constants[25];
        }
        if (size
                > minSize) {
            int shrink;
            if ((shrink = size
                    - minSize
                    >> constants[2]) <= 0) {
                // Falls back to a fixed step when the shifted gap rounds down to zero or below.
                shrink = constants[2];
            }
            size -= shrink;
        }
        // An arithmetic shift keeps a negative fade negative, so a negative result is reset
        // instead of kept.
        if (fade
                != 0
                && (fade >>= constants[2])
                < 0) {
            fade = constants[0];
        }
        if (delay
                > 0) {
            delay -= constants[2];
            InputState.pressed = constants[0]
                    != 0;
            // The item fires only on the tick the delay reaches zero, and only for a non-negative
            // index with a non-null element.
            if (delay
                    == 0) {
                active = constants[0]
                        != 0;
                ListItem item;
                if (selectedIndex
                        >= 0
                        && (item = (ListItem) items.elementAt(selectedIndex))
                        != null) {
                    item.activate();
                }
            }
        }
    }
}
