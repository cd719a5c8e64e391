package app.codec4;

public final class EffectCodes {
    private static int[] initCommandCodes;

    /**
     * Draws the three soft keys along the bottom bar: initCode on the left, mainCode in the centre
     * and replayCode on the right. Any of them may be null and is then left out. All label text
     * shares one baseline: bar top, plus a fixed gap, plus offset.
     */
    public static void drawSoftKeys(CodeExtractor target, OperationCode initCode, OperationCode mainCode, OperationCode replayCode) {
        TextRenderer font = ScreenConfig.highResolution
                ? TextRenderer.largeFont
                : TextRenderer.smallFont;
        // This resolution-dependent shift moves only the label text. Backgrounds and icons ignore
        // it.
        int offset = ScreenConfig.highResolution
                ? initCommandCodes[2] : initCommandCodes[4];
        // A null label is overwritten in the caller's object and stays that way, so drawString and
        // stringWidth below always receive a string.
        if (initCode != null
                && initCode.label
                == null) {
            initCode.label = "";
        }
        if (mainCode != null
                && mainCode.label
                == null) {
            mainCode.label = "";
        }
        if (replayCode != null
                && replayCode.label
                == null) {
            replayCode.label = "";
        }
        // In the high-resolution branch, a key whose label has no positive width draws nothing,
        // not even its background. The plain branch draws every non-null key regardless.
        if (!ScreenConfig.highResolution) {
            // Plain layout: labels only, replaced by the icon on the right key when it has one
            if (initCode != null) {
                font.drawString(target,
                        initCode.label,
                        initCommandCodes[15],
                        ScreenConfig.height
                        - SoftKeyLayout.barHeight
                        + initCommandCodes[6] + offset, initCommandCodes[0]);
            }
            if (mainCode != null) {
                font.drawString(target,
                        mainCode.label,
                        ScreenConfig.centerX,
                        ScreenConfig.height
                        - SoftKeyLayout.barHeight
                        + initCommandCodes[6] + offset, initCommandCodes[1]);
            }
            if (replayCode != null) {
                // On the plain layout an icon replaces the right label entirely. It is placed from
                // the screen bottom rather than from the bar top, so changing the bar height does
                // not move it.
                if (replayCode.icon
                        != null) {
                    target.drawImage(replayCode.icon,
                            ScreenConfig.width
                            - initCommandCodes[15],
                            ScreenConfig.height
                            - initCommandCodes[16], initCommandCodes[17]);
                    return;
                }
                font.drawString(target,
                        replayCode.label,
                        ScreenConfig.width
                        - initCommandCodes[15],
                        ScreenConfig.height
                        - SoftKeyLayout.barHeight
                        + initCommandCodes[6] + offset, initCommandCodes[4]);
                return;
            }
        } else {
            // High-resolution layout: each non-empty key paints itself or gets a background, the pressed one highlighted
            if (initCode != null
                    && font.stringWidth(initCode.label)
                    > 0) {
                // A key with a positive width and height paints itself and gets neither background
                // nor label here. Both sizes must be positive; one alone is not enough.
                if (initCode.width
                        > 0
                        && initCode.height
                        > 0) {
                    initCode.paint(target);
                } else {
                    // The left key counts as pressed when pressedKey equals 0. The centre and
                    // right keys compare pressedKey against table entries instead.
                    if (SoftKeyLayout.pressedKey
                            == 0) {
                        target.drawImage(SoftKeyImages.pressedBackground,
                                initCommandCodes[4],
                                ScreenConfig.height
                                - SoftKeyLayout.barHeight
                                + initCommandCodes[4], initCommandCodes[0]);
                    } else {
                        target.drawImage(SoftKeyImages.background,
                                initCommandCodes[4],
                                ScreenConfig.height
                                - SoftKeyLayout.barHeight
                                + initCommandCodes[4], initCommandCodes[0]);
                    }
                    font.drawString(target,
                            initCode.label,
                            initCommandCodes[18],
                            ScreenConfig.height
                            - SoftKeyLayout.barHeight
                            + initCommandCodes[6] + offset, initCommandCodes[1]);
                }
            }
            if (mainCode != null
                    && font.stringWidth(mainCode.label)
                    > 0) {
                if (mainCode.width
                        > 0
                        && mainCode.height
                        > 0) {
                    mainCode.paint(target);
                } else {
                    if (SoftKeyLayout.pressedKey
                            == initCommandCodes[4]) {
                        target.drawImage(SoftKeyImages.pressedBackground,
                                ScreenConfig.centerX
                                - initCommandCodes[18],
                                ScreenConfig.height
                                - SoftKeyLayout.barHeight
                                + initCommandCodes[4], initCommandCodes[0]);
                    } else {
                        target.drawImage(SoftKeyImages.background,
                                ScreenConfig.centerX
                                - initCommandCodes[18],
                                ScreenConfig.height
                                - SoftKeyLayout.barHeight
                                + initCommandCodes[4], initCommandCodes[0]);
                    }
                    font.drawString(target,
                            mainCode.label,
                            ScreenConfig.centerX,
                            ScreenConfig.height
                            - SoftKeyLayout.barHeight
                            + initCommandCodes[6] + offset, initCommandCodes[1]);
                }
            }
            if (replayCode != null
                    && font.stringWidth(replayCode.label)
                    > 0) {
                if (replayCode.width
                        > 0
                        && replayCode.height
                        > 0) {
                    replayCode.paint(target);
                    return;
                }
                if (SoftKeyLayout.pressedKey
                        == initCommandCodes[1]) {
                    target.drawImage(SoftKeyImages.pressedBackground,
                            ScreenConfig.width
                            - initCommandCodes[19],
                            ScreenConfig.height
                            - SoftKeyLayout.barHeight
                            + initCommandCodes[4], initCommandCodes[0]);
                } else {
                    target.drawImage(SoftKeyImages.background,
                            ScreenConfig.width
                            - initCommandCodes[19],
                            ScreenConfig.height
                            - SoftKeyLayout.barHeight
                            + initCommandCodes[4], initCommandCodes[0]);
                }
                font.drawString(target,
                        replayCode.label,
                        ScreenConfig.width
                        - initCommandCodes[18],
                        ScreenConfig.height
                        - SoftKeyLayout.barHeight
                        + initCommandCodes[6] + offset, initCommandCodes[1]);
            }
        }
    }
}
