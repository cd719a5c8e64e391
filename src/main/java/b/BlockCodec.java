package b;

public final class BlockCodec {

    private static int[] constants;

    /**
     * Advances the pointer-driven scrolling by one step: starts, continues or ends a drag,
     * resolves taps and long presses to an item index and starts a fling on release.
     */
    public final CodecState process() {
        // The enabled branch scrolls vertically and can lay items out in a grid; the other branch
        // below scrolls horizontally along one row and tracks pointer x instead of y.
        if (enabled) {
            BlockCodec self = this;
            int x = start;
            int y = self.top;
            int w = self.width;
            int h = self.height;
            if (Helper.pressed) {
                if (!self.ready
                        && Helper.test(x,
                        y, w, h)) {
                    // Every history slot is filled with the press position, so later differences
                    // between slots start at zero and an old gesture cannot leak into a fling
                    // speed.
                    for (int index = constants[3]; index
                            < self.buf.length; index++) {
                        self.buf[index] = Helper.value;
                    }
                    self.last = Helper.value;
                    self.ready = constants[1]
                            != 0;
                    self.carry = constants[4];
                    // locked records whether the view was still moving when pressed. A press that
                    // stops a fling is then never treated as a tap, long press or new fling.
                    self.locked = self.velocity
                            != 0 ? (constants[1] & 1) != 0 : (constants[3] & 1) != 0;
                    self.velocity = constants[3];
                } else if (self.ready) {
                    self.cursor += constants[1];
                    // a long press without movement selects the item under the pointer
                    if (self.cursor
                            > constants[5]
                            && self.last
                            == Helper.value
                            && !self.locked) {
                        self.last = constants[6];
                        if (self.columns
                                > constants[1]) {
                            // The hit test turns the pointer into content coordinates. For
                            // example, with rem 100, pointer 250, top 50 and cellSize 40, the row
                            // is 300 / 40 = 7. With 3 columns and column 2, carry becomes 7 * 3 +
                            // 2 = 23.
                            int row = (self.rem
                                    + Helper.value
                                    - y)
                                    / self.cellSize;
                            int column = (self.horizontalRem
                                    + Helper.horizontalValue
                                    - x)
                                    / self.cellSize;
                            self.carry = row
                                    * self.columns
                                    + column;
                        } else {
                            self.carry = (self.rem
                                    + Helper.value
                                    - y)
                                    / self.cellSize;
                        }
                    }
                    int delta;
                    // Any movement since the last step cancels a pending long-press selection.
                    if ((delta = Helper.value
                            - self.buf[constants[3]])
                            != 0
                            && self.carry
                            != constants[4]) {
                        self.carry = constants[4];
                    }
                    // The loop copies downward from the end so each slot is read before it is
                    // overwritten.
                    for (int position = self.buf.length
                            - constants[1]; position > 0; position--) {
                        int[] history = self.buf;
                        history[position] = history[position - constants[1]];
                    }
                    self.buf[constants[3]] = Helper.value;
                    // rem is kept within 0..limit, while total is left unclamped so the view can
                    // be pulled past its bounds.
                    self.rem -= delta;
                    if (self.rem
                            < 0) {
                        self.rem = constants[3];
                    }
                    if (self.rem
                            > self.limit) {
                        self.rem = self.limit;
                    }
                    // movement is damped while the view is pulled past its bounds
                    if (self.total
                            < 0
                            || self.total
                            > self.limit) {
                        // Integer division truncates toward zero, so small moves past the bounds
                        // may not move the view at all.
                        delta /= constants[2];
                    }
                    self.total -= delta;
                }
            }
            int clicked = constants[3];
            if (Helper.released
                    && self.ready) {
                int moved = Helper.value
                        - self.buf[constants[3]];
                // The release flag is cleared at once, so each release is handled only once.
                Helper.released = constants[3]
                        != 0;
                if (MathUtil.abs(moved)
                        < constants[7]
                        && MathUtil.abs(Helper.value
                        - self.last)
                        < constants[7]
                        && !self.locked) {
                    self.velocity = constants[3];
                    // rem is synced to total before the hit test, so a tap resolves against where
                    // the view is actually drawn.
                    self.rem = self.total;
                    self.last = constants[6];
                    if (self.columns
                            > constants[1]) {
                        int row = (self.rem
                                + Helper.value
                                - y)
                                / self.cellSize;
                        int column = (self.horizontalRem
                                + Helper.horizontalValue
                                - x)
                                / self.cellSize;
                        self.carry = row
                                * self.columns
                                + column;
                    } else {
                        self.carry = (self.rem
                                + Helper.value
                                - y)
                                / self.cellSize;
                    }
                    self.cursor = constants[3];
                    clicked = constants[1];
                } else if (self.carry
                        != constants[4]
                        && self.cursor
                        > constants[5]) {
                    self.cursor = constants[3];
                    clicked = constants[1];
                } else if (self.carry
                        == constants[4]
                        && !self.locked) {
                    // A release past either bound pins rem to that bound instead of starting a
                    // fling.
                    if (self.total
                            < 0) {
                        self.rem = constants[3];
                    } else if (self.total
                            > self.limit) {
                        self.rem = self.limit;
                    } else {
                        int speed;
                        int direction;
                        // The three differences telescope to the pointer minus the oldest of the
                        // three slots used. For example, pointer 120 and that slot 90 give a speed
                        // of 30.
                        if ((speed = Helper.value
                                - self.buf[constants[3]]
                                + (self.buf[constants[3]]
                                - self.buf[constants[1]])
                                + (self.buf[constants[1]]
                                - self.buf[constants[2]]))
                                > constants[8]) {
                            direction = constants[8];
                        } else if (speed < constants[9]) {
                            direction = constants[9];
                        } else {
                            direction = constants[3];
                        }
                        // The fling runs opposite to the pointer's recent movement and has a fixed
                        // magnitude, whatever the exact speed.
                        self.velocity = -direction
                                * constants[10];
                    }
                }
                // Clearing ready means the next press must pass the bounds test again before it
                // can scroll.
                self.ready = constants[3]
                        != 0;
                self.cursor = constants[3];
                Helper.released = constants[3]
                        != 0;
            }
            CodecState result;
            (result = new CodecState()).carry = self.carry;
            // flag is set only when a tap or a completed long press was resolved in this step;
            // held reports whether a drag is still in progress.
            result.flag = (clicked
                    & 1) != 0;
            result.held = self.ready;
            return result;
        }
        // Horizontal mode always has a single row, so carry is just the column under the pointer.
        BlockCodec self = this;
        int x = start;
        int y = self.top;
        int w = self.width;
        int h = self.height;
        if (Helper.pressed) {
            if (!self.ready
                    && Helper.test(x,
                    y, w, h)) {
                for (int index = constants[3]; index
                        < self.buf.length; index++) {
                    self.buf[index] = Helper.horizontalValue;
                }
                self.last = Helper.horizontalValue;
                self.ready = constants[1]
                        != 0;
                self.carry = constants[4];
                self.locked = self.velocity
                        != 0 ? (constants[1] & 1) != 0 : (constants[3] & 1) != 0;
                self.velocity = constants[3];
            } else if (self.ready) {
                self.cursor += constants[1];
                if (self.cursor
                        > constants[5]
                        && self.last
                        == Helper.horizontalValue
                        && !self.locked) {
                    self.last = constants[6];
                    // Only the horizontal offset and pointer x are used here, which gives a column
                    // index.
                    self.carry = (self.horizontalRem
                            + Helper.horizontalValue
                            - x)
                            / self.cellSize;
                }
                int delta;
                if ((delta = Helper.horizontalValue
                        - self.buf[constants[3]])
                        != 0
                        && self.carry
                        != constants[4]) {
                    self.carry = constants[4];
                }
                for (int position = self.buf.length
                        - constants[1]; position > 0; position--) {
                    int[] history = self.buf;
                    history[position] = history[position - constants[1]];
                }
                self.buf[constants[3]] = Helper.horizontalValue;
                // horizontalRem is clamped to 0..horizontalLimit, while horizontalTotal may
                // overshoot, just as in vertical mode.
                self.horizontalRem -= delta;
                if (self.horizontalRem
                        < 0) {
                    self.horizontalRem = constants[3];
                }
                if (self.horizontalRem
                        > self.horizontalLimit) {
                    self.horizontalRem = self.horizontalLimit;
                }
                if (self.horizontalTotal
                        < 0
                        || self.horizontalTotal
                        > self.horizontalLimit) {
                    delta /= constants[2];
                }
                self.horizontalTotal -= delta;
            }
        }
        int clicked = constants[3];
        if (Helper.released
                && self.ready) {
            int moved = Helper.horizontalValue
                    - self.buf[constants[3]];
            Helper.released = constants[3]
                    != 0;
            if (MathUtil.abs(moved)
                    < constants[7]
                    && MathUtil.abs(Helper.horizontalValue
                    - self.last)
                    < constants[7]
                    && !self.locked) {
                self.velocity = constants[3];
                self.horizontalRem = self.horizontalTotal;
                self.last = constants[6];
                self.carry = (self.horizontalRem
                        + Helper.horizontalValue
                        - x)
                        / self.cellSize;
                self.cursor = constants[3];
                clicked = constants[1];
            } else if (self.carry
                    != constants[4]
                    && self.cursor
                    > constants[5]) {
                self.cursor = constants[3];
                clicked = constants[1];
            } else if (self.carry
                    == constants[4]
                    && !self.locked) {
                if (self.horizontalTotal
                        < 0) {
                    self.horizontalRem = constants[3];
                } else if (self.horizontalTotal
                        > self.horizontalLimit) {
                    self.horizontalRem = self.horizontalLimit;
                } else {
                    int speed;
                    int direction;
                    // The speed telescopes the same way as the vertical case, but uses the x
                    // history.
                    if ((speed = Helper.horizontalValue
                            - self.buf[constants[3]]
                            + (self.buf[constants[3]]
                            - self.buf[constants[1]])
                            + (self.buf[constants[1]]
                            - self.buf[constants[2]]))
                            > constants[8]) {
                        direction = constants[8];
                    } else if (speed < constants[9]) {
                        direction = constants[9];
                    } else {
                        direction = constants[3];
                    }
                    self.velocity = -direction
                            * constants[10];
                }
            }
            self.ready = constants[3]
                    != 0;
            self.cursor = constants[3];
            // The release flag is cleared again after handling, so the release is never seen
            // twice.
            Helper.released = constants[3]
                    != 0;
        }
        CodecState result;
        (result = new CodecState()).carry = self.carry;
        result.flag = (clicked
                & 1) != 0;
        result.held = self.ready;
        return result;
    }
}
