/**
 * Scroll state of one list panel. scrollX and scrollY are the target offsets, kept within
 * 0..limitX and 0..limitY. shownX and shownY are the drawn offsets, which ease toward the targets
 * and may overshoot them while dragging. selected holds an item index, or limits[4] (-1) when
 * nothing is chosen.
 */
public final class ScrollState {

    public int shownX;
    public int shownY;
    public int scrollX;
    public int scrollY;
    public int limitX;
    public int limitY;
    public int selected;

    public static ScrollState instance;

    /**
     * Recent pointer positions along the scroll axis, newest in slot limits[3]. The fling speed
     * reads slots limits[3], limits[1] and limits[2], so the array needs at least three elements.
     */
    private int[] history;

    private int x;
    private int y;
    private int width;
    private int height;
    private int itemSize;
    private int columns;
    private int pressTicks;
    /**
     * A nonzero velocity means a fling is running. advanceState moves the target by velocity /
     * limits[10] on each call, and any new press inside the panel zeroes it.
     */
    private int velocity;
    /**
     * Pointer position along the scroll axis at the start of the press. A tap or long press
     * overwrites it with limits[6], so the long-press check matches again only if the pointer sits
     * exactly at that value.
     */
    private int pressPos;
    private int diffX;
    private int accX;
    private int diffY;
    private int accY;

    private boolean vertical;
    private boolean dragging;
    /**
     * Set for a press that lands while a fling is running. That press only stops the motion.
     */
    private boolean locked;

    // Constant table shared by the class, filled once in the static initializer.
    private static int[] limits;

    static {
        Static.regClass(144);
        // Must run before any instance is built, because the constructor reads limits and would
        // fail on a null array otherwise.
        cinitclone();
    }

    /**
     * Nothing else in the class writes these entries. A later call builds a fresh array rather
     * than changing the old one.
     */
    private static void initLimits() {
        limits = new int[15];
        limits[0] = "   ".length();
        limits[1] = " ".length();
        limits[2] = "  ".length();
        limits[3] = (0x1d ^ 0x10) & ~(0x96 ^ 0x9b);
        limits[4] = -" ".length();
        limits[5] = 0x58 ^ 0x16 ^ (0x6e ^ 0x25);
        limits[6] = -(-(~0x1d8 & 0x6dde) & (~0x1012 & 0x7fff));
        limits[7] = 94 + 55 - 30 + 11 ^ 111 + 32 - 100 + 107;
        limits[8] = 4 ^ 0x5f ^ (0x68 ^ 0x39);
        limits[9] = -(0xb1 ^ 0xbb);
        limits[10] = 104 + 59 - 44 + 86 ^ 99 + 87 - 51 + 34;
        limits[11] = 76 + 22 - 84 + 117 ^ 43 + 22 - -63 + 10;
        limits[12] = -(0x11 ^ 0x75);
        limits[13] = 0x7c ^ 0x78;
        limits[14] = 1 + 18 - -100 + 21 ^ 54 + 127 - 176 + 126;
    }

    /**
     * Public, so a later call replaces limits with a new array; instances already built keep their
     * existing history.
     */
    public static void cinitclone() {
        initLimits();
    }

    public ScrollState() {
        // limits[0] is the length of a three-space string, so history has 3 elements; vertical
        // starts true because limits[1] is 1.
        history = new int[limits[0]];
        vertical = (limits[1] != 0);
    }

