package game;

public final class EffectLoader implements Screen {
    private static int[] constants;

    public final void update() {
        if (active) {
            if (waitTicks > 0) {
                System.out.print(String.valueOf(new StringBuilder("wait=").append(waitTicks)));
                waitTicks -= constants[2];
            }
            int selectionMoved = constants[0];
            if (!Input.keys[constants[9]] && !Input.keys[constants[14]]) {
                if (!Input.keys[constants[8]] && !Input.keys[constants[15]]) {
                    if (Input.keys[constants[12]]) {
                        if (pendingAction != null) {
                            if (pendingAction.id > 0) {
                                // Actions owned by the current engine screen go through the
                                // engine; all others run here.
                                if (pendingAction.owner == Engine.current()) {
                                    Engine.current().execute(pendingAction.id, pendingAction.argument);
                                } else {
                                    runAction(pendingAction.id, pendingAction.argument);
                                }
                            }
                        } else {
                            result = constants[9];
                        }
                    } else if (Input.keys[constants[16]]) {
                        if (backAction.id > 0) {
                            System.out.println(backAction.id);
                            runAction(backAction.id, backAction.argument);
                        } else {
                            result = constants[9];
                        }
                    } else if (!locked && (Input.keys[constants[17]] || KeyMap.matches(confirmKey))) {
                        active = constants[0] != 0;
                        Display.refresh();
                        if (soundPending) {
                            AudioPlayer.getInstance().play((byte) constants[2],
                                    Resources.get().sounds.menuClose.id,
                                    Input.settings.volume,
                                    constants[0]);
                            soundPending = constants[0] != 0;
                        }
                    }
                } else {
                    selectionMoved = constants[2];
                    selectedIndex += constants[2];
                    // Moving past the last item wraps to the start, and moving before the first
                    // wraps to the last.
                    if (selectedIndex > items.size() - constants[2]) {
                        selectedIndex = constants[0];
                    }
                }
            } else {
                selectionMoved = constants[2];
                selectedIndex -= constants[2];
                if (selectedIndex < 0) {
                    selectedIndex = items.size() - constants[2];
                }
            }
            // Rebuilt every tick; the constants[12] key always uses the action from the previous
            // tick.
            pendingAction = null;
            // The constants[18] value marks an index that must not be looked up in items.
            if (Engine.detailsEnabled && !Input.hasPointer && selectedIndex != constants[18]) {
                Action selected = (Action) items.elementAt(selectedIndex);
                Entry entry;
                if ((entry = Catalog.shared().find(selected.key)) != null && entry.type == constants[9]) {
                    pendingAction = new Action(Texts.infoLabel, this, constants[4], entry);
                }
            }
            if (selectionMoved != 0) {
                // scroll so that the selected item stays in view
                if ((scrollY = selectedIndex * itemHeight + itemHeight - Input.screenHeight / constants[9]) > maxScroll) {
                    scrollY = maxScroll;
                }
                if (scrollY < 0) {
                    scrollY = constants[0];
                }
                // At the first or last item dragScroll is synced, so the next drag starts from the
                // clamped position.
                if (selectedIndex == items.size() - constants[2] || selectedIndex == 0) {
                    dragScroll = scrollY;
                }
            }
            if (waitTicks <= 0
                    && !locked
                    && Input.pointerReleased
                    && !Input.isPointerIn(listTop, listLeft, listWidth, listHeight)
                    && !dragging) {
                // released outside the list: close it
                holdTicks = pressY = constants[0];
                dragging = constants[0] != 0;
                active = constants[0] != 0;
                Input.pointerReleased = constants[0] != 0;
                if (soundPending) {
                    AudioPlayer.getInstance().play((byte) constants[2],
                            Resources.get().sounds.menuClose.id,
                            Input.settings.volume,
                            constants[0]);
                    soundPending = constants[0] != 0;
                    return;
                }
            } else {
                if (Input.pointerDown) {
                    if (!dragging && Input.isPointerIn(listTop, listLeft, listWidth, listHeight)) {
                        // start of a drag: fill the history with the press position
                        for (int index = constants[0]; index < pointerHistory.length; index++) {
                            pointerHistory[index] = Input.pointerY;
                        }
                        pressY = Input.pointerY;
                        dragging = constants[2] != 0;
                        // Records whether the list was still flinging when pressed; such a press
                        // never counts as a tap, long hold or new fling on release.
                        wasFlinging = flingSpeed != 0 ? (constants[2] & 1) != 0 : (constants[0] & 1) != 0;
                        flingSpeed = constants[0];
                    } else if (dragging) {
                        holdTicks += constants[2];
                        if (holdTicks > constants[12] && pressY == Input.pointerY && !wasFlinging) {
                            pressY = constants[19];
                            // Item index under the pointer, e.g. scrollY 100, pointerY 250,
                            // listTop 50, itemHeight 40 gives 300 / 40 = 7.
                            selectedIndex = (scrollY + Input.pointerY - listTop) / itemHeight;
                        }
                        int delta;
                        // The delta is taken before the history shifts, so it is the movement
                        // since the previous tick; any movement drops the selection to the
                        // constants[18] value.
                        if ((delta = Input.pointerY - pointerHistory[constants[0]]) != 0
                                && selectedIndex != constants[18]) {
                            selectedIndex = constants[18];
                        }
                        // Shifts older samples one slot toward the end, making room for the
                        // current position.
                        for (int index = pointerHistory.length - constants[2]; index > 0; index--) {
                            int[] history = pointerHistory;
                            history[index] = history[index - constants[2]];
                        }
                        pointerHistory[constants[0]] = Input.pointerY;
                        // scrollY is clamped, but dragScroll is not, so it can overshoot either
                        // end; the release branch snaps scrollY back when it did.
                        if ((scrollY -= delta) < 0) {
                            scrollY = constants[0];
                        }
                        if (scrollY > maxScroll) {
                            scrollY = maxScroll;
                        }
                        // past either end of the list the drag is slowed down
                        if (dragScroll < 0 || dragScroll > maxScroll) {
                            delta /= constants[9];
                        }
                        dragScroll -= delta;
                    }
                }
                if (Input.pointerReleased && dragging) {
                    int delta = Input.pointerY - pointerHistory[constants[0]];
                    // Consumed here so the same release is not handled again on a later tick.
                    Input.pointerReleased = constants[0] != 0;
                    if (MathUtil.abs(delta) < constants[20]
                            && MathUtil.abs(Input.pointerY - pressY) < constants[20]
                            && !wasFlinging) {
                        // a tap: select the item under the pointer
                        flingSpeed = constants[0];
                        // A tap takes the unclamped drag position as the final scroll before
                        // picking the item.
                        scrollY = dragScroll;
                        pressY = constants[19];
                        selectedIndex = (scrollY + Input.pointerY - listTop) / itemHeight;
                        holdTicks = constants[0];
                        result = constants[11];
                    } else if (selectedIndex != constants[18] && holdTicks > constants[12]) {
                        holdTicks = constants[0];
                        result = constants[2];
                    } else if (selectedIndex == constants[18] && !wasFlinging) {
                        if (dragScroll < 0) {
                            scrollY = constants[0];
                        } else if (dragScroll > maxScroll) {
                            scrollY = maxScroll;
                        } else {
                            int flingDistance;
                            int flingDirection;
                            // The three differences telescope to the current pointer Y minus
                            // history[constants[9]], so the fling uses the travel over the last
                            // few samples, not just the latest tick.
                            if ((flingDistance = Input.pointerY - pointerHistory[constants[0]]
                                    + (pointerHistory[constants[0]] - pointerHistory[constants[2]])
                                    + (pointerHistory[constants[2]] - pointerHistory[constants[9]]))
                                    > constants[11]) {
                                flingDirection = constants[11];
                            } else if (flingDistance < constants[21]) {
                                flingDirection = constants[21];
                            } else {
                                flingDirection = constants[0];
                            }
                            flingSpeed = -flingDirection * constants[22];
                        }
                    }
                    dragging = constants[0] != 0;
                    holdTicks = constants[0];
                    Input.pointerReleased = constants[0] != 0;
                }
                // Reached only when the list was not closed by a release outside it this tick.
                Input.updatePointer();
                Input.clearKeys();
            }
        }
    }
}
