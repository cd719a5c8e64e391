package app;

public final class EffectTableLoader
        implements TableSource {
    private static int[] consts;

    public final void emit(RecordWriter out) {
        try {
            // Cancels the current translation by its own reported amount, so the scroll offset
            // below starts from the origin and does not stack on a caller's offset.
            out.translate(-out.getTranslateX(),
                    -out.getTranslateY());
            out.translate(-scrollX, consts[0]);
            // Both branches draw the same columns, and the other layout only lifts row images and
            // text up by consts[13]. Change them together.
            if (AppState.defaultLayout) {
                for (int i = consts[0]; i < entries.size(); i++) {
                    if (i == selectedIndex)
                        out.drawImage(selectedRowImage, left + i * columnWidth + consts[2], top + consts[2], consts[0]);
                    else
                        out.drawImage(rowImage, left + i * columnWidth + consts[2], top + consts[2], consts[0]);
                    // Entries with no pre-split lines fall back to an array of consts[2] slots,
                    // with the entry text in slot consts[0].
                    String[] vals = ((Entry) entries.elementAt(i)).lines;
                    if (vals == null) {
                        vals = new String[consts[2]];
                        vals[consts[0]] = ((Entry) entries.elementAt(i)).text;
                    }
                    // Centres the text block vertically. The space left after vals.length rows of
                    // consts[10] height is divided by consts[9], so more lines start higher.
                    int vBase = top + (areaHeight - vals.length * consts[10]) / consts[9] + consts[2];
                    for (int j = consts[0]; j < vals.length; j++) {
                        // Blinking applies only while highlighting is on. Otherwise every line
                        // uses the regular font.
                        if (Settings.highlightWords) {
                            if (KnownWords.getInstance().contains(vals[j])) {
                                // known words blink between the two fonts
                                if (AppState.frameCount % consts[11] > consts[12])
                                    Fonts.highlight.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                                else
                                    Fonts.regular.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                            } else {
                                Fonts.regular.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                            }
                        } else {
                            Fonts.regular.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                        }
                    }
                }
            } else {
                for (int i = consts[0]; i < entries.size(); i++) {
                    if (i == selectedIndex)
                        out.drawImage(selectedRowImage, left + i * columnWidth + consts[2], top + consts[2] - consts[13], consts[0]);
                    else
                        out.drawImage(rowImage, left + i * columnWidth + consts[2], top + consts[2] - consts[13], consts[0]);
                    String[] vals = ((Entry) entries.elementAt(i)).lines;
                    if (vals == null) {
                        vals = new String[consts[2]];
                        vals[consts[0]] = ((Entry) entries.elementAt(i)).text;
                    }
                    int vBase = top + (areaHeight - vals.length * consts[10]) / consts[9] + consts[2] - consts[13];
                    for (int j = consts[0]; j < vals.length; j++) {
                        if (Settings.highlightWords) {
                            if (KnownWords.getInstance().contains(vals[j])) {
                                // known words blink between the two fonts
                                if (AppState.frameCount % consts[11] > consts[12])
                                    Fonts.highlight.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                                else
                                    Fonts.regular.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                            } else {
                                Fonts.regular.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                            }
                        } else {
                            Fonts.regular.drawString(out, vals[j], left + i * columnWidth + columnWidth / consts[9] - consts[9], vBase + j * consts[10], consts[9]);
                        }
                    }
                }
            }
            // Clears the scroll translation so later drawing on out is not shifted by scrollX.
            out.translate(-out.getTranslateX(), -out.getTranslateY());
            return;
        } catch (Exception e) {
            // Any exception ends this draw after the trace is printed.
            e.printStackTrace();
            return;
        }
    }

}