	// Steps the accumulated low and high values forward, clamping them, then eases the
	// encoded values toward them through fixed-point accumulators.
	public final void advanceState()
	{
		if (velocity != 0 && !dragging)
		{
			if (vertical)
			{
				// Integer division truncates toward zero, so a velocity smaller in magnitude than
				// limits[10] leaves the target where it is.
				scrollY += velocity / limits[10];
				if (scrollY < 0)
					scrollY = limits[3];
				else if (scrollY > limitY)
					scrollY = limitY;
				else
					shownY = scrollY;
			}
			else
			{
				scrollX += velocity / limits[10];
				if (scrollX < 0)
					scrollX = limits[3];
				else if (scrollX > limitX)
					scrollX = limitX;
				else
					shownX = scrollX;
			}
			// The multiplication runs before the division, so the decay keeps its precision.
			// Dividing first would truncate the factor.
			velocity = velocity * limits[11] / limits[8];
			// A velocity inside this band snaps to limits[3] instead of decaying further.
			if (velocity < limits[10] && velocity > limits[12])
				velocity = limits[3];
		}

		// Easing pauses while dragging because process moves shownX and shownY directly. After
		// release they ease back toward the clamped targets.
		if (shownX != scrollX && !dragging)
		{
			// The difference is scaled up before accumulating, and the right shift below scales it
			// back down. The masked accumulator carries over to the next call.
			diffX = (scrollX - shownX) << limits[2];
			accX += diffX;
			shownX += accX >> limits[13];
			accX &= limits[14];
		}

		if (shownY != scrollY && !dragging)
		{
			diffY = (scrollY - shownY) << limits[2];
			accY += diffY;
			shownY += accY >> limits[13];
			accY &= limits[14];
		}
	}

    /**
     * size must not be zero, because process divides pointer offsets by itemSize. perRow above
     * limits[1] turns on the grid hit test in vertical mode.
     */
    public final void setLayout(int itemCount, int size, int left, int top, int w, int h, boolean isVertical, int perRow) {
        x = left;
        y = top;
        itemSize = size;
        width = w;
        height = h;
        vertical = isVertical;
        columns = perRow;
        // Only the span for the current sort direction is recomputed; the other keeps its earlier
        // value, so both are checked below.
        if (isVertical) {
            // For example, itemCount 3, size 10 and h 12 give 18, while h 40 gives -10, which the
            // check below replaces.
            limitY = itemCount * size - h;
        } else {
            limitX = itemCount * size - w;
        }
        // A negative span falls back to the shared default value
        if (limitY < 0) {
            limitY = limits[3];
        }
        if (limitX < 0) {
            limitX = limits[3];
        }
    }

    /**
     * Same as the stored-rectangle overload, but it clips to the rectangle passed in, again
     * trimming limits[1] from the height.
     */
    public final void applyClip(ScaledGraphics surface, int left, int top, int w, int h) {
        surface.setClip(left, top, w, h - limits[1]);
        // Undo any existing translation, then shift by this instance's offsets
        surface.translate(-surface.translateX(), -surface.translateY());
        surface.translate(-shownX, -shownY);
    }

    /**
     * Item size, x, y, vertical and columns keep their values.
     */
    public final void resetState() {
        scrollX = limits[3];
        scrollY = limits[3];
        shownX = limits[3];
        shownY = limits[3];
        diffX = limits[3];
        diffY = limits[3];
        accX = limits[3];
        accY = limits[3];
        limitX = limits[3];
        limitY = limits[3];
        // Width and height become limits[3] as well, so the press test in process uses that size
        // until setLayout runs again. velocity, selected, dragging and locked are not touched.
        width = limits[3];
        height = limits[3];
    }

    public static void clears() {
    }

   public final void applyClip(ScaledGraphics g) {
      // The clip height leaves out the last limits[1] pixels of the panel.
      g.setClip(
         x,
         y,
         width,
         height - limits[1]
      );
      // undo the surface's current translation, then apply this panel's offset
      g.translate(
         -g.translateX(),
         -g.translateY()
      );
      g.translate(
         -shownX,
         -shownY
      );
   }

   // Centers the scroll position on i and keeps it within [limits[3], max].
   public final void centerOn(int i) {
      // Only the target on the active axis changes. shownX and shownY stay put, so advanceState
      // eases the view to the new position instead of jumping there.
      if (vertical) {
         // Example: i 50, height 100, itemSize 20, limits[2] 2 gives 50 - 80 / 2 = 10.
         scrollY = i
               - (height
               - itemSize)
               / limits[2];
         if (scrollY
               < 0) {
            // A negative result becomes limits[3], which the check below still caps at limitY.
            scrollY = limits[3];
         }

         if (scrollY
            > limitY) {
            scrollY =
               limitY;
            return;
         }
      } else {
         // Example: i 50, width 100, itemSize 20 gives 50 - 80 / 2 = 10, which then stays within
         // limitX.
         scrollX = i
               - (width
               - itemSize)
               / limits[2];
         if (scrollX
            < 0) {
            scrollX = limits[3];
         }

         if (scrollX
            > limitX) {
            scrollX =
               limitX;
         }
      }
   }

    /**
     * Advances the pointer-driven scrolling by one step: starts, continues or ends a drag,
     * resolves taps and long presses to an item index and starts a fling on release.
     */
    public final Flags process() {
        // The vertical branch scrolls vertically and can lay items out in a grid; the other branch
        // below scrolls horizontally along one row and tracks pointer x instead of y.
        if (vertical) {
            // These locals shadow the fields, so x and y below refer to the copied panel
            // rectangle.
            int x = this.x;
            int y = this.y;
            int w = this.width;
            int h = this.height;
            // A press starts a drag only if it begins inside the panel. Once dragging, the pointer
            // may leave the panel and still scroll it.
            if (Game.pointerDown) {
                if (!this.dragging
                        && Game.isPointerIn(x,
                        y, w, h)) {
                    // Every history slot is filled with the press position, so later differences
                    // between slots start at zero and an old gesture cannot leak into a fling
                    // speed.
                    for (int index = limits[3]; index
                            < this.history.length; index++) {
                        this.history[index] = Game.pointerY;
                    }
                    this.pressPos = Game.pointerY;
                    this.dragging = limits[1]
                            != 0;
                    this.selected = limits[4];
                    // locked records whether the view was still moving when pressed. A press that
                    // stops a fling is then never treated as a tap, long press or new fling.
                    this.locked = this.velocity
                            != 0 ? (limits[1] & 1) != 0 : (limits[3] & 1) != 0;
                    this.velocity = limits[3];
                } else if (this.dragging) {
                    // Counts the steps of the current press. A long press needs more than
                    // limits[5] steps with the pointer exactly at pressPos.
                    this.pressTicks += limits[1];
                    // a long press without movement selects the item under the pointer
                    if (this.pressTicks
                            > limits[5]
                            && this.pressPos
                            == Game.pointerY
                            && !this.locked) {
                        this.pressPos = limits[6];
                        if (this.columns
                                > limits[1]) {
                            // The hit test turns the pointer into content coordinates. For
                            // example, with scrollY 100, pointer 250, y 50 and itemSize 40, the
                            // row is 300 / 40 = 7. With 3 columns and column 2, selected becomes
                            // 7 * 3 + 2 = 23.
                            int row = (this.scrollY
                                    + Game.pointerY
                                    - y)
                                    / this.itemSize;
                            int column = (this.scrollX
                                    + Game.pointerX
                                    - x)
                                    / this.itemSize;
                            this.selected = row
                                    * this.columns
                                    + column;
                        } else {
                            this.selected = (this.scrollY
                                    + Game.pointerY
                                    - y)
                                    / this.itemSize;
                        }
                    }
                    // delta is the movement since the previous step, because history slot
                    // limits[3] still holds last step's pointer at this point.
                    int delta;
                    // Any movement since the last step cancels a pending long-press selection.
                    if ((delta = Game.pointerY
                            - this.history[limits[3]])
                            != 0
                            && this.selected
                            != limits[4]) {
                        this.selected = limits[4];
                    }
                    // The loop copies downward from the end so each slot is read before it is
                    // overwritten.
                    for (int position = this.history.length
                            - limits[1]; position > 0; position--) {
                        this.history[position] = this.history[position - limits[1]];
                    }
                    this.history[limits[3]] = Game.pointerY;
                    // scrollY is kept within 0..limitY, while shownY is left unclamped so the
                    // view can be pulled past its bounds.
                    this.scrollY -= delta;
                    if (this.scrollY
                            < 0) {
                        this.scrollY = limits[3];
                    }
                    if (this.scrollY
                            > this.limitY) {
                        this.scrollY = this.limitY;
                    }
                    // movement is damped while the view is pulled past its bounds
                    if (this.shownY
                            < 0
                            || this.shownY
                            > this.limitY) {
                        // Integer division truncates toward zero, so small moves past the bounds
                        // may not move the view at all.
                        delta /= limits[2];
                    }
                    // Subtracting moves the content with the finger. A pointer moving down by 10
                    // lowers the offset by 10.
                    this.shownY -= delta;
                }
            }
            // Used as a flag: only its low bit is reported as clicked.
            int clicked = limits[3];
            if (Game.pointerReleased
                    && this.dragging) {
                int moved = Game.pointerY
                        - this.history[limits[3]];
                // The release flag is cleared at once, so each release is handled only once.
                Game.pointerReleased = limits[3]
                        != 0;
                // A tap needs both the last step's movement and the whole movement since the press
                // to stay under limits[7], and the press must not have stopped a fling.
                if (Utils.abs(moved)
                        < limits[7]
                        && Utils.abs(Game.pointerY
                        - this.pressPos)
                        < limits[7]
                        && !this.locked) {
                    this.velocity = limits[3];
                    // scrollY is synced to shownY before the hit test, so a tap resolves against
                    // where the view is actually drawn.
                    this.scrollY = this.shownY;
                    this.pressPos = limits[6];
                    if (this.columns
                            > limits[1]) {
                        int row = (this.scrollY
                                + Game.pointerY
                                - y)
                                / this.itemSize;
                        int column = (this.scrollX
                                + Game.pointerX
                                - x)
                                / this.itemSize;
                        this.selected = row
                                * this.columns
                                + column;
                    } else {
                        this.selected = (this.scrollY
                                + Game.pointerY
                                - y)
                                / this.itemSize;
                    }
                    this.pressTicks = limits[3];
                    clicked = limits[1];
                } else if (this.selected
                        != limits[4]
                        && this.pressTicks
                        > limits[5]) {
                    // The long press already set selected while the pointer was held, so the
                    // release only reports it.
                    this.pressTicks = limits[3];
                    clicked = limits[1];
                } else if (this.selected
                        == limits[4]
                        && !this.locked) {
                    // A release past either bound pins scrollY to that bound instead of starting a
                    // fling.
                    if (this.shownY
                            < 0) {
                        this.scrollY = limits[3];
                    } else if (this.shownY
                            > this.limitY) {
                        this.scrollY = this.limitY;
                    } else {
                        int speed;
                        int direction;
                        // The three differences telescope to the pointer minus the oldest of the
                        // three slots used. For example, pointer 120 and that slot 90 give a speed
                        // of 30.
                        if ((speed = Game.pointerY
                                - this.history[limits[3]]
                                + (this.history[limits[3]]
                                - this.history[limits[1]])
                                + (this.history[limits[1]]
                                - this.history[limits[2]]))
                                > limits[8]) {
                            // Only the sign of the speed matters. Speeds from limits[9] to
                            // limits[8] inclusive count as no fling.
                            direction = limits[8];
                        } else if (speed < limits[9]) {
                            direction = limits[9];
                        } else {
                            direction = limits[3];
                        }
                        // The fling runs opposite to the pointer's recent movement and has a fixed
                        // magnitude, whatever the exact speed.
                        this.velocity = -direction
                                * limits[10];
                    }
                }
                // Clearing dragging means the next press must pass the bounds test again before it
                // can scroll.
                this.dragging = limits[3]
                        != 0;
                this.pressTicks = limits[3];
                Game.pointerReleased = limits[3]
                        != 0;
            }
            Flags result;
            (result = new Flags()).selected = this.selected;
            // clicked is set only when a tap or a completed long press was resolved in this step;
            // dragging reports whether a drag is still in progress.
            result.clicked = (clicked
                    & 1) != 0;
            result.dragging = this.dragging;
            return result;
        }
        // Horizontal mode always has a single row, so selected is just the column under the
        // pointer.
        int x = this.x;
        int y = this.y;
        int w = this.width;
        int h = this.height;
        // Horizontal mode follows the same steps as vertical mode, using pointer x, scrollX,
        // shownX and limitX.
        if (Game.pointerDown) {
            if (!this.dragging
                    && Game.isPointerIn(x,
                    y, w, h)) {
                for (int index = limits[3]; index
                        < this.history.length; index++) {
                    this.history[index] = Game.pointerX;
                }
                this.pressPos = Game.pointerX;
                this.dragging = limits[1]
                        != 0;
                this.selected = limits[4];
                this.locked = this.velocity
                        != 0 ? (limits[1] & 1) != 0 : (limits[3] & 1) != 0;
                this.velocity = limits[3];
            } else if (this.dragging) {
                this.pressTicks += limits[1];
                if (this.pressTicks
                        > limits[5]
                        && this.pressPos
                        == Game.pointerX
                        && !this.locked) {
                    this.pressPos = limits[6];
                    // Only the horizontal offset and pointer x are used here, which gives a column
                    // index.
                    this.selected = (this.scrollX
                            + Game.pointerX
                            - x)
                            / this.itemSize;
                }
                int delta;
                // A pointer held exactly still keeps a pending long-press selection. Any change of
                // x drops it.
                if ((delta = Game.pointerX
                        - this.history[limits[3]])
                        != 0
                        && this.selected
                        != limits[4]) {
                    this.selected = limits[4];
                }
                for (int position = this.history.length
                        - limits[1]; position > 0; position--) {
                    this.history[position] = this.history[position - limits[1]];
                }
                this.history[limits[3]] = Game.pointerX;
                // scrollX is clamped to 0..limitX, while shownX may
                // overshoot, just as in vertical mode.
                this.scrollX -= delta;
                if (this.scrollX
                        < 0) {
                    this.scrollX = limits[3];
                }
                if (this.scrollX
                        > this.limitX) {
                    this.scrollX = this.limitX;
                }
                if (this.shownX
                        < 0
                        || this.shownX
                        > this.limitX) {
                    delta /= limits[2];
                }
                // As in vertical mode, this offset follows the pointer unclamped while dragging.
                this.shownX -= delta;
            }
        }
        int clicked = limits[3];
        if (Game.pointerReleased
                && this.dragging) {
            int moved = Game.pointerX
                    - this.history[limits[3]];
            Game.pointerReleased = limits[3]
                    != 0;
            if (Utils.abs(moved)
                    < limits[7]
                    && Utils.abs(Game.pointerX
                    - this.pressPos)
                    < limits[7]
                    && !this.locked) {
                this.velocity = limits[3];
                // Syncing to shownX first makes the tap hit the item actually drawn under the
                // pointer.
                this.scrollX = this.shownX;
                this.pressPos = limits[6];
                this.selected = (this.scrollX
                        + Game.pointerX
                        - x)
                        / this.itemSize;
                this.pressTicks = limits[3];
                clicked = limits[1];
            } else if (this.selected
                    != limits[4]
                    && this.pressTicks
                    > limits[5]) {
                this.pressTicks = limits[3];
                clicked = limits[1];
            } else if (this.selected
                    == limits[4]
                    && !this.locked) {
                if (this.shownX
                        < 0) {
                    this.scrollX = limits[3];
                } else if (this.shownX
                        > this.limitX) {
                    this.scrollX = this.limitX;
                } else {
                    int speed;
                    int direction;
                    // The speed telescopes the same way as the vertical case, but uses the x
                    // history.
                    if ((speed = Game.pointerX
                            - this.history[limits[3]]
                            + (this.history[limits[3]]
                            - this.history[limits[1]])
                            + (this.history[limits[1]]
                            - this.history[limits[2]]))
                            > limits[8]) {
                        direction = limits[8];
                    } else if (speed < limits[9]) {
                        direction = limits[9];
                    } else {
                        direction = limits[3];
                    }
                    this.velocity = -direction
                            * limits[10];
                }
            }
            this.dragging = limits[3]
                    != 0;
            this.pressTicks = limits[3];
            // The release flag is cleared again after handling, so the release is never seen
            // twice.
            Game.pointerReleased = limits[3]
                    != 0;
        }
        Flags result;
        (result = new Flags()).selected = this.selected;
        result.clicked = (clicked
                & 1) != 0;
        result.dragging = this.dragging;
        return result;
    }
}
